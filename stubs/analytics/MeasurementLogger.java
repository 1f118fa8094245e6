// Stand-in for the measurement SDK's logger: its warning channel, which writes to android.util.Log.
package analytics;

import android.util.Log;

public final class MeasurementLogger {
    public final Channel warning = new Channel(Log.WARN);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}

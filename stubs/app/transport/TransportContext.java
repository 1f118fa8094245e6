// Stand-in for Google datatransport's TransportContext: the backend, extras and priority events
// are sent with.
package app.transport;

import transport.SendPriority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final SendPriority priority;

    public TransportContext(String backendName, byte[] extras, SendPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}

/*
 * Unlike on a device, the game runs inside one Robolectric JUnit test, and the process exits 0
 * only if that test passed.
 */
package host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Stand-in for the device (host runner's entry point): runs the game in Robolectric, then plays
 * the script named by the system property "script" (see Host.run), or with no script waits until
 * the main menu has had time to show.
 */
public final class HostRunner {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Session.class, "play"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static class Session {
        @Test
        public void play() throws Exception {
            Host host = new Host(System.out);
            String script = System.getProperty("script", "");
            List<String> lines = script.isEmpty() ? List.of("wait 4") : Files.readAllLines(Path.of(script));
            for (String line : lines) host.run(line);
            host.out.println("screen at the end: " + host.screen().getClass().getSimpleName());
        }
    }
}

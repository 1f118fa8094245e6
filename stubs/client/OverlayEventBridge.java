// Stand-in for a Google Mobile Ads internal overlay listener: its token, session and active flag,
// and the events it sends on.
package client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayEventBridge {
    public String token;
    public Object session;
    public boolean active;
    public final List<String> sent = new ArrayList<>();

    /** Records the event with its parameters. */
    public void dispatch(String event, Map params) {
        sent.add(params.isEmpty() ? event : event + params);
    }
}

// Stand-in for Google datatransport's TransportInternal, the runtime that sends transport events.
package app.transport;

public interface TransportInternal {
}

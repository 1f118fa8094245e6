// Stand-in for Google datatransport's Priority: how urgently events are sent.
package transport;

public enum SendPriority {
    DEFAULT, VERY_LOW, HIGHEST
}

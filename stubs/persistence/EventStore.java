// Stand-in for Google datatransport's EventStore, where events wait to be sent.
package persistence;

public interface EventStore {
}

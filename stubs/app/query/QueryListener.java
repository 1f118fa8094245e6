// Stand-in for the marker interface a Firebase Realtime Database query listener carries.
package app.query;

public interface QueryListener {
}

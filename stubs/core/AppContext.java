// Stand-in for FirebaseApp as the auth token refresher holds it: the app's name.
package core;

public class AppContext {
    public final String name;

    public AppContext(String name) {
        this.name = name;
    }
}

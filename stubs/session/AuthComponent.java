// Stand-in for Firebase Auth's InternalAuthProvider.
package session;

public interface AuthComponent {
}

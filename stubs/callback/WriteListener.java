// Stand-in for Firebase Realtime Database's CompletionListener: told when a write has finished,
// with the error, or null on success.
package callback;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.Path;

public interface WriteListener {
    void onComplete(DatabaseError error, Path path);
}

// Stand-in for Firebase Auth's reCAPTCHA Enterprise helper: fetches a reCAPTCHA token for a
// tenant. The site key comes from the Auth backend, which is not reachable here, so every fetch
// fails with that reason.
package auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public final class RecaptchaClient {
    /** forceRefresh asks for the tenant's configuration again before the token. */
    public Task<String> fetchToken(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException(
                "No reCAPTCHA Enterprise configuration for tenant " + tenant + ": the Auth backend is not reachable"));
    }
}

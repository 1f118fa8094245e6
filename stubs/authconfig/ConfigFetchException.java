// Stand-in for the Firebase Auth exception for a failed reCAPTCHA configuration fetch.
package authconfig;

public class ConfigFetchException extends Exception {
    public ConfigFetchException(String message) {
        super(message);
    }
}

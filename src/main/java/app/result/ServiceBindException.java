/*
 * Unchecked exception for service binding failures. The no-argument form supplies a default
 * message, and the others pass message and cause to RuntimeException.
 */
package app.result;

public class ServiceBindException extends RuntimeException {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }

    public ServiceBindException(int i) {
    }

    public ServiceBindException(String message) {
        super(message);
    }

    public ServiceBindException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceBindException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked exception carrying a message and, optionally, the cause behind it.
 */
package app.util;

public final class DecodeException extends RuntimeException {
   public DecodeException(String message) {
      super(message);
   }

   public DecodeException(String message, Throwable cause) {
      super(message, cause);
   }
}

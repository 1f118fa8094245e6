// Stand-in for Firebase encoders' EncodingException: a value that cannot be encoded.
package app.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}

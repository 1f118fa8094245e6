// Stand-in for Firebase encoders' ObjectEncoder: encodes an object's fields.
package app.encoding;

public interface ObjectEncoder extends EncoderBase {
}

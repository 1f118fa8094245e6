// Stand-in for Firebase encoders' Encoder: writes a value into an encoder context.
package app.encoding;

import java.io.IOException;

import app.encoders.EncoderContext;

public interface EncoderBase {
    void encode(Object value, EncoderContext context) throws IOException;
}

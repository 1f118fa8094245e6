// Stand-in for Firebase encoders' Encoder: writes a value into an encoder context.
package com.google.firebase.encoders;

import java.io.IOException;

import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

public interface Encoder {
    void encode(Object value, ProtobufDataEncoderContext context) throws IOException;
}

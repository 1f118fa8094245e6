// Stand-in for Firebase encoders' ProtobufDataEncoderContext: where encoders write, with the
// encoders for objects and for plain values, and the fallback for types without one.
package com.google.firebase.encoders.proto;

import java.io.OutputStream;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Only stores these; the real context also writes added fields as protobuf.
 */
public final class ProtobufDataEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufDataEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}

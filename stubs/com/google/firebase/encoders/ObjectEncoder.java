// Stand-in for Firebase encoders' ObjectEncoder: encodes an object's fields.
package com.google.firebase.encoders;

public interface ObjectEncoder extends Encoder {
}

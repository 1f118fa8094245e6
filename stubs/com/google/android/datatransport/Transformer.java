// Stand-in for Google datatransport's Transformer: turns an event payload into what is sent.
package com.google.android.datatransport;

public interface Transformer {
    Transformer IDENTITY = value -> value;

    Object apply(Object value);
}

// Stand-in for Google datatransport's TransportImpl: a named channel with its context, encoding,
// payload transformer and the runtime that sends.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

public final class TransportImpl {
    public TransportContext context;
    public String name;
    public Encoding encoding;
    public Transformer transformer;
    public TransportInternal internal;
}

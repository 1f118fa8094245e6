// Stand-in for Google datatransport's TransportImpl: a named channel with its context, encoding,
// payload transformer and the runtime that sends.
package app.transport;

import app.datatransport.Encoding;
import app.transform.Transformer;

public final class Transport {
    public TransportContext context;
    public String name;
    public Encoding encoding;
    public Transformer transformer;
    public TransportInternal internal;
}

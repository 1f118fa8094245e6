// Stand-in for Google datatransport's TransportInternal, the runtime that sends transport events.
package com.google.android.datatransport.runtime;

public interface TransportInternal {
}

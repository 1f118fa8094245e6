// Stand-in for Google datatransport's ClientMetrics, the metrics sent with uploads.
package com.google.android.datatransport.runtime.firebase.transport;

public final class ClientMetrics {
}

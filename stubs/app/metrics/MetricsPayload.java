// Stand-in for Google datatransport's ClientMetrics, the metrics sent with uploads.
package app.metrics;

public final class MetricsPayload {
}

// Stand-in for a Google Mobile Ads internal signal result passed to a future callback.
package adresult;

public class AdSignal {
}

// Stand-in for a Unity Ads SCAR ad wrapper (a third adapter version), as the registry stores it.
package pending;

public class PendingAd {
}

// Stand-in for a Unity Ads SCAR ad wrapper (one adapter version), as the registry stores it.
package cached;

public class CachedAd {
}

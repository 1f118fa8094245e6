// Stand-in for a Unity Ads SCAR ad wrapper (another adapter version), as the registry stores it.
package queued;

public class QueuedAd {
}

// Stand-in for a Unity Ads SCAR load listener's state (another adapter version): where the loaded
// ad goes (registry), under which placement (config), and the ad.
package adrequest;

public class AdLoadRequest {
    public Object registry;
    public Object config;
    public Object ad;
}

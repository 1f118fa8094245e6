// Stand-in for a Unity Ads SCAR load listener's state: where the loaded ad goes (registry), under
// which placement (config), and the ad.
package adload;

public class AdLoadTask {
    public Object registry;
    public Object config;
    public Object ad;
}

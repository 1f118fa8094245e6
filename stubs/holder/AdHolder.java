// Stand-in for a Unity Ads SCAR adapter ad listener: the wrapper told of ad events and the load
// listener told when the ad has loaded.
package holder;

import com.unity3d.scar.adapter.common.IScarAdListenerWrapper;

import adapter.AdLoadCallback;

public class AdHolder {
    public final IScarAdListenerWrapper listener;
    public AdLoadCallback callback;

    public AdHolder(IScarAdListenerWrapper listener) {
        this.listener = listener;
    }
}

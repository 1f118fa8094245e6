package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import adapter.AdConfig;
import adapter.AdLoadCallback;
import adapter.AdLoader;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * Builds an AdRequest from the query info and the configured ad string, then hands it to the
 * subclass.
 */
public abstract class BaseAdLoader implements AdLoader {
    /**
     * Metadata of the ad to load.
     */
    public final AdConfig config;
    /**
     * Query info for the ad request; null if none was found.
     */
    public final QueryInfo info;
    /**
     * handles errors when loading or showing the ad
     */
    public final IAdsErrorHandler errorHandler;

    public BaseAdLoader(
            Context context,
            AdConfig config,
            QueryInfo info,
            IAdsErrorHandler errorHandler) {
        this.config = config;
        this.info = info;
        this.errorHandler = errorHandler;
    }

    /**
     * Final, so subclasses only change how the built request is loaded.
     */
    public final void loadAd(AdLoadCallback callback) {
        AdConfig config = this.config;
        QueryInfo info = this.info;

        // Without query info no request can be built, so the error goes to errorHandler and the
        // callback is never called.
        if (info == null) {
            IAdsErrorHandler handler = this.errorHandler;
            handler.handleError(GMAAdsError.QueryNotFoundError(config));
            return;
        }

        String queryInfo = info.getQuery();
        String responseString = config.getAdString();
        // The query string and the response string together form the AdInfo attached to the
        // request.
        AdInfo adInfo = new AdInfo(queryInfo, responseString);

        AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();

        doLoad(request, callback);
    }

    /**
     * Loads the ad with the given request.
     * @param request ad request
     * @param callback notified when the ad has loaded
     */
    public abstract void doLoad(AdRequest request, AdLoadCallback callback);
}

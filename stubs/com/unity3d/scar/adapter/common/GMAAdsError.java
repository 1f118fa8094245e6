// Stand-in for Unity Ads' GMAAdsError (SCAR adapter): an ad error naming the ad unit it concerns.
package com.unity3d.scar.adapter.common;

import adapter.AdConfig;

public class GMAAdsError {
    public final String code;
    public final String description;

    public GMAAdsError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static GMAAdsError QueryNotFoundError(AdConfig config) {
        return new GMAAdsError("QUERY_NOT_FOUND_ERROR", "Missing queryInfoMetadata for ad " + config.getAdUnitId());
    }

    public static GMAAdsError AdNotLoadedError(AdConfig config) {
        return new GMAAdsError("AD_NOT_LOADED_ERROR", "Cannot show ad that is not loaded for ad " + config.getAdUnitId());
    }
}

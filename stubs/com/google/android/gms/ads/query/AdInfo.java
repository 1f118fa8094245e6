// Stand-in for Google Mobile Ads' AdInfo: a query string and an ad response string for a request.
package com.google.android.gms.ads.query;

public class AdInfo {
    public final String query;
    public final String adString;

    public AdInfo(String query, String adString) {
        this.query = query;
        this.adString = adString;
    }
}

// Stand-in for Google Mobile Ads' QueryInfo (as the Unity SCAR adapter uses it): the signal query
// string of a request.
package com.google.android.gms.ads.query;

public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}

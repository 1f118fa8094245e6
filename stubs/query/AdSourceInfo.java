// Stand-in for Google Mobile Ads' QueryInfo (as the Unity SCAR adapter uses it): the signal query
// string of a request.
package query;

public class AdSourceInfo {
    private final String query;

    public AdSourceInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}

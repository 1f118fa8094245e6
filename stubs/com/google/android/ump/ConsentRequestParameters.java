// Stand-in for UMP's ConsentRequestParameters: the (empty) parameters of a consent-info update.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    /**
     * This Builder has no setters, unlike the library's.
     */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Unity Ads' IAdsErrorHandler (SCAR adapter): receives ad errors.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}

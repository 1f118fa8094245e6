// Stand-in for Play In-App Review's ReviewManager: without the Play Store, a launched review flow
// is only recorded (the real flow may also show nothing, at Play's discretion).
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class ReviewManager {
    /** The activities a review flow was launched on, in order. */
    public static final List<Activity> reviewFlowsLaunched = new ArrayList<>();

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        // Always succeeds at once here; the library asks the Play Store and can fail.
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        reviewFlowsLaunched.add(activity);
        Log.i("ReviewManager", "review flow launched");
        return new Task<>(null);
    }
}

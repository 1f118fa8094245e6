package app.services;

import events.Analytics;
import events.EventAnalytics;

import core.StateListener;

public final class BackgroundStateListener implements StateListener {
    public final Analytics analytics;

    /**
     * Pairs one background event around each stay in the background.
     */
    public BackgroundStateListener(EventAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onStateChanged(boolean inBackground) {
        Analytics analytics = this.analytics;
        // Begins the event on entering the background and ends it on return.
        if (inBackground) {
            ((EventAnalytics) analytics).beginEvent("app_in_background");
        } else {
            ((EventAnalytics) analytics).endEvent("app_in_background");
        }
    }
}

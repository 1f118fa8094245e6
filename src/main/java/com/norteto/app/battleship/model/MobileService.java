/*
 * Combines the ad and multiplayer services, adding review requests and event logging.
 */
package com.norteto.app.battleship.model;

import java.util.Map;

public interface MobileService extends AdService, MultiplayerService{
    void requestReviewIfNecessary();
    void logEvent(String event, Map<String, ? extends Object> data);
}

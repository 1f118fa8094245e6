package com.norteto.app.battleship;

import android.os.Bundle;

import app.battleship.LauncherGame;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.norteto.app.battleship.model.MobileService;

/**
 * The Android start: creates the game with this activity as its MobileService (ads, consent,
 * multiplayer, review and event logging) and hands it to libGDX.
 */
public class AndroidLauncher extends AndroidApplication implements MobileService {
    public LauncherGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        game = new LauncherGame();
        game.mobileService = this;
        initialize(game, config);
    }

    // ---- ads, consent, billing, review, logging (AdService, MobileService) ----

    // ---- multiplayer (MultiplayerService) ----
}

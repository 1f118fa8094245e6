/*
 * A single Runnable that does one of two jobs, chosen by kind, casting its two objects to the
 * types that kind expects. Kind 26 forwards the token string from an App Check result to a
 * database token listener. Kind 28 takes the game from the launcher held by a MultiTypeHolder and
 * changes to a new BattleScreen.
 */
package com.applovin.impl.adview;

import app.battleship.BattleScreen;
import app.battleship.LauncherGame;
import app.scene.MultiTypeHolder;
import app.transition.ScreenTransition;

import com.norteto.app.battleship.AndroidLauncher;

import com.google.firebase.database.core.TokenProvider.TokenChangeListener;

import com.google.firebase.appcheck.internal.DefaultAppCheckTokenResult;

/**
 * Several runnables in one class: kind picks what runs with the two objects it was given. Kind 26
 * passes an App Check token result to the Firebase Realtime Database's token listener. Kind 28
 * starts the multiplayer battle once the room is ready.
 */
public final class MergedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MergedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Any kind other than 26 or 28 throws when run, not when the object is built, so a wrong
        // kind shows up only at run time.
        switch (this.kind) {
            case 26:
                ((TokenChangeListener) this.first).onTokenChange(((DefaultAppCheckTokenResult) this.second).token);
                return;
            case 28: {
                // The room is ready (first: the MultiTypeHolder that waited on it; second: the
                // waiting screen, which the change leaves): the battle against the matched player
                // starts.
                LauncherGame game = ((AndroidLauncher) ((MultiTypeHolder) this.first).tertiary).game;
                // The holder's tertiary field must hold the AndroidLauncher or the cast above
                // throws; second is not read for this kind.
                game.changeScreen(new BattleScreen(game), ScreenTransition.DEFAULT);
                return;
            }
            default:
                throw new IllegalStateException("No runnable of kind " + this.kind);
        }
    }
}

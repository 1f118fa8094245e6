/*
 * Names the two states a game can be in: running or paused.
 */
package com.norteto.app.battleship.model;

public enum GameState {
    GAME_RUNNING, GAME_PAUSED;
}

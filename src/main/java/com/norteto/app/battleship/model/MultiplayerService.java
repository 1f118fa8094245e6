package com.norteto.app.battleship.model;

import F0.c_2;

import app.battleship.AbstractOverlayScreen;
import app.battleship.BattleScreen;
import app.battleship.MainMenuScreen;

public interface MultiplayerService {
    /**
     * Two initRef overloads exist; which one runs depends on the static type of the screen
     * argument.
     */
    void initRef(BattleScreen battleScreen);
    void initRef(AbstractOverlayScreen overlayScreen);
    void searching(String code, MainMenuScreen mainMenuScreen);
    void parseOpponentBattleshipInfos(BattleScreen battleScreen);
    void removeValue(String code);
    void writeBattleshipInfosToDB(c_2 battleshipInfos);
    void moveUpdate(int state, int battleShipNum);
    void setTurnInRef(boolean isFinished);
    void waiting(AbstractOverlayScreen overlayScreen);
    void goOffline();
    void operationsWhenComplete();
}

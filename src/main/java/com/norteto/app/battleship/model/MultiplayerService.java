/*
 * Declares the online match operations the screens call: binding a battle or overlay screen,
 * searching by a code, exchanging battleship infos, sending moves and the turn, waiting, and going
 * offline.
 */
package com.norteto.app.battleship.model;

import com.badlogic.gdx.utils.Array;

import app.battleship.AbstractOverlayScreen;
import app.battleship.BattleScreen;
import app.battleship.MainMenuScreen;

public interface MultiplayerService {
    void initRef(BattleScreen battleScreen);
    void initRef(AbstractOverlayScreen overlayScreen);
    void searching(String code, MainMenuScreen mainMenuScreen);
    void parseOpponentBattleshipInfos(BattleScreen battleScreen);
    void removeValue(String code);
    void writeBattleshipInfosToDB(Array battleshipInfos);
    void moveUpdate(int x, int y);
    void setTurnInRef(boolean isPlayerTurn);
    void waiting(AbstractOverlayScreen overlayScreen);
    void goOffline();
    void operationsWhenComplete();
}

/*
 * Plays whole multiplayer matches under Robolectric. startBattle taps through the main menu while
 * the host plays Bob through text commands, then checks the game's multiplayer fields and returns
 * the battle screen. The tests trade shots either by host commands or by writing moves straight
 * into the Firebase database. Each tap or command is followed by host.waitSeconds, and every
 * assertion reads state that the step before it changed, so the order matters.
 */
package com.norteto.app.battleship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.battleship.BattleScreen;
import app.battleship.GameOverScreen;
import app.battleship.MainMenuScreen;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.BattleshipType;

import de.tomgrill.gdxdialogs.core.dialogs.GDXButtonDialog;

import host.Host;

import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multiplayer through the main menu and AndroidLauncher, the other player played by the host. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
    /** Starts the game and a battle: the remote player joins first (it is player 1) or second. */
    private static BattleScreen startBattle(Host host, boolean remoteFirst) {
        // Empties the waiting node so that nothing an earlier test left there is present when the
        // players join.
        FirebaseDatabase.getInstance().getReference("waiting").removeValue();
        host.waitSeconds(4);
        host.tap(568, 165); // "support genuine" dialog: yes
        host.waitSeconds(1);
        // Joining before this player opens multiplayer makes Bob player 1, so isPlayer1 is then
        // expected to be false.
        if (remoteFirst) host.run("remote join Bob");
        host.tap(568, 178); // multiplayer
        host.waitSeconds(1);
        assertTrue("radar overlay", ((MainMenuScreen) host.screen()).dialogOpen);
        if (!remoteFirst) host.run("remote join Bob");
        host.waitSeconds(1);
        host.run("remote ready");
        host.waitSeconds(2);
        host.run("remote fleet");
        host.waitSeconds(1);
        assertTrue(host.launcher.game.isMultiplayer);
        assertEquals(!remoteFirst, host.launcher.game.isPlayer1);
        assertEquals("Bob", host.launcher.game.opponentName);
        return (BattleScreen) host.screen();
    }

    /**
     * Taps a cell centre on a board at (608, 16) with 50.2-pixel cells: cell (9, 9) gives x = 608
     * + 50.2 × 9.5 = 1084.9 and y = 16 + 476.9 = 492.9.
     */
    private static void fire(Host host, int column, int row) {
        host.tap(608 + 50.2f * (column + 0.5f), 16 + 50.2f * (row + 0.5f));
        host.waitSeconds(1.5f);
    }

    @Test
    public void matchAgainstARemotePlayerEndsWithTheGameOverScreen() {
        Host host = new Host(System.out);
        BattleScreen battle = startBattle(host, false);
        assertTrue(battle.playerTurn);
        assertEquals(5, battle.opponentShipInfos.size);
        // This player's fleet as the other player reads it.
        DataSnapshot[] fleet = new DataSnapshot[1];
        // fleet[0] is read only after host.frame, which is when the test expects this single-value
        // listener to have run.
        FirebaseDatabase.getInstance().getReference("users/" + host.launcher.playerId + "/fleet")
                .addListenerForSingleValueEvent(snapshot -> fleet[0] = snapshot);
        host.frame();
        BattleShipInfo first = battle.playerShipInfos.get(0);
        assertEquals(first.getShipType().toString(), fleet[0].child("battleshipInfo0/name").getValue(String.class));
        assertEquals(first.getPosition().getFirst(), fleet[0].child("battleshipInfo0/position/x").getValue(Integer.class));

        fire(host, 9, 9); // a miss: the other player's turn
        host.waitSeconds(0.5f);
        assertFalse(battle.playerTurn);
        host.run("remote shot hit");
        host.waitSeconds(1.5f);
        host.run("remote shot miss");
        host.waitSeconds(2);
        // 17 = 5 + 4 + 4 + 3 + 2 cells, less Bob's one hit.
        assertEquals(17, battle.getPlayerRemainingCells());
        assertTrue(battle.playerTurn);

        // Fires along row 2 × ship from column 0 for each ship's length: 18 shots with no move by
        // Bob between them, so every shot must hit for the turn to stay with this player.
        int[] lengths = {5, 4, 4, 3, 2};
        for (int ship = 0; ship < 5; ship++) {
            for (int column = 0; column < lengths[ship]; column++) fire(host, column, 2 * ship);
        }
        host.waitSeconds(1);
        assertTrue(((GameOverScreen) host.screen()).won);
    }

    @Test
    public void remoteShotsOffTheBoardOrOfTheWrongTypeAreIgnoredAndASinkMarksThisPlayersShip() {
        Host host = new Host(System.out);
        BattleScreen battle = startBattle(host, true);
        assertFalse(battle.playerTurn);
        // These go straight to Bob's move node: column 10 and row -1 lie off the board, and the
        // string and the doubles are of the wrong type.
        for (Map<String, Object> move : new Map[] {Map.of("x", 10, "y", 0), Map.of("x", 0, "y", -1),
                Map.of("x", "1", "y", 1), Map.of("x", 1.0, "y", 1.0)}) {
            FirebaseDatabase.getInstance().getReference("users/" + host.remoteId + "/move").setValue(move);
            host.waitSeconds(0.2f);
        }
        for (Boolean[] row : battle.opponentFireMarks) assertFalse(java.util.Arrays.asList(row).contains(true));
        assertFalse(battle.isWaterExploding);

        BattleShipInfo two = null;
        for (BattleShipInfo info : battle.playerShipInfos) if (info.getShipType() == BattleshipType.Battleship2) two = info;
        // Bob shoots every cell that BattleScreen.shipCells lists for this player's Battleship2.
        for (Pair<Integer, Integer> cell : BattleScreen.shipCells(two)) {
            host.run("remote shot " + cell.getFirst() + " " + cell.getSecond());
            host.waitSeconds(1.5f);
        }
        assertTrue(two.isSink());
        for (BattleShipInfo info : battle.opponentShipInfos) assertFalse(info.isSink());
    }

    @Test
    public void remoteDisconnectShowsTheDialogAndItsOkTheMenu() {
        Host host = new Host(System.out);
        // shown is static, so clearing it makes index 0 this test's dialog.
        GDXButtonDialog.shown.clear();
        startBattle(host, true);
        host.run("remote leave");
        host.waitSeconds(0.5f);
        assertEquals("Player disconnected", GDXButtonDialog.shown.get(0).title);
        assertFalse(host.launcher.game.isMultiplayer);
        // Presses button 0, the OK of the test name.
        host.run("dialog 0");
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }
}

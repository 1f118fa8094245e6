/*
 * Checks battle rules on a BattleScreen running inside a Host under Robolectric: taps on the
 * opponent's board, the computer's sinking sequence on a hand-built fleet, and TargetGenerator's
 * choice of cells. Mark arrays are indexed [row][column], while a Pair holds (column, row).
 */
package app.battleship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ai.TargetGenerator;

import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.BattleshipType;
import com.norteto.app.battleship.model.RotateDirection;

import host.Host;

import java.util.Arrays;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the battle rests on: shots, sinking, the computer's follow-up and its targets. */
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest {
    /**
     * Counts the true entries; every entry must be non-null because each Boolean is unboxed.
     */
    static int fired(Boolean[][] marks) {
        int count = 0;
        for (Boolean[] row : marks) for (Boolean mark : row) if (mark) count++;
        return count;
    }

    @Test
    public void aTapOnAFiredCellOrOnTheBoardsFarEdgeTakesNoShot() {
        Host host = new Host(System.out);
        SinglePlayerTest.tap(host, SinglePlayerTest.menu(host).singlePlayerButton);
        host.waitSeconds(1);
        BattleScreen battle = (BattleScreen) host.screen();
        // The opponent's board spans x 608..1110 and y 16..518: its right and top edges lie past
        // its last cells.
        host.tap(1110, 41);
        host.tap(633, 518);
        assertEquals(0, fired(battle.getPlayerFireMarks()));
        assertTrue(battle.getCanTouch());
        // (633, 41) is the centre of the first cell: 608 + 50.2 / 2 and 16 + 50.2 / 2, where 50.2
        // = 502 / 10 cells.
        host.tap(633, 41);
        // Advances frames for at most 60 simulated seconds, until the computer's reply is over and
        // the player may touch again.
        for (float t = 0; t < 60 && !(battle.playerTurn && battle.getCanTouch()); t += Host.FRAME) host.frame();
        int computerShots = fired(battle.opponentFireMarks);
        int opponentCells = battle.getOpponentRemainingCells();
        // A second tap on the same cell, already fired at; the counts taken just before must not
        // change.
        host.tap(633, 41);
        assertFalse(battle.isWaterExploding || battle.isShipExploding());
        assertTrue(battle.playerTurn && battle.getCanTouch());
        // Two seconds give any shot or explosion time to play out before the counts are compared.
        host.waitSeconds(2);
        assertEquals(1, fired(battle.getPlayerFireMarks()));
        assertEquals(computerShots, fired(battle.opponentFireMarks));
        assertEquals(opponentCells, battle.getOpponentRemainingCells());
    }

    @Test
    public void shipsSinkWhenEveryCellIsHitAndTheComputerFollowsALineThenTurnsBack() {
        Host host = new Host(System.out);
        LauncherGame game = (LauncherGame) host.game;
        SinglePlayerTest.menu(host);
        // Built directly rather than reached through the menu, so its fleets can be replaced by
        // hand.
        BattleScreen battle = new BattleScreen(game);
        // The player's fleet is one 4-ship on row 5, columns 3..6.
        BattleShipInfo ship = new BattleShipInfo(BattleshipType.Battleship4, new Pair<>(4, 5), RotateDirection.Right, false);
        battle.playerShipInfos.clear();
        battle.playerShipInfos.add(ship);
        for (Boolean[] row : battle.playerShipMarks) Arrays.fill(row, false);
        // shipCells yields (column, row) pairs, so each mark goes at [second][first].
        for (Pair<Integer, Integer> cell : BattleScreen.shipCells(ship)) battle.playerShipMarks[cell.getSecond()][cell.getFirst()] = true;
        battle.playerTurn = false;

        // Two hits on the ship, going right: the next shots follow the line, miss past its end,
        // then walk back past the hits to the ship's other end, which sinks it.
        battle.fireWithTarget(new Pair<>(4, 5));
        battle.fireWithTarget(new Pair<>(5, 5));
        assertFalse(battle.checkShipSunk(new Pair<>(5, 5), battle.opponentFireMarks) || ship.isSink());
        // Tells the follow-up logic that the hits so far run to the right.
        battle.setHitDirection(RotateDirection.Right);
        Object[] expected = {new Pair<>(6, 5), new Pair<>(7, 5), new Pair<>(3, 5)};
        for (Object target : expected) {
            assertFalse(ship.isSink());
            battle.opponentFire();
            // Each opponentFire must have shot exactly the next expected cell, in order.
            assertEquals(target, battle.opponentCurrentCell);
        }
        assertTrue(ship.isSink());
        // The fleet holds only this ship, so its sinking makes the all-sunk check true.
        assertTrue(battle.checkAllShipsSunk(false));
    }

    @Test
    public void targetGeneratorPicksOnlyFreeCellsWhereTheShipFits() {
        // Everything fired but a run of two at row 0 (columns 0..1), a run of three at column 5
        // (rows 4..6) and a single cell at (9, 9).
        Boolean[][] marks = new Boolean[10][10];
        for (Boolean[] row : marks) Arrays.fill(row, true);
        marks[0][0] = marks[0][1] = false;
        marks[4][5] = marks[5][5] = marks[6][5] = false;
        marks[9][9] = false;
        // Every difficulty from 0 to 2 must obey the same rule, and 30 draws each cover the random
        // choices.
        for (int difficulty = 0; difficulty <= 2; difficulty++) {
            for (int i = 0; i < 30; i++) {
                Pair<Integer, Integer> three = TargetGenerator.generateTarget(marks, 3, difficulty);
                // Column 5, rows 4..6, is the only free run long enough for a 3-ship.
                assertEquals(5, (int) three.getFirst());
                assertFalse(marks[three.getSecond()][three.getFirst()]);
                Pair<Integer, Integer> two = TargetGenerator.generateTarget(marks, 2, difficulty);
                assertFalse(marks[two.getSecond()][two.getFirst()]);
                // The lone free cell (9, 9) cannot hold a 2-ship, so it must never be picked; the
                // row-0 pair and column 5 can.
                assertFalse(two.equals(new Pair<>(9, 9)));
            }
        }
    }
}

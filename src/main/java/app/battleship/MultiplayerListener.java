/*
 * Watches a game node in the realtime database during a multiplayer match, applies the opponent's
 * shots to a BattleScreen and handles a lost connection. onDataChange reads a map of Long x and y
 * values and drops anything malformed or off the grid. It then marks the cell in opponentFireMarks
 * and treats the shot as a miss, a hit or a sinking. onDisconnected detaches the launcher's
 * listener, clears the opponent's users entry, shows a dialog when a BattleScreen is current, and
 * turns multiplayer off.
 */
package app.battleship;

import com.norteto.app.battleship.AndroidLauncher;
import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.MobileService;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import callbacks.ActionCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array.ArrayIterator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.snapshot.IndexedNode;
import network.ConnectionListener;
import com.google.firebase.database.ValueEventListener;
import de.tomgrill.gdxdialogs.core.dialogs.GDXButtonDialog;

public final class MultiplayerListener implements ValueEventListener, ConnectionListener {
   public final AndroidLauncher launcher;
   public final BattleScreen screen;

   /**
    * The int argument is not stored.
    */
   public MultiplayerListener(AndroidLauncher launcher, BattleScreen screen, int unused) {
      this.launcher = launcher;
      this.screen = screen;
   }

   /**
    * Cancellation is ignored and changes no state.
    */
   @Override
   public final void onCancelled(DatabaseError snapshot) {
   }

   /**
    * Checks y against the row counts of both grids before indexing, then requires the row in both
    * grids to be non-null and x to fall inside both. For example, with 10 rows y = 10 fails at
    * once, and x = -1 fails even when the row exists. It takes long values, so values outside the
    * int range are rejected before any cast.
    */
   private static boolean isOnGrid(BattleScreen screen, long x, long y) {
      if(y < 0L || y >= (long)screen.opponentFireMarks.length || y >= (long)screen.playerShipMarks.length) {
         return false;
      }

      int row = (int)y;
      return x >= 0L && screen.opponentFireMarks[row] != null && screen.playerShipMarks[row] != null && x < (long)screen.opponentFireMarks[row].length && x < (long)screen.playerShipMarks[row].length;
   }

   @Override
   public final void onDisconnected() {
      // Detaches the listener before gameRef is cleared. Reversing these steps would call removeEventListener on
      // null.
      launcher.gameRef.removeEventListener(launcher.currentGameListener);
      launcher.currentGameListener = null;
      launcher.gameRef = null;
      // Writing null removes the value stored at users/ plus the opponent id.
      launcher.database.getReference("users/" + launcher.game.opponentId).setValue(null);
      LauncherGame game = launcher.game;
      // The dialog appears only while a BattleScreen is current. isMultiplayer is reset
      // either way.
      if(game.currentScreen instanceof BattleScreen) {
         Object dialog = game.dialogs.newDialog(GDXButtonDialog.class);
         GDXButtonDialog buttonDialog = (GDXButtonDialog)dialog;
         buttonDialog.setTitle(game.bundle.get("player_disconnected"));
         buttonDialog.setMessage(game.bundle.get("disconnect_msg"));
         MobileService mobileService = game.mobileService;
         if(mobileService != null) {
            mobileService.logEvent("Multiplayer", MapsKt.mapOf(new Pair("connect_status", "Disconnected")));
         }

         buttonDialog.setClickListener(new ActionCallback(screen, 17));
         buttonDialog.addButton(game.bundle.get("ok"));
         // The dialog cannot be cancelled, so the player must press its single OK button, which
         // runs ActionCallback(screen, 17).
         buttonDialog.setCancelable(false);
         buttonDialog.build().show();
      }

      launcher.game.isMultiplayer = Boolean.FALSE;
   }

   @Override
   public final void onDataChange(DataSnapshot snapshot) {
      // A node with no data is ignored.
      if(!((IndexedNode)snapshot.node).node.isEmpty()) {
         Object snapshotValue = ((IndexedNode)snapshot.node).node.getValue();
         if(!(snapshotValue instanceof Map)) {
            return;
         }

         Map value = (Map)snapshotValue;
         Object xValue = value.get("x");
         Object yValue = value.get("y");
         // Database integers arrive as Long, so a Double, a String or a missing key ends
         // processing here.
         if(!(xValue instanceof Long) || !(yValue instanceof Long)) {
            return;
         }

         if(!isOnGrid(screen, ((Long)xValue).longValue(), ((Long)yValue).longValue())) {
            return;
         }

         // intValue cannot truncate here, because isOnGrid has already bounded both values by
         // array lengths.
         int x = ((Long)xValue).intValue();
         int y = ((Long)yValue).intValue();
         // The shot is marked before hit or miss is decided, so the sink check below counts this
         // cell as hit.
         screen.opponentFireMarks[y][x] = Boolean.TRUE;
         screen.opponentCurrentCell = new Pair(Integer.valueOf(x), Integer.valueOf(y));
         Gdx.app.log("opponentPlayerFire", "opponent's shot at " + screen.opponentCurrentCell + (screen.playerShipMarks[y][x] ? ": hit" : ": miss"));
         if(screen.playerShipMarks[y][x]) {
            Boolean[][] hitMarks = screen.opponentFireMarks;
            // findShipAt and shipCells give every cell of the ship covering (x, y). Each cell is
            // an (x, y) pair, so the grid is read as [second][first].
            BattleShipInfo ship = screen.findShipAt(new Pair(Integer.valueOf(x), Integer.valueOf(y)));
            Pair[] cells = BattleScreen.shipCells(ship);
            int index = 0;
            // Any cell of the hit ship still unmarked means the ship is not sunk yet
            for(Pair cell : cells) {
               if(!hitMarks[((Number)cell.getSecond()).intValue()][((Number)cell.getFirst()).intValue()]) {
                  // A hit that leaves the ship afloat gives onHit(false) and sets no sink flag.
                  screen.onHit(false);
                  return;
               }
            }

            // When playerTurn is true the sunk ship is looked up in opponentShipInfos, otherwise
            // in playerShipInfos. Intrinsics.areEqual compares by equals and treats two nulls as
            // equal.
            if(screen.playerTurn) {
               ArrayIterator iterator = screen.opponentShipInfos.iterator();
               while(iterator.hasNext()) {
                  // index is still 0 from its declaration, because the cell loop never changes it.
                  // It moves in step with the iterator, so get(index) reads the element just
                  // passed, and only the first equal entry is marked sunk.
                  int nextIndex = index + 1;
                  iterator.next();
                  if(Intrinsics.areEqual(ship, screen.opponentShipInfos.get(index))) {
                     ((BattleShipInfo)screen.opponentShipInfos.get(index)).setSink(true);
                     break;
                  }

                  index = nextIndex;
               }
            } else {
               ArrayIterator iterator = screen.playerShipInfos.iterator();
               while(iterator.hasNext()) {
                  int nextIndex = index + 1;
                  iterator.next();
                  if(Intrinsics.areEqual(ship, screen.playerShipInfos.get(index))) {
                     ((BattleShipInfo)screen.playerShipInfos.get(index)).setSink(true);
                     break;
                  }

                  index = nextIndex;
               }
            }

            // shipJustSunk is set only after every cell of the ship is marked.
            screen.shipJustSunk = true;
            screen.onHit(true);
            return;
         }

         // A miss sets isWaterExploding and never reaches onHit.
         screen.isWaterExploding = true;
         // On a miss, the miss sound plays here rather than through onHit.
         launcher.game.missSound.play();
      }

   }
}

package app.battleship;

import com.norteto.app.battleship.AndroidLauncher;
import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.MobileService;

import java.util.Map;

import callbacks.ActionCallback;
import network.ConnectionListener;
import network.SnapshotListener;

public final class MultiplayerListener implements SnapshotListener, ConnectionListener {
   public final AndroidLauncher launcher;
   public final BattleScreen game;

   /**
    * The third argument is ignored.
    */
   public MultiplayerListener(AndroidLauncher launcher, BattleScreen game, int unused) {
      this.launcher = launcher;
      this.game = game;
   }

   @Override
   public final void onSnapshotCancelled(n1.e_2 snapshot) {
   }

   /**
    * Bounds are checked on the long values against both grids and their rows. This way the later
    * int casts cannot wrap into range, and both arrays are safe to index.
    */
   private static boolean isOnGrid(BattleScreen screen, long x, long y) {
      if(y < 0L || y >= (long)screen.opponentShots.length || y >= (long)screen.playerShipGrid.length) {
         return false;
      }

      int row = (int)y;
      return x >= 0L && screen.opponentShots[row] != null && screen.playerShipGrid[row] != null && x < (long)screen.opponentShots[row].length && x < (long)screen.playerShipGrid[row].length;
   }

   @Override
   public final void onDisconnected() {
      AndroidLauncher launcher = this.launcher;
      // Detaches the listener before gameRef is cleared. Reversing these steps would call f on
      // null.
      launcher.gameRef.f(launcher.currentGameListener);
      launcher.currentGameListener = null;
      launcher.gameRef = null;
      // Clears the opponent's entry under users/ before the local state is reset.
      launcher.database.b("users/" + launcher.gameState.opponentId).j((Object)null);
      BattleScreen screen = this.game;
      LauncherGame game = screen.game;
      // The dialog appears only while a BattleScreen is current. waitingForOpponent is reset
      // either way.
      if(game.d instanceof BattleScreen) {
         Object dialog = game.dialogs.newDialog(A3.b_2.class);
         A3.b_2 buttonDialog = (A3.b_2)dialog;
         buttonDialog.setTitle(game.localizer.b("player_disconnected"));
         buttonDialog.setMessage(game.localizer.b("disconnect_msg"));
         MobileService mobileService = game.mobileService;
         if(mobileService != null) {
            mobileService.logEvent("Multiplayer", K2.g_2.j(new D3.b_2("connect_status", "Disconnected")));
         }

         buttonDialog.setClickListener(new ActionCallback(screen, 17));
         buttonDialog.addButton(game.localizer.b("ok"));
         buttonDialog.setCancelable(false);
         buttonDialog.build().show();
      }

      launcher.gameState.waitingForOpponent = Boolean.FALSE;
   }

   @Override
   public final void onSnapshotChanged(n1.e_2 snapshot) {
      // Empty snapshots, non-map values, and non-Long x or y are ignored without touching the
      // grids.
      if(!((P2.m_2)snapshot.c).b.isEmpty()) {
         Object snapshotValue = ((P2.m_2)snapshot.c).b.getValue();
         if(!(snapshotValue instanceof Map)) {
            return;
         }

         Map value = (Map)snapshotValue;
         Object xValue = value.get("x");
         Object yValue = value.get("y");
         if(!(xValue instanceof Long) || !(yValue instanceof Long)) {
            return;
         }

         BattleScreen screen = this.game;
         if(!isOnGrid(screen, ((Long)xValue).longValue(), ((Long)yValue).longValue())) {
            return;
         }

         int x = ((Long)xValue).intValue();
         int y = ((Long)yValue).intValue();
         // The shot is recorded before the hit test, so the sunk check below already sees this
         // cell as marked.
         screen.opponentShots[y][x] = Boolean.TRUE;
         screen.opponentCurrentCell = new D3.b_2(Integer.valueOf(x), Integer.valueOf(y));
         if(screen.playerShipGrid[y][x]) {
            Boolean[][] hitMarks = screen.opponentShots;
            BattleShipInfo ship = screen.findShipAt(new D3.b_2(Integer.valueOf(x), Integer.valueOf(y)));
            D3.b_2[] cells = BattleScreen.getShipCells(ship);
            int index = 0;
            // Any cell of the hit ship still unmarked means the ship is not sunk yet
            for(D3.b_2 cell : cells) {
               if(!hitMarks[((Number)cell.c).intValue()][((Number)cell.b).intValue()]) {
                  screen.onShotResolved(false);
                  return;
               }
            }

            // playerTurn decides which ship list gets the sink flag. index moves in step with the
            // iterator to find the matching entry.
            if(screen.playerTurn) {
               F0.b_2 iterator = screen.opponentShips.iterator();
               while(iterator.hasNext()) {
                  int nextIndex = index + 1;
                  iterator.next();
                  if(Q2.c_2.a(ship, screen.opponentShips.get(index))) {
                     ((BattleShipInfo)screen.opponentShips.get(index)).setSink(true);
                     break;
                  }

                  index = nextIndex;
               }
            } else {
               F0.b_2 iterator = screen.playerShips.iterator();
               while(iterator.hasNext()) {
                  int nextIndex = index + 1;
                  iterator.next();
                  if(Q2.c_2.a(ship, screen.playerShips.get(index))) {
                     ((BattleShipInfo)screen.playerShips.get(index)).setSink(true);
                     break;
                  }

                  index = nextIndex;
               }
            }

            // shipSunkPending is set only after every cell of the ship is marked.
            screen.shipSunkPending = true;
            screen.onShotResolved(true);
            return;
         }

         // A miss sets waterExploding and never reaches onShotResolved.
         screen.waterExploding = true;
         screen.game.localPlayer.e();
      }

   }
}

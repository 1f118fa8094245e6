/*
 * Builds, once at class load, two int tables indexed by enum ordinal. One gives the five listed
 * BattleshipType constants labels 1 to 5. The other gives Bottom, Top, Left and Right labels 1 to
 * 4. Any constant not listed keeps the array default of 0.
 */
package app.battleship;

import com.norteto.app.battleship.model.BattleshipType;
import com.norteto.app.battleship.model.RotateDirection;

// Lookup tables from enum ordinals to switch case labels
public abstract class RotateSwitchMaps {
   public static final int[] BATTLESHIP_TYPE_MAP;
   public static final int[] ROTATE_DIRECTION_MAP;

   static {
      // The table is sized from values(), so the ordinal of every constant is a valid index.
      int[] typeMap = new int[BattleshipType.values().length];
      typeMap[BattleshipType.Battleship2.ordinal()] = 1;
      typeMap[BattleshipType.Battleship3.ordinal()] = 2;
      typeMap[BattleshipType.Battleship4.ordinal()] = 3;
      typeMap[BattleshipType.RoundedBattleship4.ordinal()] = 4;
      typeMap[BattleshipType.AircraftCarrier.ordinal()] = 5;
      BATTLESHIP_TYPE_MAP = typeMap;
      int[] directionMap = new int[RotateDirection.values().length];
      directionMap[RotateDirection.Bottom.ordinal()] = 1;
      directionMap[RotateDirection.Top.ordinal()] = 2;
      directionMap[RotateDirection.Left.ordinal()] = 3;
      directionMap[RotateDirection.Right.ordinal()] = 4;
      ROTATE_DIRECTION_MAP = directionMap;
   }
}

/*
 * Builds, at class load, the same BattleshipType table as RotateSwitchMaps, labels 1 to 5. Its
 * RotateDirection table gives Bottom, Top, Left and Right labels 1 to 4, like RotateSwitchMaps,
 * and also gives None label 5 instead of leaving it at 0.
 */
package app.battleship;

import com.norteto.app.battleship.model.BattleshipType;
import com.norteto.app.battleship.model.RotateDirection;

// Lookup tables from enum ordinals to switch case labels
public abstract class ShipTypeSwitchMaps {
   public static final int[] BATTLESHIP_TYPE_MAP;
   public static final int[] ROTATE_DIRECTION_MAP;

   static {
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
      // This entry is the only difference from RotateSwitchMaps.ROTATE_DIRECTION_MAP.
      directionMap[RotateDirection.None.ordinal()] = 5;
      ROTATE_DIRECTION_MAP = directionMap;
   }
}

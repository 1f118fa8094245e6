/*
 * Lists the ship kinds and gives each a fixed string from toString, mostly in lower camel case,
 * with an underscore form for the carrier.
 */
package com.norteto.app.battleship.model;

public enum BattleshipType {
    Battleship2, Battleship3, Battleship4, RoundedBattleship4, AircraftCarrier;

    @Override
    public String toString() {
        switch (this) {
            case Battleship2:
                return "battleShip2";
            case Battleship3:
                return "battleShip3";
            case Battleship4:
                return "battleShip4";
            case RoundedBattleship4:
                return "roundedBattleShip4";
            case AircraftCarrier:
                return "aircraft_carrier";
            default:
                // Reached only if a constant is added without its own case, so each new constant
                // needs a string here.
                throw new IllegalStateException();
        }
    }
}

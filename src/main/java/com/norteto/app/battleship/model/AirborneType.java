/*
 * Lists the airborne kinds and gives each a readable label through toString.
 */
package com.norteto.app.battleship.model;

public enum AirborneType {
    Airborne20, Airborne50, AirborneUnknown;

    @Override
    public String toString() {
        switch (this) {
            case Airborne20:
                return "Airborne with 20 troops";
            case Airborne50:
                return "Airborne with 50 troops";
            case AirborneUnknown:
                return "Unknown airborne";
            default:
                // Reached only if a constant is added without its own case here.
                throw new IllegalStateException();
        }
    }
}

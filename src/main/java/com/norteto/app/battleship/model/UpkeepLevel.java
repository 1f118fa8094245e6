/*
 * Lists three upkeep levels and gives each a readable label through toString.
 */
package com.norteto.app.battleship.model;

public enum UpkeepLevel {
    No, Low, High;

    @Override
    public String toString() {
        switch (this) {
            case No:
                return "No upkeep";
            case Low:
                return "Low upkeep";
            case High:
                return "High upkeep";
            default:
                // Reached only by a constant lacking a case.
                throw new IllegalStateException();
        }
    }
}

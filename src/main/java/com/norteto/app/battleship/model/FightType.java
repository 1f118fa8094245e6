package com.norteto.app.battleship.model;

public enum FightType {
    /**
     * Ship2Dock:
     *   Player's ship hit opponent's dock
     *
     * Ship2Ship:
     *   Player's ship hit opponent's ship
     *
     * Dock2Ship:
     *   Opponent's ship hit player's dock
     */
    Ship2Dock, Ship2Ship, Dock2Ship;

    @Override
    public String toString() {
        // Keep these strings in step with the javadoc above; a constant added without a case
        // throws IllegalStateException.
        switch (this) {
            case Ship2Dock:
                return "Player's ship hit opponent's dock";
            case Ship2Ship:
                return "Player's ship hit opponent's ship";
            case Dock2Ship:
                return "Opponent's ship hit player's dock";
            default:
                throw new IllegalStateException();
        }
    }
}

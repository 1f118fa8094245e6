package com.norteto.app.battleship.model;

import geometry.Position;

public interface PlaneMoveListener {
    /**
     * Reports arrival with a position; disappear carries no data.
     */
    void arrive(Position intx);
    void disappear();
}

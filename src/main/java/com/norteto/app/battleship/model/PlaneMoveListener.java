/*
 * Callbacks for a plane that reaches a tile position or disappears.
 */
package com.norteto.app.battleship.model;

import com.badlogic.gdx.math.Vector2;

public interface PlaneMoveListener {
    void arrive(Vector2 tilePos);
    void disappear();
}

/*
 * A single callback signalling that a ship has arrived, with no position passed.
 */
package com.norteto.app.battleship.model;

public interface ShipArriveListener {
    void arrive();
}

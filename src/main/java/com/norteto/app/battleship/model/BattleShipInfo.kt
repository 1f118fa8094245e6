package com.norteto.app.battleship.model

import kotlin.Pair

import java.util.Objects

data class BattleShipInfo(val shipType: BattleshipType, val position: Pair<Int, Int>, val direction: RotateDirection, var isSink: Boolean = false) {
    // Ships are equal by type, position and direction; isSink is ignored.
    override fun equals(other: Any?): Boolean {
        // The argument must be a BattleShipInfo; any other type, or null, makes the cast throw.
        return this.shipType == (other as BattleShipInfo).shipType && this.position == other.position && this.direction == other.direction
    }

    override fun hashCode(): Int {
        return Objects.hash(shipType, position, direction)
    }
}

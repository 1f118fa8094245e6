/*
 * Holds a player's id, force and color as mutable data.
 */
package com.norteto.app.battleship.model

data class Player (
    val player: Int = 0,
    var force: Int = 0,
    var color: Int = 0,
)

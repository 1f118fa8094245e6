/*
 * Holds a mutable troop count and float progress, both defaulting to zero.
 */
package com.norteto.app.battleship.model

data class TroopTraining(var number: Int = 0, var progress: Float = 0F)

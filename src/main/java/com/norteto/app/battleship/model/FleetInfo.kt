/*
 * Holds a fleet's life and build progress, with predicates that combine life and isBuilding.
 */
package com.norteto.app.battleship.model

data class FleetInfo(var life: Int = 18, var isBuilding: Boolean = false, var buildProgress: Float = 0f) {
    fun isFullLifeAndReady(): Boolean {
        if (life >= 18 && !isBuilding) return true
        return false
    }
    fun isKeeping(): Boolean {
        // A fleet under construction counts as kept even with zero life.
        if (life > 0 || isBuilding) {
            return true
        }
        return false
    }
    fun isReady(): Boolean {
        if ((life > 0) && (!isBuilding)) {
            return true
        }
        return false
    }
}

/*
 * An oil derrick's owner, troops and tile, equal by tile. It has no reserve, so its income depends
 * only on the upkeep level.
 */
package com.norteto.app.battleship.model

import com.badlogic.gdx.math.Vector2

data class OilDerrick(var player: Int = 0, var troops: Int = 0, var tilePos: Vector2 = Vector2()) {
    var revenue_per_second = 10
    override fun equals(other: Any?): Boolean { return this.tilePos == (other as OilDerrick).tilePos }
    override fun hashCode(): Int { return tilePos.hashCode() }
    /**
     * At the default rate of 10, Low yields 7 and any level other than No or Low yields 4.
     */
    fun getRevenue(upkeepLevel: UpkeepLevel): Int {
        return when (upkeepLevel) {
            UpkeepLevel.No -> { revenue_per_second }
            UpkeepLevel.Low -> { (revenue_per_second.toFloat() * 0.7f).toInt() }
            else -> { (revenue_per_second.toFloat() * 0.4f).toInt() }
        }
    }
}

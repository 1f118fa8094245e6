/*
 * Tracks a dock's owner, fleets, troops and a coin reserve. decreaseMineableCoins drains the
 * reserve by revenue_per_second on each call, and getRevenue derives income from the reserve and
 * an UpkeepLevel.
 */
package com.norteto.app.battleship.model

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.math.Vector2

data class Dock(var player: Int = 0, var fleetInfos: Array<FleetInfo> = Array(), var troops: Int = 0, var tilePos: Vector2 = Vector2(), var troopTraining: TroopTraining? = null, var isSendingFleet: Boolean = false, var mineableCoins: Int = 15000, var totalMineableCoins: Int = 15000) {
    var revenue_per_second = 20
    var depleted_revenue_per_second = 2
    fun decreaseMineableCoins() {
        // The reserve never goes negative: with 15 coins left and a rate of 20, it becomes 0.
        if (mineableCoins > revenue_per_second) mineableCoins -= revenue_per_second
        else mineableCoins = 0
    }

    override fun equals(other: Any?): Boolean { return this.tilePos == (other as Dock).tilePos }
    override fun hashCode(): Int { return tilePos.hashCode() }
    /**
     * No pays the full rate, Low pays 70% and other levels 40%, truncated. Once the reserve is 20
     * or less it replaces the rate, so 10 coins at Low gives 7. At 2 or less, a flat 2 is paid.
     */
    fun getRevenue(upkeepLevel: UpkeepLevel): Int {
        if (mineableCoins > revenue_per_second) {
            return when (upkeepLevel) {
                UpkeepLevel.No -> { revenue_per_second }
                UpkeepLevel.Low -> { (revenue_per_second.toFloat() * 0.7f).toInt() }
                else -> { (revenue_per_second.toFloat() * 0.4f).toInt() }
            }
        } else {
            if (mineableCoins <= depleted_revenue_per_second) {
                return depleted_revenue_per_second
            } else {
                return when (upkeepLevel) {
                    UpkeepLevel.No -> { mineableCoins }
                    UpkeepLevel.Low -> { (mineableCoins.toFloat() * 0.7f).toInt() }
                    else -> { (mineableCoins.toFloat() * 0.4f).toInt() }
                }
            }
        }
    }
}

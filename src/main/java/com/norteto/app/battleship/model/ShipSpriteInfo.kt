package com.norteto.app.battleship.model

import F0.c_2
import e0.b_2
import w0.p_2

data class ShipSpriteInfo(
    var originBasedPosition: p_2 = p_2(),
    var player: Int = 0,
    var fleetInfo: c_2 = c_2(),
    var troops: Int = 0,
    var pathNodeInfo: b_2? = null,
    var waypoint: Int = 0,
    var lastVisitNode: NodeInfo? = null,
    var startDock: NodeInfo = NodeInfo(),
    var createTime: Long = 0,
    var isEscaping: Boolean = false,
    var escapingTime: Float = 0F,
    var waterRippleStateTime: Float = 0F
) {
    /**
     * Two ships are equal when player, creation time and start dock match; every other field is
     * ignored by this check.
     */
    override fun equals(other: Any?): Boolean {
        other as ShipSpriteInfo
        return (player == other.player) && (createTime == other.createTime) && (startDock == other.startDock)
    }
}

package com.norteto.app.battleship.model

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.ai.pfa.DefaultGraphPath
import com.badlogic.gdx.math.Vector2

import java.util.Objects

data class ShipSpriteInfo(
    var originBasedPosition: Vector2 = Vector2(),
    var player: Int = 0,
    var fleetInfo: Array<FleetInfo?> = Array(),
    var troops: Int = 0,
    var pathNodeInfo: DefaultGraphPath<NodeInfo>? = null,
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
     * ignored by this check and by hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ShipSpriteInfo) return false
        return (player == other.player) && (createTime == other.createTime) && (startDock == other.startDock)
    }

    override fun hashCode(): Int {
        return Objects.hash(player, createTime, startDock)
    }
}

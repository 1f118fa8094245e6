package com.norteto.app.battleship.model

import com.badlogic.gdx.ai.pfa.GraphPath

import com.badlogic.gdx.math.Vector2

import java.util.Objects

data class PlaneSpriteInfo(
    var originBasedPosition: Vector2 = Vector2(),
    var target: Vector2 = Vector2(),
    var player: Int = 0,
    var troops: Int = 0,
    var pathNodeInfo: GraphPath<NodeInfo>? = null,
    var waypoint: Int = 0,
    var lastVisitNode: NodeInfo? = null,
    var createTime: Long = 0
) {
    /**
     * Two infos are equal when player and createTime match. Position, path and progress are
     * ignored, by hashCode too.
     */
    override fun equals(other: Any?): Boolean {
        return other is PlaneSpriteInfo && player == other.player && createTime == other.createTime
    }

    override fun hashCode(): Int {
        return Objects.hash(player, createTime)
    }
}

package com.norteto.app.battleship.model

import com.badlogic.gdx.ai.pfa.GraphPath

import com.badlogic.gdx.math.Vector2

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
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        return player == (other as PlaneSpriteInfo).player && createTime == other.createTime
    }
}

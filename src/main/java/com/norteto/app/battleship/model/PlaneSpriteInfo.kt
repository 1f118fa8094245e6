package com.norteto.app.battleship.model

import pathfinding.PathNodeInfo

import math.Position

data class PlaneSpriteInfo(
    var originBasedPosition: Position = Position(),
    var target: Position = Position(),
    var player: Int = 0,
    var troops: Int = 0,
    var pathNodeInfo: PathNodeInfo<NodeInfo>? = null,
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

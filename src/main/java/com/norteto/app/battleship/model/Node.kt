package com.norteto.app.battleship.model

import collections.ObjectArray
import geometry.Position

class Node(var pos: Position, var tilePos: Position, var isDock: Boolean) {
    var connections = ObjectArray<Node>()
    // Nodes match by integer tile coordinates.
    override fun equals(other: Any?): Boolean { return this.tilePos.x.toInt() == (other as Node).tilePos.x.toInt() && this.tilePos.y.toInt() == other.tilePos.y.toInt() }
    override fun hashCode(): Int { return pos.hashCode() * 31 + tilePos.hashCode() }
    /**
     * Keeps only tile position and dock flag. toNode rebuilds pos, but connections are not carried
     * over.
     */
    fun getNodeInfo(): NodeInfo { return NodeInfo(tilePos, isDock) }
}

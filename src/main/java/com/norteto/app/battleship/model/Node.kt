/*
 * A graph node with a world position, a tile position, a dock flag and its outgoing connections.
 * getNodeInfo reduces it to the tile position and dock flag as a NodeInfo.
 */
package com.norteto.app.battleship.model

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.math.Vector2

class Node(var pos: Vector2, var tilePos: Vector2, var isDock: Boolean) {
    var connections = Array<NodeConn>()
    // Nodes match by integer tile coordinates.
    override fun equals(other: Any?): Boolean { return this.tilePos.x.toInt() == (other as Node).tilePos.x.toInt() && this.tilePos.y.toInt() == other.tilePos.y.toInt() }
    override fun hashCode(): Int { return pos.hashCode() * 31 + tilePos.hashCode() }
    fun getNodeInfo(): NodeInfo { return NodeInfo(tilePos, isDock) }
}

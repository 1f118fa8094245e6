/*
 * A lightweight form of Node, keyed by tile position.
 */
package com.norteto.app.battleship.model

import com.badlogic.gdx.math.Vector2

data class NodeInfo(var tilePos: Vector2 = Vector2(), var isDock: Boolean = false) {
    override fun equals(other: Any?): Boolean { return this.tilePos.equals((other as NodeInfo).tilePos) }
    override fun hashCode(): Int { return tilePos.hashCode() }
    /**
     * Centres the node in its 400-unit tile: tile (2, 3) becomes (1000, 1400).
     */
    fun toNode(): Node { return Node(Vector2((this.tilePos.x + 0.5f) * 400, (this.tilePos.y + 0.5f) * 400), this.tilePos, this.isDock) }
}

package com.norteto.app.battleship.model

import geometry.Position

data class NodeInfo(var tilePos: Position = Position(), var isDock: Boolean = false) {
    override fun equals(other: Any?): Boolean { return this.tilePos.sameAs((other as NodeInfo).tilePos) }
    /**
     * Centres the node in a 400-unit tile; tile (2,3) gives (1000,1400).
     */
    fun toNode(): Node { return Node(Position((this.tilePos.x + 0.5f) * 400, (this.tilePos.y + 0.5f) * 400), this.tilePos, this.isDock) }
}

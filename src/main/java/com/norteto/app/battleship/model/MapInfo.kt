/*
 * Describes a selectable map. Equality and hashing use only mapType and whichMap, so maps that
 * differ only in path, name or player count match.
 */
package com.norteto.app.battleship.model

import java.util.Objects

data class MapInfo(val path: String = "", val mapRegionName: String = "", val mapType: Int = 0, val whichMap: Int = 0, val numOfPlayers: Int = 0) {
    override fun equals(other: Any?): Boolean {
        return (other as MapInfo).mapType == mapType && other.whichMap == whichMap
    }

    override fun hashCode(): Int {
        return Objects.hash(mapType, whichMap)
    }
}

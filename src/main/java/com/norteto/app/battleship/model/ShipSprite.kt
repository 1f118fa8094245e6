/*
 * Drives a ship sprite along a tile path using a Box2D body. The path is held in ShipSpriteInfo as
 * NodeInfo entries with a waypoint index. draw calls update each frame. update steers the body's
 * velocity toward the current waypoint's pixel center, turns the sprite to face it, and copies the
 * body position back to the sprite. Positions use 400-pixel tiles and 10 pixels per meter.
 * createBody must run before the ship moves or is stopped, because update and the moving setter
 * both use the body.
 */
package com.norteto.app.battleship.model

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ai.pfa.DefaultGraphPath
import com.badlogic.gdx.ai.pfa.GraphPath
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.utils.Array
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

class ShipSprite
    : Sprite {
    var shipSpriteInfo: ShipSpriteInfo? = null

    var shipArriveListener: ShipArriveListener? = null // callback when arrives the destination
    private var body: Body? = null
    var isRemoved = false
    var speed = 20f
    @get:JvmName("isMoving")
    var moving = true
        set(value) {
            field = value;

            // Stopping zeroes the body's velocity at once so the ship does not keep drifting,
            // which means the body must already exist when moving is set to false.
            if (!value) {
                body!!.linearVelocity = Vector2()
            }
        }
    var isVisible = true

    constructor(textureRegion: TextureRegion) : super(textureRegion) //normal sprite
    constructor(
        textureRegion: TextureRegion,
        shipSpriteInfo: ShipSpriteInfo
    ) : this(textureRegion) {
        this.shipSpriteInfo = shipSpriteInfo

    }

    constructor(
        textureRegion: TextureRegion, path: GraphPath<Node>, placedBlockSet: Int,
        fleetInfos: Array<FleetInfo?>, fleetIndex: Int, start_dock: Node, shipTempId: Long
    ) : this(textureRegion) {
        // deep copy navigation path.
        val nodeInfoPath = DefaultGraphPath<NodeInfo>()
        // Each node's tile position is wrapped in a new NodeInfo, so the ship keeps its own list
        // rather than the graph's nodes.
        for (node in path) {
            nodeInfoPath.add(NodeInfo(node.tilePos))
        }
        shipSpriteInfo = ShipSpriteInfo(
            Vector2(), placedBlockSet,
            fleetInfos, fleetIndex, nodeInfoPath, 0, null,
            NodeInfo(start_dock.tilePos), shipTempId
        )
    }


    fun createBody(world: World) {
        val def = BodyDef()
        // convert pixels to meters (10 pixels per meter)
        val fixWidth = (x + width / 2f) / 10
        val fixHeight = (y + height / 2f) / 10
        def.position.x = fixWidth
        def.position.y = fixHeight
        def.type = BodyDef.BodyType.DynamicBody

        val shape = PolygonShape()
        // Half extents of 20 meters make a 40-meter square, which is 400 pixels, the width of one
        // tile in tilePos2Pos.
        shape.setAsBox(20f, 20f)
        // create a Fixture on a new body
        val fdef = FixtureDef()
        fdef.shape = shape
        // The fixture's userData points back to this sprite, so code that gets the fixture can
        // reach the ship.
        world.createBody(def)
            .also { body = it }
            .createFixture(fdef).userData = this

        // dispose the shape
        shape.dispose()
    }

    // The time step passed to update is capped at 1/30 s. A 0.1 s frame counts as about 0.033 s
    // for both the escape timer and the waypoint tolerance.
    override fun draw(batch: Batch?) {
        if (!isVisible || isRemoved) return

        // only update when navigation path set.
        if (shipSpriteInfo?.pathNodeInfo != null && moving) update(
            min(
                Gdx.graphics.deltaTime,
                1 / 30f
            )
        )
        super.draw(batch)
    }

    fun getBody(): Body? {
        return body
    }

    fun setBody(body: Body?) {
        this.body = body
    }

    // convert tile position to screen pixel position
    private fun tilePos2Pos(tilePos: Vector2): Vector2 {
        // Tile (2, 3) maps to pixel (1000, 1400), the center of that 400-pixel tile.
        return Vector2(
            tilePos.x * 400 + 200f,
            tilePos.y * 400 + 200f
        )
    }

    // update the ship moving action.
    // draw calls it each frame with the frame time.
    public fun update(dt: Float) {
        // The escape state lasts about two seconds. escapingTime accumulates frame time, and once
        // it is at least 2, the timer and the flag are cleared on the next update.
        if (shipSpriteInfo!!.isEscaping) {
            if (shipSpriteInfo!!.escapingTime < 2f) {
                shipSpriteInfo!!.escapingTime += dt
                shipSpriteInfo!!.isEscaping = true
            } else {
                shipSpriteInfo!!.escapingTime = 0f // reset escaping time
                shipSpriteInfo!!.isEscaping = false
            }
        }

        // A waypoint equal to the path count means the ship has already arrived. While moving
        // stays true and a path is set, this branch calls arrive again on every frame.
        if (shipSpriteInfo!!.waypoint >= shipSpriteInfo!!.pathNodeInfo!!.count) {
            shipSpriteInfo!!.isEscaping = false
            shipSpriteInfo!!.escapingTime = 0f // reset escaping time
            shipSpriteInfo!!.waterRippleStateTime = 0f
            if (shipArriveListener != null) shipArriveListener!!.arrive()
            return
        }


        if (shipSpriteInfo!!.pathNodeInfo != null) {
            // When the waypoint is reached, the index advances and this same update already steers
            // toward the next node.
            if (isWaypointReached(dt)) {
                if (shipSpriteInfo!!.waypoint < shipSpriteInfo!!.pathNodeInfo!!.count - 1) {
                    shipSpriteInfo!!.waypoint++
                } else {
                    // Setting the index to count marks arrival for the check above on later
                    // frames.
                    shipSpriteInfo!!.waypoint = shipSpriteInfo!!.pathNodeInfo!!.count
                    shipSpriteInfo!!.isEscaping = false
                    shipSpriteInfo!!.escapingTime = 0f // reset escaping time
                    shipSpriteInfo!!.waterRippleStateTime =
                        0f // water ripple animation's state time reset
                    if (shipArriveListener != null) shipArriveListener!!.arrive()
                    return
                }
            }
        }


        val targetNode = shipSpriteInfo?.pathNodeInfo!!.get(shipSpriteInfo!!.waypoint)
        val targetPosX = targetNode.tilePos.x * 400 + 200f
        val targetPosY = targetNode.tilePos.y * 400 + 200f


        val curr = Vector2(x + originX, y + originY)


        var distVector = Vector2(targetPosX - curr.x, targetPosY - curr.y)
        val distance = sqrt(distVector.x * distVector.x + distVector.y * distVector.y)


        // When the ship is already on the target, division is skipped and the vector stays zero,
        // so the velocity becomes zero rather than NaN.
        if (distance != 0f)
            distVector = Vector2(distVector.x / distance, distVector.y / distance)
        // head for the waypoint at speed meters per second
        body!!.linearVelocity = Vector2(distVector.x * speed, distVector.y * speed)

        val forwardVector = Vector2(MathUtils.cosDeg(this.rotation), MathUtils.sinDeg(this.rotation))

        // atan2 of the cross and dot products gives the signed angle from the current heading to
        // the target direction. At rotation 0 with direction (0, 1), this is atan2(1, 0), which is
        // 90 degrees.
        val radian = atan2(
            ((distVector.y * forwardVector.x) - (distVector.x * forwardVector.y)),
            ((distVector.y * forwardVector.y) + (distVector.x * forwardVector.x))
        )

        val degree = radian * MathUtils.radiansToDegrees
        // A negative turn such as -90 becomes 270, which gives the same heading because the
        // rotation is only read through cos and sin.
        rotate(if (degree < 0f) degree + 360f else degree)


        // move ship based on its body position.
        setOriginBasedPosition(body!!.position.x * 10, body!!.position.y * 10)
        // Keeps the info's copy of the pixel position in step with the sprite.
        shipSpriteInfo!!.originBasedPosition =
            Vector2(body!!.position.x * 10, body!!.position.y * 10)
    }

    // tell if the current ship position has reached its current waypoint based on its speed.
    private fun isWaypointReached(dt: Float): Boolean {
        // The test is a box, not a circle: both axes must lie within the distance moved in one
        // frame, speed * dt * 10 pixels. For example, 20 * (1/60) * 10 is about 3.3 pixels.
        if (abs(tilePos2Pos(shipSpriteInfo?.pathNodeInfo!![shipSpriteInfo!!.waypoint].tilePos).x - x - originX) <= (speed * dt * 10F)) {

            if (abs(tilePos2Pos(shipSpriteInfo!!.pathNodeInfo!![shipSpriteInfo!!.waypoint].tilePos).y - y - originY) <= (speed * dt * 10F)) {
                // Recording the reached node here is what lets getLastWaypointNode find the most
                // recently reached node.
                shipSpriteInfo!!.lastVisitNode = shipSpriteInfo!!.pathNodeInfo!![shipSpriteInfo!!.waypoint]

                return true
            }
            return false
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on shipSpriteInfo, and so does hashCode.
        return other is ShipSprite && shipSpriteInfo == other.shipSpriteInfo
    }

    override fun hashCode(): Int {
        // A sprite without info hashes to 0, and two such sprites compare equal.
        return shipSpriteInfo.hashCode()
    }

    fun getStartTilePos(): Vector2 {
        // Both this method and getDestinationTilePos return a zero vector when no path is set.
        return if ((shipSpriteInfo?.pathNodeInfo) != null) shipSpriteInfo?.pathNodeInfo!!.first().tilePos
        else Vector2()
    }

    fun getDestinationTilePos(): Vector2 {
        return if ((shipSpriteInfo?.pathNodeInfo) != null) shipSpriteInfo?.pathNodeInfo!!.last().tilePos
        else Vector2()
    }

    fun getCurrentWaypointNode(graph: Graph): Node? {
        if (shipSpriteInfo != null) {
            // With 5 nodes and a waypoint of 5 after arrival, the index is clamped to 4.
            val waypointTilePos: NodeInfo? = shipSpriteInfo!!.pathNodeInfo?.let {
                // Once arrived, the waypoint is past the path's end and its last node is current.
                it[minOf(shipSpriteInfo!!.waypoint, it.count - 1)]
            }

            // Nodes are matched by exact Vector2 equality of tile positions. The first match wins,
            // and null means no node has that position.
            for (node in graph.nodes) {
                if (node.tilePos == waypointTilePos!!.tilePos) return node
            }
        }
        return null
    }

    fun getLastWaypointNode(graph: Graph): Node? {
        // In this class lastVisitNode is set only in isWaypointReached, so this returns null until
        // the ship reaches a waypoint.
        val waypointTilePos: NodeInfo? = shipSpriteInfo?.lastVisitNode
        if (waypointTilePos != null) {
            for (node in graph.nodes) {
                if (node.tilePos == waypointTilePos.tilePos) return node
            }
        }
        return null
    }

    // replace the navigation path and start again from its first node
    fun setPath(path: GraphPath<Node>) {
        val nodeInfoPath = DefaultGraphPath<NodeInfo>()
        for (node in path) {
            // Unlike the path-building constructor, this copy keeps each node's dock flag. Only
            // the path and the index are reset; the escape state and the last visited node carry
            // over.
            nodeInfoPath.add(NodeInfo(node.tilePos, node.isDock))
        }
        shipSpriteInfo?.pathNodeInfo = nodeInfoPath
        shipSpriteInfo?.waypoint = 0
    }


    // reverse ship path
    fun reversePath() {
        if ((shipSpriteInfo?.pathNodeInfo) != null) {
            shipSpriteInfo?.pathNodeInfo!!.reverse()
            shipSpriteInfo?.let {
                // Original index i becomes count - 1 - i, so count - w points at the old index w -
                // 1, the node just left. With 5 nodes and waypoint 1, the new waypoint is 4. A
                // waypoint of 0 becomes count, which update treats as arrival, and an arrived ship
                // restarts at 0.
                it.waypoint = it.pathNodeInfo!!.count - shipSpriteInfo?.waypoint!!
            }

            // Logs the reversed nodes, the waypoint and the escape flag under the tag reversePath.
            Gdx.app.log("reversePath", "After reverse path, path nodes are ")
            for (nodeInfo in shipSpriteInfo?.pathNodeInfo!!) {
                Gdx.app.log("reversePath", "$nodeInfo ")
            }
            Gdx.app.log(
                "reversePath",
                "waypoint is ${shipSpriteInfo?.waypoint}"
            )
            Gdx.app.log(
                "reversePath", "isEscaping is ${
                    shipSpriteInfo?.isEscaping
                }"
            )
        }
    }
}

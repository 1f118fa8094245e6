/*
 * Moves a sprite along a path of tile nodes by steering a Box2D body, then places the sprite
 * wherever the body ended up. createBody must run before the sprite moves or stops, because update
 * and the isMoving setter dereference body. draw calls update only when the sprite is visible, not
 * removed, moving and has a path. update advances planeSpriteInfo.waypoint, calls arrive at the
 * second-to-last node and disappear after the last, and writes the body position back into the
 * sprite and its info. Physics units are one tenth of pixel units.
 */
package com.norteto.app.battleship.model

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.World

import com.badlogic.gdx.physics.box2d.BodyDef

import com.badlogic.gdx.physics.box2d.FixtureDef

import com.badlogic.gdx.ai.pfa.GraphPath
import com.badlogic.gdx.ai.pfa.DefaultGraphPath

import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

class PlaneSprite(textureRegion: TextureRegion) : Sprite(textureRegion) {
    var speed = 80f
    var isMoving = true
        set(value) {
            field = value
            // Stopping clears the body's velocity, so body must already exist.
            if (!value) body!!.setLinearVelocity(Vector2())
        }
    var planeSpriteInfo: PlaneSpriteInfo? = null
    var body: Body? = null
    var planeMoveListener: PlaneMoveListener? = null
    var isRemoved = false
    var isVisible = true
    /**
     * A waypoint counts as reached when both axis gaps between the sprite origin and the tile
     * centre are at most speed*deltaTime*10 pixels, for example 80*0.016*10 = 12.8. The reached
     * node is saved as lastVisitNode.
     */
    private fun isWaypointReached(deltaTime: Float): Boolean {
        if (abs(tilePos2Pos((planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes[planeSpriteInfo!!.waypoint].tilePos).x - x - originX) <= speed * deltaTime * 10
            && abs(tilePos2Pos((planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes[planeSpriteInfo!!.waypoint].tilePos).y - y - originY) <= speed * deltaTime * 10
        ) {
            planeSpriteInfo!!.lastVisitNode = (planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes[planeSpriteInfo!!.waypoint]
            return true
        }
        return false
    }

    /**
     * Gives the centre of a 400-pixel tile, so tile (2,1) maps to (1000,600).
     */
    private fun tilePos2Pos(tilePos: Vector2) = Vector2(
        tilePos.x * 400f + 200f,
        tilePos.y * 400f + 200f
    )

    private fun update(deltaTime: Float) {
        // Once waypoint has passed the end, each frame only calls disappear again and does not
        // move.
        if (planeSpriteInfo!!.waypoint >= (planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes.size) {
            planeMoveListener?.disappear()
            return
        }
        if (planeSpriteInfo!!.pathNodeInfo != null) {
            if (isWaypointReached(deltaTime)) {
                // After the last node, waypoint is set to size so later frames take the early
                // return above.
                if (planeSpriteInfo!!.waypoint >= (planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes.size - 1) {
                    planeSpriteInfo!!.waypoint = (planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes.size
                    planeMoveListener?.disappear()
                    return
                }
                // arrive reports the tile of the second-to-last node when that node is reached.
                if (planeSpriteInfo!!.waypoint == (planeSpriteInfo!!.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes.size - 2) {
                    planeMoveListener?.arrive(planeSpriteInfo!!.lastVisitNode?.tilePos!!)
                }
                planeSpriteInfo!!.waypoint++
            }
        }
        val target = (planeSpriteInfo?.pathNodeInfo!! as DefaultGraphPath<NodeInfo>).nodes[planeSpriteInfo!!.waypoint]
        val targetPos = tilePos2Pos(target.tilePos)
        val currentPos = Vector2(x + originX, y + originY)
        val vector = Vector2(
            targetPos.x - currentPos.x,
            targetPos.y - currentPos.y
        )
        val length = sqrt(vector.x * vector.x + vector.y * vector.y)
        // A zero length means the sprite is exactly on the target, so normalising is skipped to
        // avoid dividing by zero.
        if (length != 0f) {
            vector.x /= length
            vector.y /= length
        }
        // Heads for the waypoint at speed physics units per second.
        body!!.setLinearVelocity(vector.x * speed, vector.y * speed)
        // These lines rotate the direction by minus the current rotation, which gives the heading
        // relative to where the sprite faces.
        val cos = MathUtils.cosDeg(rotation)
        val sin = MathUtils.sinDeg(rotation)
        val oldX = vector.x
        vector.x = cos * vector.x + sin * vector.y
        vector.y = cos * vector.y - sin * oldX
        // The relative angle is put in [0,360) and added by rotate. Facing 90 and moving along +x
        // gives (0,-1), so 270 is added and the total wraps to 0.
        val degree =
            (atan2(vector.y, vector.x) * 57.295776f).let { if (it < 0) it + 360 else it }
        rotate(degree)
        // The body position times 10 converts back to pixels for the sprite origin.
        setOriginBasedPosition(body!!.position.x * 10, body!!.position.y * 10)
        planeSpriteInfo!!.originBasedPosition =
            Vector2(body!!.position.x * 10, body!!.position.y * 10)
    }

    /**
     * Creates a dynamic body at the sprite centre divided by 10, with a 40-by-40 box, since
     * setAsBox takes half extents. The fixture's userData points back to this sprite.
     */
    fun createBody(world: World) {
        val bodyDef = BodyDef()
        val position = Vector2(
            x + width / 2,
            y + height / 2
        )
        bodyDef.position.x = position.x / 10f
        bodyDef.position.y = position.y / 10f
        bodyDef.type = BodyDef.BodyType.DynamicBody
        val box2dShape = PolygonShape()
        with(box2dShape) {
            setAsBox(
                20f,
                20f
            )
        }
        val fixtureDef = FixtureDef()
        fixtureDef.shape = box2dShape
        world
            .createBody(bodyDef)
            .also { body = it }
            .createFixture(fixtureDef).apply {
                userData = this@PlaneSprite
            }
        box2dShape.dispose()
    }

    override fun draw(batch: Batch) {
        if (isVisible && !isRemoved) {
            if (planeSpriteInfo?.pathNodeInfo != null && isMoving) update(Gdx.graphics.deltaTime)
            super.draw(batch)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Sprites compare and hash by their info, so two sprites with the same player and
        // createTime are equal.
        return other is PlaneSprite && planeSpriteInfo == other.planeSpriteInfo
    }

    /**
     * Hashes by the info, so it matches equals.
     */
    override fun hashCode(): Int {
        return planeSpriteInfo.hashCode()
    }

    /**
     * Restarts progress at the first node, and does nothing while planeSpriteInfo is null.
     */
    fun setPath(path: GraphPath<NodeInfo>) {
        planeSpriteInfo?.pathNodeInfo = path
        planeSpriteInfo?.waypoint = 0
    }
}

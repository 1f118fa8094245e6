/*
 * Runs one game of Battleship on two 10 × 10 boards, the player's fleet on the left and the
 * opponent's on the right, with the computer or a remote player as the opponent. Construction
 * places the fleets, resize lays out the boards and ship sprites and fills the ship marks, touchUp
 * records the player's shots, and opponentFire picks the computer's shots and resolves them
 * through fireWithTarget. A shot only sets flags such as isWaterExploding or isShipExploding.
 * render plays the explosion and, when it ends, sets needSwitchTurn, needCheckGameOver or
 * needOpponentFire, which the next frame acts on to switch turns, end the game or fire again.
 * Boards are kept as [row][column] Boolean grids while cells travel as (column, row) pairs, with
 * row 0 drawn at the bottom.
 */
package app.battleship

import app.ai.TargetGenerator
import screen.Screen
import app.transition.ScreenTransition
import app.util.UtilityBase
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputAdapter
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout
import com.badlogic.gdx.graphics.g2d.NinePatch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.ScreenUtils
import com.badlogic.gdx.utils.viewport.FitViewport
import com.badlogic.gdx.utils.viewport.ScreenViewport
import com.norteto.app.battleship.model.BattleShipInfo
import com.norteto.app.battleship.model.BattleshipType
import com.norteto.app.battleship.model.RotateDirection
import kotlin.random.Random
import com.badlogic.gdx.utils.Array as GdxArray

/**
 * Acts both as the screen and as an input processor: getInputProcessor places it after the stage,
 * so any touch the back button does not consume reaches touchUp.
 */
class BattleScreen(val game: LauncherGame) : InputAdapter(), Screen {

    /**
     * Keyframe of the explosion now playing; render assigns it just before each draw, so it is
     * never read before it is set.
     */
    lateinit var currentFrame: TextureRegion
    /**
     * Created in show and disposed in dispose; it holds only the back button.
     */
    var stage: Stage? = null
    /**
     * Written by checkAllShipsSunk when a fleet is gone and passed on to onGameComplete.
     */
    var isPlayerWin = false
    /**
     * True while the computer has hit a ship that is still afloat; opponentFire then hunts around
     * lastHitCell instead of taking a fresh target. A sink in fireWithTarget and the give-up
     * branches in opponentFire clear it.
     */
    var isOpponentHitAndNoSink = false
    /**
     * The computer's latest hit on a ship not yet sunk; opponentFire steps outward from it. A miss
     * leaves it as it is, so after a reversal the walk starts again from the same hit.
     */
    var lastHitCell: Pair<Int, Int>? = null
    /**
     * Set when a miss splash finishes; the next render calls switchTurn. The three need flags push
     * work to the frame after an animation, so each frame takes one step.
     */
    var needSwitchTurn = false
    @JvmField
    var shipJustSunk = false
    /**
     * Read by render: it checks whether the side being fired at has lost every ship.
     */
    var needCheckGameOver = false
    /**
     * Set when a computer hit that did not sink finishes animating, so in single player the
     * computer fires again on the next frame.
     */
    var needOpponentFire = false
    /**
     * Set by fireWithTarget when the computer misses while following hitDirection; opponentFire
     * then walks past the hits already made in the new direction and clears it.
     */
    var isDirectionReversed = false
    /**
     * Window size in pixels from resize, used only by the water shader pass; all game layout is in
     * viewport units.
     */
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Size of one board cell in viewport units, set by resize; with the current layout it is 50.2
     * on both axes.
     */
    var cellWidth = 0f
    var cellHeight = 0f
    /**
     * The water background has its own batch and shader, so the custom shader never touches
     * game.batch.
     */
    var waterBatch: SpriteBatch? = null
    var waterShader: ShaderProgram? = null
    lateinit var viewport: FitViewport
    /**
     * Seconds of rendering so far, passed to the water shader as u_time.
     */
    var waterTime = 0f
    var waterUvOffsetTexture: Texture? = null
    var waterDiffuseTexture: Texture? = null
    /**
     * Read from preferences in show and handed to TargetGenerator for fresh targets.
     */
    var difficulty = 0
    lateinit var waterWaveViewport: ScreenViewport
    /**
     * Read from preferences in show; when false an interstitial is preloaded there and shown after
     * a game.
     */
    var isAdsRemoved = false
    /**
     * Bottom edge of both boards in viewport units, 16 after resize.
     */
    var boardY = 0f
    var playerBoardX = 0f
    var opponentBoardX = 0f
    /**
     * statusY and statusSize place the squares above each board that show each ship's length and
     * whether it has sunk.
     */
    var statusY = 0f
    var statusSize = 0f
    @JvmField
    var isWaterExploding = false
    /**
     * True while the hit explosion plays; onHit sets it for hits by either side.
     */
    var isShipExploding = false
    /**
     * Elapsed time of the explosion now playing; reset to zero when it finishes so the next one
     * starts at its first frame.
     */
    var stateTime = 0f

    // Cells are stored as (column, row)
    var currentCell = Pair(-1, -1)
    @JvmField
    var opponentCurrentCell = Pair(-1, -1)
    /**
     * Shared by the filled and line passes in render; each pass sets the colour it needs before
     * drawing.
     */
    val shapeRenderer = ShapeRenderer()
    @JvmField
    var playerShipInfos = GdxArray<BattleShipInfo>()
    @JvmField
    var opponentShipInfos = GdxArray<BattleShipInfo>()
    @JvmField
    var playerTurn = true

    // Marks are indexed as [row][column]
    @JvmField
    val playerShipMarks = Array(10) { Array(10) { false } }
    /**
     * Cells of the opponent's ships. placeFleetAtRandom and initialize replace the array instead
     * of clearing it, so code must read the field each time and not hold on to an old array.
     */
    var opponentShipMarks = Array(10) { Array(10) { false } }
    /**
     * Cells the player has fired at on the opponent's board; touchUp refuses a cell that is
     * already true here.
     */
    val playerFireMarks = Array(10) { Array(10) { false } }
    /**
     * Cells the opponent has fired at on the player's board; the computer's targeting reads it to
     * skip cells already tried.
     */
    @JvmField
    val opponentFireMarks = Array(10) { Array(10) { false } }
    /**
     * The computer's hits on ships not yet sunk, in the order they were made. When a ship sinks
     * its cells are removed, so whatever is left belongs to ships still afloat and
     * generateTargetFromConnectedPoints can return to them.
     */
    val hitCells = ArrayList<Pair<Int, Int>>()
    /**
     * Packed RGBA8888 ints; render builds a Color from them for each square. Both have alpha 0.9,
     * which is why render turns blending on.
     */
    val hitColor = Color.rgba8888(1.0f, 0.5f, 0.0f, 0.9f)
    val missColor = Color.rgba8888(0.341f, 0.345f, 0.455f, 0.9f)
    /**
     * Whether touchUp may take a shot. It is cleared as soon as a shot is taken, and set again
     * when a hit explosion ends on the player's turn or when switchTurn gives the turn to the
     * player.
     */
    var canTouch = true
    /**
     * 18 is the length of the whole fleet, 5 + 4 + 4 + 3 + 2; onHit counts down the side being
     * fired at.
     */
    var playerRemainingCells = 18
    var opponentRemainingCells = 18
    /**
     * Direction the computer is following along a ship it has hit, or None while it has no line
     * yet.
     */
    var hitDirection: RotateDirection

    /**
     * Initializers and init blocks run in the order written, so this block gives hitDirection its
     * value before anything reads it.
     */
    init {
        shapeRenderer.setColor(Color.LIGHT_GRAY)
        hitDirection = RotateDirection.None
        currentCell = Pair(-1, -1)
    }

    /**
     * Each ship type has one sprite per side; layoutShips positions and rotates them, and render
     * draws only the player's five.
     */
    val playerBattleship4Sprite = Sprite(game.battleship4Region)
    val playerBattleship3Sprite = Sprite(game.battleship3Region)
    val playerBattleship2Sprite = Sprite(game.battleship2Region)
    val playerRoundedBattleship4Sprite = Sprite(game.roundedBattleship4Region)
    val playerAircraftCarrierSprite = Sprite(game.aircraftCarrierRegion)
    /**
     * The opponent's sprites are positioned by layoutShips but never drawn in render, so the
     * opponent's fleet stays hidden.
     */
    val opponentBattleship4Sprite = Sprite(game.battleship4Region)
    val opponentBattleship3Sprite = Sprite(game.battleship3Region)
    val opponentBattleship2Sprite = Sprite(game.battleship2Region)
    val opponentRoundedBattleship4Sprite = Sprite(game.roundedBattleship4Region)
    val opponentAircraftCarrierSprite = Sprite(game.aircraftCarrierRegion)
    /**
     * Back button with separate up and down images; its listener receives this screen.
     */
    val backButton = Button(TextureRegionDrawable(game.backUpRegion), TextureRegionDrawable(game.backDownRegion))

    init {
        backButton.addListener(BackButtonListener(this))
    }

    /**
     * Splash for a miss and explosion for a hit; render picks the keyframe from stateTime and
     * stops once isAnimationFinished returns true.
     */
    val waterExplodeAnimation = Animation<TextureRegion>(0.14285715f, game.waterExplodeFrames)
    val explodeAnimation = Animation<TextureRegion>(0.14285715f, game.explodeFrames)
    val labelStyle = Label.LabelStyle()
    val playerNameLabel: Label
    val opponentNameLabel: Label
    val vsLabel: Label

    init {
        // The font belongs to labelStyle and is disposed in dispose; it gets linear filtering
        // because it is drawn scaled to 0.6.
        val font = BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false)
        labelStyle.font = font
        font.region.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
        labelStyle.font.data.setScale(0.6f, 0.6f)
        val white = Color.WHITE
        labelStyle.fontColor = white
        val playerName = game.playerName
        // A null or empty player name falls back to a fixed name; the opponent falls back to the
        // localized computer string.
        playerNameLabel = Label(if (!playerName.isNullOrEmpty()) game.playerName else "Player", labelStyle)
        val opponentName = game.opponentName
        opponentNameLabel = Label(
            if (!opponentName.isNullOrEmpty()) game.opponentName else game.bundle.get("computer"),
            labelStyle
        )
        vsLabel = Label("VS", labelStyle)
        // render draws these sprites after the shot squares, so at alpha 0.6 the squares under a
        // ship still show through.
        playerBattleship2Sprite.setAlpha(0.6f)
        playerBattleship3Sprite.setAlpha(0.6f)
        playerBattleship4Sprite.setAlpha(0.6f)
        playerRoundedBattleship4Sprite.setAlpha(0.6f)
        playerAircraftCarrierSprite.setAlpha(0.6f)
        // No placement screen: the player's fleet is placed at random by the same rules as the
        // computer's, before multiplayer writes it.
        placeFleetAtRandom()
        // placeFleetAtRandom always writes to the opponent fields, so its result is moved to the
        // player and the opponent fields are replaced with empty ones; the next placement then
        // cannot collide with the player's ships. playerShipMarks are not filled here: layoutShips
        // fills them in resize, which must run before the first shot is checked.
        playerShipInfos = opponentShipInfos
        opponentShipInfos = GdxArray()
        opponentShipMarks = Array(10) { Array(10) { false } }
        // Single player: the player fires first and the computer gets its own random fleet.
        if (!game.isMultiplayer) {
            playerNameLabel.color = Color.ORANGE
            opponentNameLabel.color = white
            // Place the computer's ships at random, free positions
            placeFleetAtRandom()
        } else {
            // No shot until the opponent's fleet has arrived (initialize).
            canTouch = false
            game.mobileService?.initRef(this)
            // Player 1 fires first; player 2 starts waiting, with the opponent's name highlighted.
            if (game.isPlayer1) {
                playerTurn = true
                playerNameLabel.color = Color.ORANGE
                opponentNameLabel.color = white
            } else {
                playerTurn = false
                playerNameLabel.color = white
                opponentNameLabel.color = Color.ORANGE
                Gdx.app.log("opponentPlayerFire", "Waiting opponent's fire")
            }
        }
    }

    /** Places five ships at random, free positions: listed in opponentShipInfos, marked in opponentShipMarks. */
    fun placeFleetAtRandom() {
        // Starts from an empty list and fresh marks, so a second call never mixes two fleets.
        opponentShipInfos.clear()
        opponentShipMarks = Array(10) { Array(10) { false } }
        val carrierType = BattleshipType.AircraftCarrier
        var carrierDirection: RotateDirection
        var carrierPosition: Pair<Int, Int>
        do {
            // One of the first four RotateDirection constants and a random anchor, clamped so the
            // ship fits on the board; the loop repeats until tryPlaceShip finds every cell free.
            carrierDirection = RotateDirection.values()[Random.nextInt(4)]
            carrierPosition = clampShipPosition(5, carrierDirection, Pair(Random.nextInt(10), Random.nextInt(10)))
        } while (!tryPlaceShip(5, carrierDirection, carrierPosition))
        // A ship is listed only after its cells are marked, so the list and the marks stay in
        // agreement.
        opponentShipInfos.add(BattleShipInfo(carrierType, carrierPosition, carrierDirection))
        // The same loop places each remaining ship, of 4, 4, 3 and 2 cells, for 18 cells in all.
        val battleship4Type = BattleshipType.Battleship4
        var battleship4Direction: RotateDirection
        var battleship4Position: Pair<Int, Int>
        do {
            battleship4Direction = RotateDirection.values()[Random.nextInt(4)]
            battleship4Position = clampShipPosition(4, battleship4Direction, Pair(Random.nextInt(10), Random.nextInt(10)))
        } while (!tryPlaceShip(4, battleship4Direction, battleship4Position))
        opponentShipInfos.add(BattleShipInfo(battleship4Type, battleship4Position, battleship4Direction))
        val roundedBattleship4Type = BattleshipType.RoundedBattleship4
        var roundedBattleship4Direction: RotateDirection
        var roundedBattleship4Position: Pair<Int, Int>
        do {
            roundedBattleship4Direction = RotateDirection.values()[Random.nextInt(4)]
            roundedBattleship4Position = clampShipPosition(4, roundedBattleship4Direction, Pair(Random.nextInt(10), Random.nextInt(10)))
        } while (!tryPlaceShip(4, roundedBattleship4Direction, roundedBattleship4Position))
        opponentShipInfos.add(BattleShipInfo(roundedBattleship4Type, roundedBattleship4Position, roundedBattleship4Direction))
        val battleship3Type = BattleshipType.Battleship3
        var battleship3Direction: RotateDirection
        var battleship3Position: Pair<Int, Int>
        do {
            battleship3Direction = RotateDirection.values()[Random.nextInt(4)]
            battleship3Position = clampShipPosition(3, battleship3Direction, Pair(Random.nextInt(10), Random.nextInt(10)))
        } while (!tryPlaceShip(3, battleship3Direction, battleship3Position))
        opponentShipInfos.add(BattleShipInfo(battleship3Type, battleship3Position, battleship3Direction))
        val battleship2Type = BattleshipType.Battleship2
        var battleship2Direction: RotateDirection
        var battleship2Position: Pair<Int, Int>
        do {
            battleship2Direction = RotateDirection.values()[Random.nextInt(4)]
            battleship2Position = clampShipPosition(2, battleship2Direction, Pair(Random.nextInt(10), Random.nextInt(10)))
        } while (!tryPlaceShip(2, battleship2Direction, battleship2Position))
        opponentShipInfos.add(BattleShipInfo(battleship2Type, battleship2Position, battleship2Direction))
    }

    /**
     * These helpers read only their arguments and no screen state, so the targeting and placement
     * code can call them with either side's data.
     */
    companion object {
        /** Size of the largest ship that has not been hit yet, at least 1. */
        fun largestUntouchedShipSize(ships: GdxArray<BattleShipInfo>, fireMarks: Array<Array<Boolean>>): Int {
            // Starts at 1, so the caller always gets a positive size even when every floating ship
            // has been hit.
            var maxSize = 1
            for (info in ships) {
                if (info.isSink) {
                    continue
                }
                val cells = shipCells(info)
                var size = cells.size
                // Any fired cell drops the ship to 0, so only untouched ships count. Example: a
                // floating carrier with one hit and an untouched 3-cell ship give 3; if every
                // floating ship has been hit the result stays 1.
                for (cell in cells) {
                    if (fireMarks[cell.second][cell.first]) {
                        size = 0
                        break
                    }
                }
                if (size > maxSize) {
                    maxSize = size
                }
            }
            return maxSize
        }

        /** Smallest number of cells not fired at on any floating ship, 6 if there is none. */
        fun smallestRemainingShipSize(ships: GdxArray<BattleShipInfo>, fireMarks: Array<Array<Boolean>>): Int {
            // 6 is longer than any ship, so it is returned only when no floating ship has an
            // unfired cell.
            var minSize = 6
            for (info in ships) {
                if (info.isSink) {
                    continue
                }
                val cells = shipCells(info)
                var count = 0
                for (cell in cells) {
                    if (!fireMarks[cell.second][cell.first]) {
                        count++
                    }
                }
                // Ships with no unfired cell are skipped. Example: a carrier hit twice leaves 3
                // and an untouched 2-cell ship leaves 2, so the result is 2.
                if (1 <= count && count < minSize) {
                    minSize = count
                }
            }
            return minSize
        }

        @JvmStatic
        fun shipCells(info: BattleShipInfo): Array<Pair<Int, Int>> {
            // Expands a ship from its anchor (column, row) and direction into its cells. Bottom
            // and Left put the extra cell of an even-length ship before the anchor, Top and Right
            // after it; odd-length ships are centred on the anchor either way.
            val cells = ArrayList<Pair<Int, Int>>()
            // An unknown type gets size 0 and so no cells.
            val size = when (info.shipType) {
                BattleshipType.Battleship2 -> 2
                BattleshipType.Battleship3 -> 3
                BattleshipType.Battleship4, BattleshipType.RoundedBattleship4 -> 4
                BattleshipType.AircraftCarrier -> 5
                else -> 0
            }
            val isEven = size % 2 == 0
            when (info.direction) {
                RotateDirection.Bottom -> {
                    // Example: a 4-cell ship anchored at row 5 covers rows 3 to 6 facing Bottom
                    // and rows 4 to 7 facing Top; a 3-cell ship covers rows 4 to 6 either way.
                    val start = info.position.second - (if (isEven) size / 2 else (size - 1) / 2)
                    for (row in start until size + start) {
                        cells.add(Pair(info.position.first, row))
                    }
                }
                RotateDirection.Top -> {
                    val start = info.position.second - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                    for (row in start until size + start) {
                        cells.add(Pair(info.position.first, row))
                    }
                }
                RotateDirection.Left -> {
                    val start = info.position.first - (if (isEven) size / 2 else (size - 1) / 2)
                    for (column in start until size + start) {
                        cells.add(Pair(column, info.position.second))
                    }
                }
                RotateDirection.Right -> {
                    val start = info.position.first - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                    for (column in start until size + start) {
                        cells.add(Pair(column, info.position.second))
                    }
                }
                else -> {}
            }
            // A None direction or an unknown type gives an empty array.
            return cells.toTypedArray()
        }

        /** Moves the ship's anchor so that the whole ship lies on the board. */
        fun clampShipPosition(size: Int, direction: RotateDirection, position: Pair<Int, Int>): Pair<Int, Int> {
            // Moves the anchor along the ship's axis only; the other coordinate is returned as
            // given, and callers pass values in 0..9.
            var x = position.first
            var y = position.second
            val isEven = size % 2 == 0
            when (direction) {
                RotateDirection.Bottom -> {
                    // Bottom, 4 cells: y of 9 or more becomes 8 (rows 6 to 9) and y of 1 or less
                    // becomes 2 (rows 0 to 3). With 5 cells, y of 8 or more becomes 7 and y of 1
                    // or less becomes 2.
                    if (y >= (if (isEven) 11 - size / 2 else 10 - (size - 1) / 2)) {
                        y = if (isEven) 10 - size / 2 else 9 - (size - 1) / 2
                    } else if (y <= (if (isEven) size / 2 else (size - 1) / 2) - 1) {
                        y = (if (isEven) size else size - 1) / 2
                    }
                }
                RotateDirection.Top -> {
                    // Top, 4 cells: y of 8 or more becomes 7 (rows 6 to 9) and y of 0 becomes 1
                    // (rows 0 to 3), one row off from Bottom because the extra cell lies above the
                    // anchor.
                    if (y >= 10 - (if (isEven) size / 2 else (size - 1) / 2)) {
                        y = 9 - (if (isEven) size else size - 1) / 2
                    } else if (y <= (if (isEven) size / 2 - 2 else (size - 1) / 2 - 1)) {
                        y = if (isEven) size / 2 - 1 else (size - 1) / 2
                    }
                }
                RotateDirection.Left -> {
                    // Left uses the Bottom bounds on x, and Right uses the Top bounds.
                    if (x <= (if (isEven) size / 2 else (size - 1) / 2) - 1) {
                        x = (if (isEven) size else size - 1) / 2
                    } else if (x >= (if (isEven) 11 - size / 2 else 10 - (size - 1) / 2)) {
                        x = if (isEven) 10 - size / 2 else 9 - (size - 1) / 2
                    }
                }
                RotateDirection.Right -> {
                    if (x <= (if (isEven) size / 2 - 2 else (size - 1) / 2 - 1)) {
                        x = if (isEven) size / 2 - 1 else (size - 1) / 2
                    } else if (x >= 10 - (if (isEven) size / 2 else (size - 1) / 2)) {
                        x = 9 - (if (isEven) size else size - 1) / 2
                    }
                }
                else -> {}
            }
            return Pair(x, y)
        }
    }

    /** Marks the ship on the opponent's board if all its cells are free and on the board. */
    fun tryPlaceShip(size: Int, direction: RotateDirection, position: Pair<Int, Int>): Boolean {
        // Checks every cell before marking any, so a rejected ship leaves opponentShipMarks
        // unchanged.
        val y = position.second
        val x = position.first
        // The anchor is indexed first, so it must lie on the board; the range checks below reject
        // ships whose other cells would leave it.
        if (opponentShipMarks[y][x]) {
            return false
        }
        val isEven = size % 2 == 0
        when (direction) {
            RotateDirection.Bottom -> {
                val start = y - (if (isEven) size / 2 else (size - 1) / 2)
                // start in 0..10 - size keeps every cell in 0..9. Example: 3 cells facing Bottom
                // at row 9 start at 8, which is above 7, so the ship is rejected.
                if (start in 0..10 - size) {
                    val end = size + start
                    for (row in start until end) {
                        if (opponentShipMarks[row][x]) {
                            return false
                        }
                    }
                    for (row in start until end) {
                        opponentShipMarks[row][x] = true
                    }
                    return true
                }
                return false
            }
            RotateDirection.Top -> {
                val start = y - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                if (start in 0..10 - size) {
                    val end = size + start
                    for (row in start until end) {
                        if (opponentShipMarks[row][x]) {
                            return false
                        }
                    }
                    for (row in start until end) {
                        opponentShipMarks[row][x] = true
                    }
                    return true
                }
                return false
            }
            RotateDirection.Left -> {
                val start = x - (if (isEven) size / 2 else (size - 1) / 2)
                if (start in 0..10 - size) {
                    val end = size + start
                    for (column in start until end) {
                        if (opponentShipMarks[y][column]) {
                            return false
                        }
                    }
                    for (column in start until end) {
                        opponentShipMarks[y][column] = true
                    }
                    return true
                }
                return false
            }
            RotateDirection.Right -> {
                val start = x - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                if (start in 0..10 - size) {
                    val end = size + start
                    for (column in start until end) {
                        if (opponentShipMarks[y][column]) {
                            return false
                        }
                    }
                    for (column in start until end) {
                        opponentShipMarks[y][column] = true
                    }
                    return true
                }
                return false
            }
            else -> throw IllegalArgumentException("Unknown direction.")
        }
    }

    /**
     * Takes the opponent's ships in multiplayer, as the platform service reads them, and marks
     * their cells on the opponent's board. resize lays them out again.
     */
    fun initialize(ships: GdxArray<BattleShipInfo>) {
        // The marks are rebuilt because layoutShips only sets cells and never clears them.
        opponentShipInfos = ships
        opponentShipMarks = Array(10) { Array(10) { false } }
        // Positions the opponent's sprites with the current cell size and fills opponentShipMarks,
        // which touchUp and render read.
        layoutShips(ships, false)
        // Touch opens only now, and only when it is this player's turn.
        canTouch = playerTurn
    }

    /**
     * Checks the side being fired at: the opponent's fleet on the player's turn, the player's
     * otherwise. Any floating ship returns false at once, and an empty list counts as fully sunk.
     * isPlayerWin is written only when the result is true.
     */
    fun checkAllShipsSunk(isPlayerTurn: Boolean): Boolean {
        if (isPlayerTurn) {
            for (info in opponentShipInfos) {
                if (!info.isSink) {
                    return false
                }
            }
            isPlayerWin = true
            return true
        }
        for (info in playerShipInfos) {
            if (!info.isSink) {
                return false
            }
        }
        isPlayerWin = false
        return true
    }

    fun onGameComplete(isPlayerWin: Boolean) {
        game.music?.stop()
        game.mobileService?.logEvent("game_complete", mapOf("isPlayerWin" to (if (isPlayerWin) 1 else 0)))
        // Outside the tiled-map flow the game moves to GameOverScreen with both fleets and both
        // shot grids, then shows an interstitial unless ads have been removed.
        if (!game.isFromTiledMap) {
            val gameOverScreen = GameOverScreen(game, isPlayerWin)
            gameOverScreen.playerShips = playerShipInfos
            gameOverScreen.enemyShips = opponentShipInfos
            gameOverScreen.playerHits = playerFireMarks
            gameOverScreen.enemyHits = opponentFireMarks
            game.changeScreen(gameOverScreen, ScreenTransition.DEFAULT)
            if (!this.isAdsRemoved) {
                game.mobileService?.showInterstitial()
            }
            return
        }
        ShapeRenderer()
        val buttonStyle = TextButton.TextButtonStyle()
        val white = Color.WHITE
        val upDrawable = NinePatchDrawable(NinePatch(Texture(UtilityBase.createRoundedTexture(80, 80, 8, white)), 8, 8, 8, 8))
        val downDrawable = NinePatchDrawable(NinePatch(Texture(UtilityBase.createRoundedTexture(80, 80, 8, Color.LIGHT_GRAY)), 8, 8, 8, 8))
        val smallLabelStyle = Label.LabelStyle()
        val smallFont = BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false)
        smallLabelStyle.font = smallFont
        smallFont.region.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
        smallLabelStyle.font.data.setScale(0.4f, 0.4f)
        smallLabelStyle.fontColor = white
        val largeFont = BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false)
        largeFont.region.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
        largeFont.data.setScale(0.6f, 0.6f)
        val vsLabelStyle = Label.LabelStyle()
        vsLabelStyle.font = game.font
        vsLabelStyle.fontColor = white
        Label("VS", vsLabelStyle)
        Image(game.atlas.findRegion("troop")).pack()
        val flippedTroop = TextureRegion(game.atlas.findRegion("troop"))
        flippedTroop.flip(true, false)
        Image(flippedTroop).pack()
        Label("", smallLabelStyle)
        Label("", smallLabelStyle)
        buttonStyle.font = game.font
        buttonStyle.fontColor = Color.BLACK
        val fightButton = TextButton(game.bundle.get("fight"), buttonStyle)
        fightButton.style.up = upDrawable
        fightButton.style.down = downDrawable
        val retreatButton = TextButton(game.bundle.get("retreat"), buttonStyle)
        retreatButton.style.up = upDrawable
        retreatButton.style.down = downDrawable
        fightButton.addListener(ButtonClickListener(game, true))
        retreatButton.addListener(ButtonClickListener(game, false))
        throw NullPointerException()
    }

    /**
     * Called for every hit by either side; the explosion it starts blocks taps until render
     * finishes it.
     */
    fun onHit(isSink: Boolean) {
        isShipExploding = true
        Gdx.app.log("onHit", (if (playerTurn) "player" else "opponent") + (if (isSink) " sinks a ship" else " hits"))
        // playerTurn decides whose count drops: a shot by the player costs the opponent a cell.
        if (playerTurn) {
            opponentRemainingCells--
        } else {
            playerRemainingCells--
        }
        if (isSink) {
            game.sinkSound.play()
        } else {
            game.hitSound.play()
        }
    }

    /**
     * Prefers cells next to earlier hits; only when none is free does it ask TargetGenerator,
     * passing the largest untouched ship length and the difficulty, and drops any direction being
     * followed.
     */
    fun fireAtRandomTarget() {
        var target = generateTargetFromConnectedPoints()
        if (target == null) {
            val size = largestUntouchedShipSize(playerShipInfos, opponentFireMarks)
            target = TargetGenerator.generateTarget(opponentFireMarks, size, difficulty)
            hitDirection = RotateDirection.None
        }
        fireWithTarget(target)
    }

    /**
     * Resolves one opponent shot against playerShipMarks, updates the hunt state and starts the
     * matching animation. It does not switch turns; render does that when the miss splash ends.
     */
    fun fireWithTarget(target: Pair<Int, Int>) {
        // render reads this to draw the explosion on the player's board.
        opponentCurrentCell = target
        Gdx.app.log("fireWithTarget", "opponentCurrentCell is $opponentCurrentCell")
        val isHit = playerShipMarks[target.second][target.first]
        val fireMarks = opponentFireMarks
        if (isHit) {
            fireMarks[target.second][target.first] = true
            hitCells.add(target)
            lastHitCell = target
            // checkShipSunk and findShipAt look at the player's fleet here because playerTurn is
            // false during opponent shots.
            if (checkShipSunk(target, fireMarks)) {
                isOpponentHitAndNoSink = false
                lastHitCell = null
                hitDirection = RotateDirection.None
                shipJustSunk = true
                // Removes the sunk ship's cells from hitCells by value; any hits left belong to
                // other ships, which generateTargetFromConnectedPoints goes back to.
                hitCells.removeAll(shipCells(findShipAt(target)).toList())
                onHit(true)
            } else {
                // A hit that does not sink keeps the hunt going: when the explosion ends render
                // sets needOpponentFire and opponentFire follows up from lastHitCell.
                isOpponentHitAndNoSink = true
                onHit(false)
            }
        } else {
            fireMarks[target.second][target.first] = true
            // A miss while following a direction sets hitDirection to direction.reverse() and
            // flags the reversal, so opponentFire next walks from lastHitCell over the hits
            // already made. A miss with no direction changes only the marks.
            val direction = hitDirection
            if (direction != RotateDirection.None) {
                hitDirection = direction.reverse()
                isDirectionReversed = true
            }
            isWaterExploding = true
            Gdx.app.log("fireWithTarget", "opponent misses")
            game.missSound.play()
        }
    }

    /** Returns a free neighbour of an earlier hit, or null if there is none. */
    fun generateTargetFromConnectedPoints(): Pair<Int, Int>? {
        // Checks hitCells in insertion order and, for each, the neighbours above (row + 1), below,
        // right and left in that order; the first unfired one is returned. hitDirection becomes
        // that neighbour's direction when playerShipMarks has a ship there and None otherwise, so
        // a miss on it causes no reversal. Example: for a hit at (2, 9) the cell above is off the
        // board, so (2, 8) is taken if unfired.
        for (cell in hitCells) {
            val x = cell.first
            val y = cell.second
            if (y + 1 <= 9 && !opponentFireMarks[y + 1][x]) {
                if (playerShipMarks[y + 1][x]) {
                    hitDirection = RotateDirection.Top
                } else {
                    hitDirection = RotateDirection.None
                }
                Gdx.app.log("generateTargetFromConnectedPoints", "hit direction is $hitDirection")
                return Pair(x, y + 1)
            }
            if (y - 1 >= 0 && !opponentFireMarks[y - 1][x]) {
                if (playerShipMarks[y - 1][x]) {
                    hitDirection = RotateDirection.Bottom
                } else {
                    hitDirection = RotateDirection.None
                }
                Gdx.app.log("generateTargetFromConnectedPoints", "hit direction is $hitDirection")
                return Pair(x, y - 1)
            }
            if (x + 1 <= 9 && !opponentFireMarks[y][x + 1]) {
                if (playerShipMarks[y][x + 1]) {
                    hitDirection = RotateDirection.Right
                } else {
                    hitDirection = RotateDirection.None
                }
                Gdx.app.log("generateTargetFromConnectedPoints", "hit direction is $hitDirection")
                return Pair(x + 1, y)
            }
            if (x - 1 >= 0 && !opponentFireMarks[y][x - 1]) {
                if (playerShipMarks[y][x - 1]) {
                    hitDirection = RotateDirection.Left
                } else {
                    hitDirection = RotateDirection.None
                }
                Gdx.app.log("generateTargetFromConnectedPoints", "hit direction is $hitDirection")
                return Pair(x - 1, y)
            }
        }
        return null
    }

    /** Returns whether the ship at the cell is fully hit and, if so, marks it sunk. */
    fun checkShipSunk(cell: Pair<Int, Int>, fireMarks: Array<Array<Boolean>>): Boolean {
        // findShipAt throws if no ship of the side being fired at covers the cell, so callers pass
        // only cells known to hold a ship.
        val info = findShipAt(cell)
        val cells = shipCells(info)
        var index = 0
        // Any unfired cell means the ship is still afloat; fireMarks must be the grid of the side
        // now firing.
        for (shipCell in cells) {
            if (!fireMarks[shipCell.second][shipCell.first]) {
                return false
            }
        }
        // Finds the same ship in the fired-at side's list by equality and marks it sunk; the
        // iterator only counts entries while index addresses them. The result is true once every
        // cell is fired, whether or not an entry matches.
        if (playerTurn) {
            val iterator = opponentShipInfos.iterator()
            while (iterator.hasNext()) {
                val nextIndex = index + 1
                iterator.next()
                if (info == opponentShipInfos[index]) {
                    opponentShipInfos[index].isSink = true
                    return true
                }
                index = nextIndex
            }
            return true
        }
        val iterator = playerShipInfos.iterator()
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            iterator.next()
            if (info == playerShipInfos[index]) {
                playerShipInfos[index].isSink = true
                break
            }
            index = nextIndex
        }
        return true
    }

    /** Positions the ship sprites and fills the ship marks of one side. */
    fun layoutShips(ships: GdxArray<BattleShipInfo>, isPlayer: Boolean) {
        // Only sets marks and never clears them, so callers reset the grid first whenever the
        // fleet changes.
        var sprite: Sprite? = null
        var size = 0
        for (info in ships) {
            when (info.shipType) {
                BattleshipType.Battleship2 -> {
                    sprite = if (isPlayer) playerBattleship2Sprite else opponentBattleship2Sprite
                    // The sprite is placed unrotated at the anchor column with its bottom one cell
                    // below the anchor row; the origin at half a cell across and 1.5 cells up is
                    // then the centre of the anchor cell, where rotation pivots. Example with
                    // 50.2-unit cells and anchor row 5: the bottom is at 4 × 50.2 + boardY and the
                    // pivot 75.3 above it, the middle of row 5. This depends on cellWidth
                    // equalling cellHeight.
                    sprite.setOrigin(cellWidth / 2, cellWidth * 1.5f)
                    sprite.setBounds(
                        info.position.first.toFloat() * cellWidth + playerBoardX,
                        (info.position.second - 1).toFloat() * cellHeight + boardY,
                        cellWidth,
                        2 * cellHeight
                    )
                    size = 2
                }
                BattleshipType.Battleship3 -> {
                    sprite = if (isPlayer) playerBattleship3Sprite else opponentBattleship3Sprite
                    sprite.setOrigin(cellWidth / 2, cellWidth * 1.5f)
                    sprite.setBounds(
                        info.position.first.toFloat() * cellWidth + playerBoardX,
                        (info.position.second - 1).toFloat() * cellHeight + boardY,
                        cellWidth,
                        3 * cellHeight
                    )
                    size = 3
                }
                BattleshipType.Battleship4 -> {
                    sprite = if (isPlayer) playerBattleship4Sprite else opponentBattleship4Sprite
                    // Four- and five-cell ships start two cells below the anchor, so the 2.5-cell
                    // origin is again the centre of the anchor cell.
                    sprite.setOrigin(cellWidth / 2, cellWidth * 2.5f)
                    sprite.setBounds(
                        info.position.first.toFloat() * cellWidth + playerBoardX,
                        (info.position.second - 2).toFloat() * cellHeight + boardY,
                        cellWidth,
                        4 * cellHeight
                    )
                    size = 4
                }
                BattleshipType.RoundedBattleship4 -> {
                    sprite = if (isPlayer) playerRoundedBattleship4Sprite else opponentRoundedBattleship4Sprite
                    sprite.setOrigin(cellWidth / 2, cellWidth * 2.5f)
                    sprite.setBounds(
                        info.position.first.toFloat() * cellWidth + playerBoardX,
                        (info.position.second - 2).toFloat() * cellHeight + boardY,
                        cellWidth,
                        4 * cellHeight
                    )
                    size = 4
                }
                BattleshipType.AircraftCarrier -> {
                    sprite = if (isPlayer) playerAircraftCarrierSprite else opponentAircraftCarrierSprite
                    sprite.setOrigin(cellWidth / 2, cellWidth * 2.5f)
                    sprite.setBounds(
                        info.position.first.toFloat() * cellWidth + playerBoardX,
                        (info.position.second - 2).toFloat() * cellHeight + boardY,
                        cellWidth,
                        5 * cellHeight
                    )
                    size = 5
                }
                else -> {}
            }
            val isEven = size % 2 == 0
            when (info.direction) {
                RotateDirection.Bottom -> {
                    // The unrotated sprite covers the Bottom cells: a 4-cell ship at row 5 spans
                    // rows 3 to 6, matching start = row − 2 below.
                    sprite!!.rotation = 0.0f
                    val start = info.position.second - (if (isEven) size / 2 else (size - 1) / 2)
                    for (row in start until start + size) {
                        if (isPlayer) {
                            playerShipMarks[row][info.position.first] = true
                        } else {
                            opponentShipMarks[row][info.position.first] = true
                        }
                    }
                }
                RotateDirection.Top -> {
                    // A half turn about the anchor centre moves the extra cell above the anchor,
                    // matching the Top cells.
                    sprite!!.rotation = -180.0f
                    val start = info.position.second - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                    for (row in start until start + size) {
                        if (isPlayer) {
                            playerShipMarks[row][info.position.first] = true
                        } else {
                            opponentShipMarks[row][info.position.first] = true
                        }
                    }
                }
                RotateDirection.Left -> {
                    // libGDX sprite rotation is counter-clockwise in degrees, so −90 swings the
                    // part below the anchor to its left, matching the Left cells; −270 swings it
                    // to the right for Right.
                    sprite!!.rotation = -90.0f
                    val start = info.position.first - (if (isEven) size / 2 else (size - 1) / 2)
                    for (column in start until start + size) {
                        if (isPlayer) {
                            playerShipMarks[info.position.second][column] = true
                        } else {
                            opponentShipMarks[info.position.second][column] = true
                        }
                    }
                }
                RotateDirection.Right -> {
                    sprite!!.rotation = -270.0f
                    val start = info.position.first - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                    for (column in start until start + size) {
                        if (isPlayer) {
                            playerShipMarks[info.position.second][column] = true
                        } else {
                            opponentShipMarks[info.position.second][column] = true
                        }
                    }
                }
                else -> {}
            }
        }
        // Debug output of the opponent's grid: row 9 is printed first so the text reads like the
        // screen, X for a ship cell and O for water.
        if (!isPlayer) {
            var markCount = 0
            for (row in opponentShipMarks) {
                markCount += row.filter { it }.size
            }
            Gdx.app.log("BattleScreen", "opponentShipMarks true has $markCount")
            println("------------------")
            for (row in 0 until 10) {
                for (column in 0 until 10) {
                    print(if (opponentShipMarks[9 - row][column]) "X " else "O ")
                }
                println()
            }
            println(ships)
        }
    }

    /** Computer's move: follows up on a hit ship or fires at a new target. */
    fun opponentFire() {
        // Used only for the computer: render and switchTurn call it in single player alone.
        Gdx.app.log("opponentFire", "isOpponentHitAndNoSink is $isOpponentHitAndNoSink")
        // A ship hit but not sunk is followed from lastHitCell; otherwise the computer fires at a
        // fresh target.
        if (isOpponentHitAndNoSink) {
            // In this class lastHitCell is set on every computer hit and cleared together with
            // isOpponentHitAndNoSink.
            val lastCell = lastHitCell
                ?: throw IllegalArgumentException("Impossible no last hit cell when hit ship without sink.")
            val shipMarks = playerShipMarks
            val fireMarks = opponentFireMarks
            var step = 1
            val x = lastCell.first
            val y = lastCell.second
            // No direction yet: pick a neighbour of the last hit on a line that could still hold
            // the smallest unsunk remainder.
            if (hitDirection == RotateDirection.None) {
                // Count the free cells around the last hit and keep the lines a ship still fits in
                val minSize = smallestRemainingShipSize(playerShipInfos, fireMarks)
                var upCount = 0
                while (y + upCount + 1 <= 9 && !fireMarks[y + upCount + 1][x]) {
                    upCount++
                }
                var downCount = 0
                while (y - downCount - 1 >= 0 && !fireMarks[y - downCount - 1][x]) {
                    downCount++
                }
                var rightCount = 0
                while (x + rightCount + 1 <= 9 && !fireMarks[y][x + rightCount + 1]) {
                    rightCount++
                }
                var leftCount = 0
                while (x - leftCount - 1 >= 0 && !fireMarks[y][x - leftCount - 1]) {
                    leftCount++
                }
                val directions = ArrayList<RotateDirection>()
                // Example: last hit at (4, 4) with rows 5 and 3 already fired gives upCount and
                // downCount of 0; with minSize 2 the vertical line is dropped and only Left or
                // Right can be chosen. A side is added only if it has at least one free cell.
                if (upCount + downCount >= minSize) {
                    if (upCount > 0) {
                        directions.add(RotateDirection.Top)
                    }
                    if (downCount > 0) {
                        directions.add(RotateDirection.Bottom)
                    }
                }
                if (leftCount + rightCount >= minSize) {
                    if (leftCount > 0) {
                        directions.add(RotateDirection.Left)
                    }
                    if (rightCount > 0) {
                        directions.add(RotateDirection.Right)
                    }
                }
                // hitDirection is set only when the chosen neighbour holds one of the player's
                // ships; otherwise it stays None and the next shot chooses again.
                if (directions.isNotEmpty()) {
                    val target: Pair<Int, Int>
                    when (directions.random()) {
                        RotateDirection.Bottom -> {
                            target = Pair(x, y - 1)
                            if (shipMarks[y - 1][x]) {
                                hitDirection = RotateDirection.Bottom
                            }
                        }
                        RotateDirection.Top -> {
                            target = Pair(x, y + 1)
                            if (shipMarks[y + 1][x]) {
                                hitDirection = RotateDirection.Top
                            }
                        }
                        RotateDirection.Left -> {
                            target = Pair(x - 1, y)
                            if (shipMarks[y][x - 1]) {
                                hitDirection = RotateDirection.Left
                            }
                        }
                        RotateDirection.Right -> {
                            target = Pair(x + 1, y)
                            if (shipMarks[y][x + 1]) {
                                hitDirection = RotateDirection.Right
                            }
                        }
                        else -> throw IllegalArgumentException("Impossible alternative direction")
                    }
                    fireWithTarget(target)
                    return
                }
                // No line is long enough for any unsunk remainder, so the computer falls back to a
                // fresh target.
                fireAtRandomTarget()
                return
            }
            // Starts off the board; each of the four direction branches below replaces it.
            var target = Pair(-1, -1)
            when (hitDirection) {
                // Each direction has three cases. After a reversal it walks from lastHitCell over
                // cells that are both ship and fired, aims at the first unfired cell beyond and
                // clears isDirectionReversed. Otherwise it aims at the next cell ahead, or, if
                // that one is fired or off the board, turns round and walks the same way in the
                // opposite direction.
                RotateDirection.Bottom -> {
                    if (isDirectionReversed) {
                        // Example for Bottom after a reversal: with lastHitCell (3, 5) and (3, 4)
                        // already hit, step stops at 2 and (3, 3) is the target if it is unfired.
                        while (y - step >= 0 && shipMarks[y - step][x] && fireMarks[y - step][x]) {
                            step++
                        }
                        if (y - step >= 0 && !fireMarks[y - step][x]) {
                            target = Pair(x, y - step)
                        } else {
                            // With the line blocked at both ends, a free neighbour of any
                            // remaining hit is tried; failing that, the hunt ends and
                            // TargetGenerator supplies a fresh target.
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                        isDirectionReversed = false
                    } else if (y - 1 >= 0 && !fireMarks[y - 1][x]) {
                        target = Pair(x, y - 1)
                    } else {
                        hitDirection = RotateDirection.Top
                        while (y + step <= 9 && shipMarks[y + step][x] && fireMarks[y + step][x]) {
                            step++
                        }
                        if (y + step <= 9 && !fireMarks[y + step][x]) {
                            target = Pair(x, y + step)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                    }
                }
                // Top mirrors Bottom with rows counted upward.
                RotateDirection.Top -> {
                    if (isDirectionReversed) {
                        while (y + step <= 9 && shipMarks[y + step][x] && fireMarks[y + step][x]) {
                            step++
                        }
                        if (y + step <= 9 && !fireMarks[y + step][x]) {
                            target = Pair(x, y + step)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                        isDirectionReversed = false
                    } else if (y + 1 <= 9 && !fireMarks[y + 1][x]) {
                        target = Pair(x, y + 1)
                    } else {
                        hitDirection = RotateDirection.Bottom
                        while (y - step >= 0 && shipMarks[y - step][x] && fireMarks[y - step][x]) {
                            step++
                        }
                        if (y - step >= 0 && !fireMarks[y - step][x]) {
                            target = Pair(x, y - step)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                    }
                }
                // Left and Right do the same along the row.
                RotateDirection.Left -> {
                    if (isDirectionReversed) {
                        while (x - step >= 0 && shipMarks[y][x - step] && fireMarks[y][x - step]) {
                            step++
                        }
                        if (x - step >= 0 && !fireMarks[y][x - step]) {
                            target = Pair(x - step, y)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                        isDirectionReversed = false
                    } else if (x - 1 >= 0 && !fireMarks[y][x - 1]) {
                        target = Pair(x - 1, y)
                    } else {
                        hitDirection = RotateDirection.Right
                        while (x + step <= 9 && shipMarks[y][x + step] && fireMarks[y][x + step]) {
                            step++
                        }
                        if (x + step <= 9 && !fireMarks[y][x + step]) {
                            target = Pair(x + step, y)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                    }
                }
                RotateDirection.Right -> {
                    if (isDirectionReversed) {
                        while (x + step <= 9 && shipMarks[y][x + step] && fireMarks[y][x + step]) {
                            step++
                        }
                        if (x + step <= 9 && !fireMarks[y][x + step]) {
                            target = Pair(x + step, y)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                        isDirectionReversed = false
                    } else if (x + 1 <= 9 && !fireMarks[y][x + 1]) {
                        target = Pair(x + 1, y)
                    } else {
                        hitDirection = RotateDirection.Left
                        while (x - step >= 0 && shipMarks[y][x - step] && fireMarks[y][x - step]) {
                            step++
                        }
                        if (x - step >= 0 && !fireMarks[y][x - step]) {
                            target = Pair(x - step, y)
                        } else {
                            generateTargetFromConnectedPoints()?.let { target = it } ?: run {
                                val size = largestUntouchedShipSize(playerShipInfos, fireMarks)
                                target = TargetGenerator.generateTarget(fireMarks, size, difficulty)
                                hitDirection = RotateDirection.None
                                lastHitCell = null
                                isOpponentHitAndNoSink = false
                            }
                        }
                    }
                }
                else -> {}
            }
            // fireWithTarget updates hitCells, lastHitCell and the direction from the outcome of
            // this shot.
            fireWithTarget(target)
        } else {
            fireAtRandomTarget()
        }
    }

    /** Finds the ship of the side being fired at that covers the cell. */
    fun findShipAt(cell: Pair<Int, Int>): BattleShipInfo {
        // Searches the fleet of the side being fired at, chosen by playerTurn, recomputing each
        // ship's cells with the same formulas as shipCells; the first ship that covers the cell is
        // returned.
        val ships = if (playerTurn) opponentShipInfos else playerShipInfos
        var found: BattleShipInfo? = null
        var size = 0
        for (info in ships) {
            // An unknown type keeps the previous ship's size.
            size = when (info.shipType) {
                BattleshipType.Battleship2 -> 2
                BattleshipType.Battleship3 -> 3
                BattleshipType.Battleship4, BattleshipType.RoundedBattleship4 -> 4
                BattleshipType.AircraftCarrier -> 5
                else -> size
            }
            val isEven = size % 2 == 0
            var isMatch = false
            when (info.direction) {
                RotateDirection.Bottom -> {
                    val start = info.position.second - (if (isEven) size / 2 else (size - 1) / 2)
                    for (row in start until start + size) {
                        if (cell == Pair(info.position.first, row)) {
                            isMatch = true
                            break
                        }
                    }
                }
                RotateDirection.Top -> {
                    val start = info.position.second - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                    for (row in start until start + size) {
                        if (cell == Pair(info.position.first, row)) {
                            isMatch = true
                            break
                        }
                    }
                }
                RotateDirection.Left -> {
                    val start = info.position.first - (if (isEven) size / 2 else (size - 1) / 2)
                    for (column in start until start + size) {
                        if (cell == Pair(column, info.position.second)) {
                            isMatch = true
                            break
                        }
                    }
                }
                RotateDirection.Right -> {
                    val start = info.position.first - (if (isEven) size / 2 - 1 else (size - 1) / 2)
                    for (column in start until start + size) {
                        if (cell == Pair(column, info.position.second)) {
                            isMatch = true
                            break
                        }
                    }
                }
                // A ship facing None throws instead of matching nothing.
                RotateDirection.None -> throw IllegalArgumentException("Unknown direction.")
                else -> {}
            }
            if (isMatch) {
                found = info
            }
            if (found != null) {
                break
            }
        }
        // A cell with no covering ship is an error whose message carries the state needed to trace
        // it.
        return found ?: error(
            "There is no ship in this point. isMultiplayer: ${game.isMultiplayer}, current point is $cell, playerTurn: $playerTurn, shipInfos are $ships"
        )
    }

    /**
     * Flips the turn, opens or closes touch and highlights whoever fires next. On the computer's
     * turn it fires at once; in multiplayer it reports the turn to the mobile service instead.
     */
    fun switchTurn() {
        playerTurn = !playerTurn
        if (playerTurn) {
            canTouch = true
            if (game.isMultiplayer) {
                game.mobileService?.setTurnInRef(true)
            }
            playerNameLabel.color = Color.ORANGE
            opponentNameLabel.color = Color.WHITE
        } else {
            canTouch = false
            if (game.isMultiplayer) {
                game.mobileService?.setTurnInRef(false)
            } else {
                // opponentFire only sets flags and plays a sound, so render carries the shot on in
                // later frames.
                opponentFire()
            }
            playerNameLabel.color = Color.WHITE
            opponentNameLabel.color = Color.ORANGE
        }
    }

    /**
     * Releases what this screen created; game.batch, the sounds and the music are not disposed
     * here.
     */
    override fun dispose() {
        shapeRenderer.dispose()
        stage?.dispose()
        labelStyle.font.dispose()
        waterShader?.dispose()
        waterUvOffsetTexture?.dispose()
        waterDiffuseTexture?.dispose()
        waterBatch?.dispose()
    }

    /**
     * Turns a tap on the opponent's board into the player's shot. Taps while an explosion plays,
     * while touch is closed or outside the board change nothing, and the event is reported as
     * handled either way.
     */
    override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        if (!isWaterExploding && !isShipExploding && canTouch) {
            // Screen pixels are mapped through the FitViewport into the 1136 × 640 world, so they
            // compare directly with the board bounds.
            val touch = viewport.unproject(Vector2(screenX * 1.0f, screenY * 1.0f))
            val touchX = touch.x
            val touchY = touch.y
            if (opponentBoardX <= touchX && touchX < cellWidth * 10 + opponentBoardX) {
                if (boardY <= touchY && touchY < cellHeight * 10 + boardY) {
                    // Closes touch at once so a second tap cannot fire before this shot's
                    // animation starts.
                    canTouch = false
                    // Example: a tap at world (708, 116) gives column (708 − 608) / 50.2 = 1 and
                    // row (116 − 16) / 50.2 = 1 after truncation.
                    currentCell = Pair(((touchX - opponentBoardX) / cellWidth).toInt(), ((touchY - boardY) / cellHeight).toInt())
                    if (currentCell != Pair(-1, -1)) {
                        val fireMarks = playerFireMarks
                        // A cell already fired at is no shot: touch opens again and the player may
                        // tap another cell.
                        if (!fireMarks[currentCell.second][currentCell.first]) {
                            fireMarks[currentCell.second][currentCell.first] = true
                            Gdx.app.log("touchUp", "currentCell is $currentCell")
                            // A hit keeps the player's turn, and render opens touch again when the
                            // explosion ends. checkShipSunk looks at the opponent's fleet because
                            // playerTurn is true.
                            if (opponentShipMarks[currentCell.second][currentCell.first]) {
                                if (checkShipSunk(currentCell, fireMarks)) {
                                    onHit(true)
                                    shipJustSunk = true
                                    // In multiplayer the move is sent in every outcome, after the
                                    // local result is known.
                                    if (game.isMultiplayer) {
                                        game.mobileService?.moveUpdate(currentCell.first, currentCell.second)
                                    }
                                } else {
                                    onHit(false)
                                    if (game.isMultiplayer) {
                                        game.mobileService?.moveUpdate(currentCell.first, currentCell.second)
                                    }
                                }
                            } else {
                                // A miss plays the splash; when it ends render switches the turn.
                                isWaterExploding = true
                                Gdx.app.log("touchUp", "player misses")
                                game.missSound.play()
                                if (game.isMultiplayer) {
                                    game.mobileService?.moveUpdate(currentCell.first, currentCell.second)
                                }
                            }
                        } else {
                            canTouch = true
                        }
                    }
                }
            }
            return true
        }
        return true
    }

    /**
     * Draws the water, the stage, shot squares, fleet indicators, grid lines, the player's ships
     * and the names, then moves the turn state on. Each pending flag is handled alone and returns
     * early, so at most one of switching, checking for game over or computer firing happens per
     * frame.
     */
    override fun render(delta: Float) {
        waterTime += delta
        ScreenUtils.clear(0.303f, 0.467f, 0.733f, 1.0f, false)
        // Animated water background
        waterBatch!!.shader = waterShader
        // The water pass uses a pixel-sized ScreenViewport, so the texture covers the whole
        // window, including any letterbox bars around the FitViewport.
        waterWaveViewport.apply(true)
        waterBatch!!.projectionMatrix = waterWaveViewport.camera?.combined
        waterBatch!!.begin()
        // The offset texture goes on unit 1 and the shader's sampler points there; unit 0 is made
        // active again because the batch binds the texture it draws to the active unit.
        waterUvOffsetTexture!!.bind(1)
        waterBatch!!.shader!!.setUniformi("texture_offset_uv", 1)
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0)
        waterBatch!!.shader!!.setUniformf("u_time", waterTime)
        waterBatch!!.shader!!.setUniformf("shadow_color", Color(0.141f, 0.184f, 0.557f, 1.0f))
        // tile_factor grows with the window width: 27 at 800 pixels, 54 at 1600.
        waterBatch!!.shader!!.setUniformf("tile_factor", screenWidth / 800.0f * 27.0f)
        waterBatch!!.shader!!.setUniformf("aspect_ratio", screenHeight * 1.0f / screenWidth)
        waterBatch!!.shader!!.setUniformf("texture_offset_scale", 1.0f, 0.5f)
        waterBatch!!.shader!!.setUniformf("texture_offset_height", 0.04f)
        waterBatch!!.shader!!.setUniformf("texture_offset_time_scale", 0.03f)
        waterBatch!!.shader!!.setUniformf("sine_time_scale", 1.0f)
        waterBatch!!.shader!!.setUniformf("sine_offset_scale", 0.4f, 1.4f)
        waterBatch!!.shader!!.setUniformf("sine_wave_size", 0.06f)
        waterBatch!!.draw(waterDiffuseTexture, 0f, 0f, screenWidth * 1.0f, screenHeight * 1.0f)
        waterBatch!!.end()
        // Clearing the shader returns the batch to its default shader before its next use.
        waterBatch!!.shader = null

        // Game drawing switches to the FitViewport world; the shape renderer and game.batch both
        // take its camera.
        viewport.apply(true)
        shapeRenderer.projectionMatrix = viewport.camera?.combined
        game.batch.projectionMatrix = viewport.camera?.combined
        stage?.act(delta)
        stage?.draw()
        // Blending is needed for the 0.9 alpha of the hit and miss colours.
        Gdx.gl.glEnable(GL20.GL_BLEND)
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA)
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled)
        // Shots of the player on the opponent's board
        for (row in playerFireMarks.indices) {
            for (column in 0 until playerFireMarks[0].size) {
                if (playerFireMarks[row][column]) {
                    // Hit or miss is read from the fired-at side's ship marks, not stored with the
                    // shot.
                    if (opponentShipMarks[row][column]) {
                        shapeRenderer.color.set(Color(hitColor))
                    } else {
                        shapeRenderer.color.set(Color(missColor))
                    }
                    shapeRenderer.rect(column * cellWidth + opponentBoardX, row * cellHeight + boardY, cellWidth, cellHeight)
                }
            }
        }
        // Shots of the opponent on the player's board
        for (row in opponentFireMarks.indices) {
            for (column in 0 until opponentFireMarks[0].size) {
                if (opponentFireMarks[row][column]) {
                    if (playerShipMarks[row][column]) {
                        shapeRenderer.color.set(Color(hitColor))
                    } else {
                        shapeRenderer.color.set(Color(missColor))
                    }
                    shapeRenderer.rect(column * cellWidth + playerBoardX, row * cellHeight + boardY, cellWidth, cellHeight)
                }
            }
        }
        // Sunk ships are drawn as filled squares in the hit colour; ships afloat get outlines in
        // the line pass below.
        shapeRenderer.color.set(Color(hitColor))
        // Filled indicators for sunk ships
        var shipSize = 0
        var index = 0
        // Sorting by shipType keeps each ship's column in the same place whatever the list order.
        // Each ship is a column of squares, one per cell, statusSize + 2 apart vertically and
        // statusSize + 4 apart horizontally; the opponent's columns start at the left edge of its
        // board.
        for (info in opponentShipInfos.sortedWith(compareBy { it.shipType })) {
            if (info.isSink) {
                shipSize = when (info.shipType) {
                    BattleshipType.Battleship2 -> 2
                    BattleshipType.Battleship3 -> 3
                    BattleshipType.Battleship4, BattleshipType.RoundedBattleship4 -> 4
                    BattleshipType.AircraftCarrier -> 5
                    else -> shipSize
                }
                for (part in 0 until shipSize) {
                    shapeRenderer.rect((4 + statusSize) * index + opponentBoardX, (2 + statusSize) * part + statusY, statusSize, statusSize)
                }
            }
            index++
        }
        index = 0
        for (info in playerShipInfos.sortedWith(compareBy { it.shipType })) {
            if (info.isSink) {
                shipSize = when (info.shipType) {
                    BattleshipType.Battleship2 -> 2
                    BattleshipType.Battleship3 -> 3
                    BattleshipType.Battleship4, BattleshipType.RoundedBattleship4 -> 4
                    BattleshipType.AircraftCarrier -> 5
                    else -> shipSize
                }
                for (part in 0 until shipSize) {
                    val boardRight = cellWidth * 10 + playerBoardX
                    // The player's columns are counted back from the right edge of the player's
                    // board; with five ships and statusSize 18, index 4 ends at the edge and index
                    // 0 starts 106 units to the left of it.
                    shapeRenderer.rect(boardRight - (4 + statusSize) * (4 - index) - statusSize, (2 + statusSize) * part + statusY, statusSize, statusSize)
                }
            }
            index++
        }
        shapeRenderer.end()
        // The second pass draws outlines: 11 lines per axis enclose all ten cells of each board.
        Gdx.gl.glLineWidth(2.0f)
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line)
        shapeRenderer.setColor(Color.LIGHT_GRAY)
        // Grid lines of both boards
        for (line in 0 until 11) {
            val playerLineY = cellHeight * line + boardY
            shapeRenderer.line(playerBoardX, playerLineY, cellWidth * 10 + playerBoardX, playerLineY)
            val playerLineX = cellWidth * line + playerBoardX
            shapeRenderer.line(playerLineX, boardY, playerLineX, cellHeight * 10 + boardY)
            val opponentLineY = cellHeight * line + boardY
            shapeRenderer.line(opponentBoardX, opponentLineY, cellWidth * 10 + opponentBoardX, opponentLineY)
            val opponentLineX = line * cellWidth + opponentBoardX
            shapeRenderer.line(opponentLineX, boardY, opponentLineX, 10 * cellHeight + boardY)
        }
        shapeRenderer.setColor(Color.WHITE)
        // Outlined indicators for ships still afloat
        index = 0
        // Same positions as the filled squares, so a ship's column turns from outline to fill when
        // it sinks.
        for (info in opponentShipInfos.sortedWith(compareBy { it.shipType })) {
            if (!info.isSink) {
                shipSize = when (info.shipType) {
                    BattleshipType.Battleship2 -> 2
                    BattleshipType.Battleship3 -> 3
                    BattleshipType.Battleship4, BattleshipType.RoundedBattleship4 -> 4
                    BattleshipType.AircraftCarrier -> 5
                    else -> shipSize
                }
                for (part in 0 until shipSize) {
                    shapeRenderer.rect((4 + statusSize) * index + opponentBoardX, (2 + statusSize) * part + statusY, statusSize, statusSize)
                }
            }
            index++
        }
        index = 0
        for (info in playerShipInfos.sortedWith(compareBy { it.shipType })) {
            if (!info.isSink) {
                shipSize = when (info.shipType) {
                    BattleshipType.Battleship2 -> 2
                    BattleshipType.Battleship3 -> 3
                    BattleshipType.Battleship4, BattleshipType.RoundedBattleship4 -> 4
                    BattleshipType.AircraftCarrier -> 5
                    else -> shipSize
                }
                for (part in 0 until shipSize) {
                    val boardRight = cellWidth * 10 + playerBoardX
                    shapeRenderer.rect(boardRight - (4 + statusSize) * (4 - index) - statusSize, (2 + statusSize) * part + statusY, statusSize, statusSize)
                }
            }
            index++
        }
        shapeRenderer.end()
        Gdx.gl.glDisable(GL20.GL_BLEND)

        game.batch.begin()
        playerBattleship2Sprite.draw(game.batch)
        playerBattleship3Sprite.draw(game.batch)
        playerBattleship4Sprite.draw(game.batch)
        playerRoundedBattleship4Sprite.draw(game.batch)
        playerAircraftCarrierSprite.draw(game.batch)
        // The labels are drawn straight with game.batch, not through the stage, at the positions
        // set in resize.
        playerNameLabel.draw(game.batch, 1.0f)
        opponentNameLabel.draw(game.batch, 1.0f)
        vsLabel.draw(game.batch, 1.0f)
        // needSwitchTurn comes from a finished miss splash and needCheckGameOver from a finished
        // sinking explosion. On the player's turn a game that is still running just returns,
        // because touch was already opened when the explosion ended.
        if (playerTurn) {
            if (needSwitchTurn) {
                needSwitchTurn = false
                game.batch.end()
                switchTurn()
                return
            }
            if (needCheckGameOver) {
                needCheckGameOver = false
                if (checkAllShipsSunk(playerTurn)) {
                    game.batch.end()
                    onGameComplete(isPlayerWin)
                    return
                }
                game.batch.end()
                return
            }
        } else {
            if (needSwitchTurn) {
                needSwitchTurn = false
                game.batch.end()
                switchTurn()
                return
            }
            // On the computer's turn a sink that does not end the game lets the computer fire
            // again at once in single player.
            if (needCheckGameOver) {
                needCheckGameOver = false
                game.batch.end()
                if (checkAllShipsSunk(playerTurn)) {
                    onGameComplete(isPlayerWin)
                } else if (!game.isMultiplayer) {
                    opponentFire()
                }
                return
            }
            // Set after a computer hit that did not sink, so the computer keeps firing.
            if (needOpponentFire) {
                needOpponentFire = false
                game.batch.end()
                if (!game.isMultiplayer) {
                    opponentFire()
                }
                return
            }
        }
        // The explosion is drawn on the opponent's board at the player's last shot, or on the
        // player's board at the opponent's last shot.
        if (isWaterExploding) {
            stateTime += delta
            currentFrame = waterExplodeAnimation.getKeyFrame(stateTime)
            val column = (if (playerTurn) currentCell else opponentCurrentCell).first
            val row = (if (playerTurn) currentCell else opponentCurrentCell).second
            val boardX = if (playerTurn) opponentBoardX else playerBoardX
            game.batch.draw(currentFrame, column.toFloat() * cellWidth + boardX, row * cellHeight + boardY, cellWidth, cellHeight)
            if (waterExplodeAnimation.isAnimationFinished(stateTime)) {
                stateTime = 0.0f
                isWaterExploding = false
                // A miss hands over the turn, one frame later.
                needSwitchTurn = true
            }
        } else if (isShipExploding) {
            stateTime += delta
            currentFrame = explodeAnimation.getKeyFrame(stateTime)
            val column = (if (playerTurn) currentCell else opponentCurrentCell).first
            val row = (if (playerTurn) currentCell else opponentCurrentCell).second
            val boardX = if (playerTurn) opponentBoardX else playerBoardX
            game.batch.draw(currentFrame, column.toFloat() * cellWidth + boardX, row * cellHeight + boardY, cellWidth, cellHeight)
            if (explodeAnimation.isAnimationFinished(stateTime)) {
                stateTime = 0.0f
                isShipExploding = false
                // After a hit the player may tap again; a sink is first checked for game over, and
                // on the computer's turn a plain hit queues its next shot.
                if (playerTurn) {
                    canTouch = true
                }
                if (shipJustSunk) {
                    shipJustSunk = false
                    needCheckGameOver = true
                } else if (!playerTurn) {
                    needOpponentFire = true
                }
            }
        }
        game.batch.end()
    }

    override fun getInputProcessor(): InputProcessor {
        // Stage first, so the back button handles its own touches before touchUp sees them.
        return InputMultiplexer(stage, this)
    }

    override fun pause() {}

    override fun resume() {}

    /**
     * Creates the viewports and the GPU resources; resize uses viewport and waterWaveViewport and
     * so needs them created here first.
     */
    override fun show() {
        if (!game.music!!.isPlaying) {
            game.music?.play()
        }
        // All game layout uses this 1136 × 640 world, scaled to fit the window.
        viewport = FitViewport(1136.0f, 640.0f)
        waterWaveViewport = ScreenViewport()
        shapeRenderer.setColor(Color.LIGHT_GRAY)
        waterBatch = SpriteBatch()
        // Reuses the default SpriteBatch vertex shader with the water fragment shader.
        val vertexShader = waterBatch!!.shader.vertexShaderSource
        val fragmentShader = Gdx.files.internal("water_with_shadow.frag").readString()
        val shader = ShaderProgram(vertexShader, fragmentShader)
        waterShader = shader
        // A failed compile is only printed; render still uses the program.
        if (!shader.isCompiled) {
            println(shader.log)
        }
        val diffuseTexture = Texture(Gdx.files.internal("water_diffuse.png"))
        waterDiffuseTexture = diffuseTexture
        diffuseTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat)
        waterUvOffsetTexture = Texture(Gdx.files.internal("water_uv_offset.png"))
        val newStage = Stage(viewport)
        stage = newStage
        newStage.addActor(backButton)
        val preferences = Gdx.app.getPreferences(LauncherGame.PREFERENCES_NAME)
        // Difficulty and ad state are read again each time the screen is shown.
        difficulty = preferences.getInteger("difficulty", 0)
        isAdsRemoved = preferences.getBoolean("isAdsRemoved", false)
        if (!isAdsRemoved) {
            val service = game.mobileService
            // Loads an interstitial ahead of time so onGameComplete can show one.
            if (service != null && !service.isInterstitialLoaded()) {
                service.loadInterstitialAd()
            }
        }
    }

    /**
     * Lays out both boards in world units. The numbers depend only on the fixed 1136 × 640 world,
     * so the window size matters only to the viewports and the water shader.
     */
    override fun resize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        viewport.update(width, height, true)
        waterWaveViewport.update(width, height, true)
        boardY = 16.0f
        statusSize = 18.0f
        val gridCount = 10f
        // (624 − 122) / 10 = 50.2 units per cell, so each board is 502 units square.
        val cellSize = (624.0f - 122) / gridCount
        cellWidth = cellSize
        cellHeight = cellSize
        // The player's board spans 26 to 528 and the opponent's 608 to 1110, leaving an 80-unit
        // gap where the VS label starts at 568.
        playerBoardX = 528.0f - cellSize * gridCount
        opponentBoardX = 608.0f
        backButton.setSize(37.0f, 60.0f)
        // Must run after the cell size and board positions are set; it also fills the ship marks
        // that the first shot needs.
        layoutShips(playerShipInfos, true)
        layoutShips(opponentShipInfos, false)
        val opponentNameLayout = GlyphLayout(labelStyle.font, opponentNameLabel.text)
        // Names sit on the top edge of the boards at 16 + 502 = 518, and the status squares start
        // 8 units higher at 526.
        val nameY = cellHeight * gridCount + boardY
        statusY = 8 + nameY
        playerNameLabel.setPosition(playerBoardX, nameY)
        // The opponent's name is right-aligned to its board's right edge using the measured text
        // width.
        opponentNameLabel.setPosition(cellWidth * gridCount + opponentBoardX - opponentNameLayout.width, cellHeight * gridCount + boardY)
        vsLabel.setPosition(568.0f, cellHeight * gridCount + boardY)
        // The back button sits 16 units below the top of the 640-unit world: y = 624 − 60 = 564.
        backButton.setPosition(16.0f, 624.0f - backButton.height)
    }

    override fun hide() {
        // Clears the input processor so this screen stops receiving touches once hidden.
        Gdx.input.inputProcessor = null
    }
}

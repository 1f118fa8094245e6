/*
 * Shows the end of a battle. The constructor builds the parts that need no layout (grids, sprites,
 * labels, buttons), then show creates the viewport, shape renderer and stage. resize computes the
 * board geometry and places ships from playerShips and enemyShips, so those lists must be filled
 * before the first resize. Each frame, render fills the shot squares from the hit grids checked
 * against the ship grids, draws the grid lines, then ships and labels with the game's batch, then
 * the stage's buttons. The order show, resize, render is required, since render and dispose use
 * objects that show creates.
 */
package app.battleship;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.RotateDirection;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import screen.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import app.util.UtilityBase;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Array.ArrayIterator;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Result screen showing both 10x10 boards with every ship revealed, the shot markers, a win or
 * lose label and two buttons. The enemy board is on the left and the player's board is on the
 * right.
 */
public final class GameOverScreen implements Screen {
    /**
     * Supplies the shared batch, font, string bundle and ship texture regions from which the
     * sprites and labels are built.
     */
    public final LauncherGame game;
    /**
     * Only chooses the result label's text.
     */
    public final boolean won;

    /**
     * Raw libGDX Arrays whose elements loadBattleships casts to BattleShipInfo. They are read
     * again on every resize, so ships added after a resize appear only at the next one.
     */
    public Array playerShips = new Array();
    public Array enemyShips = new Array();

    /**
     * Grids are indexed [row][column]. playerHits is checked against enemyShipCells and drawn on
     * the left board; enemyHits is checked against playerShipCells and drawn on the right board.
     */
    public Boolean[][] playerHits;

    public Boolean[][] enemyHits;

    /**
     * Filled only by loadBattleships and never cleared; final fixes the array reference, not its
     * contents.
     */
    public final Boolean[][] playerShipCells;

    public final Boolean[][] enemyShipCells;

    /**
     * Packed RGBA8888 ints, unpacked by drawHits into a Color for every square it fills.
     */
    public final int hitColor;
    public final int missColor;

    /**
     * These three stay null until show runs, and every later show replaces them.
     */
    public FitViewport viewport;
    public ShapeRenderer shapeRenderer;
    public Stage stage;

    public final Sprite playerBattleship4;

    public final Sprite playerBattleship3;

    public final Sprite playerBattleship2;

    public final Sprite playerRoundedBattleship4;

    public final Sprite playerAircraftCarrier;

    public final Sprite enemyBattleship4;

    public final Sprite enemyBattleship3;

    public final Sprite enemyBattleship2;

    public final Sprite enemyRoundedBattleship4;

    public final Sprite enemyAircraftCarrier;

    /**
     * Cell size and board origins are in world units and stay zero until resize sets them.
     */
    public float cellWidth;

    public float cellHeight;

    public float leftBoardX;

    public float rightBoardX;

    /**
     * The shared bottom edge of both boards. Row 0 is the bottom row, because drawHits adds the
     * row times cellHeight to this value.
     */
    public float boardY;

    public final Label enemyLabel;

    public final Label playerLabel;

    public final Label resultLabel;

    public final TextButton playAgainButton;

    public final TextButton mainPageButton;

    /**
     * The constructor creates Textures, so it must run on the thread that owns the GL context.
     */
    public GameOverScreen(LauncherGame game, boolean won) {
        super();
        this.game = game;
        this.won = won;
        // Every cell starts as Boolean.FALSE rather than null, because drawHits unboxes each entry
        // and a null would throw NullPointerException.
        Boolean[][] grid = new Boolean[10][];
        for (int row = 0; row < 10; row++) {
            Boolean[] cells = new Boolean[10];
            for (int column = 0; column < 10; column++) {
                cells[column] = Boolean.FALSE;
            }
            grid[row] = cells;
        }
        // grid gets a new array before each fill, so the four grids share no rows and a write to
        // one never shows in another.
        playerHits = grid;
        grid = new Boolean[10][];
        for (int row = 0; row < 10; row++) {
            Boolean[] cells = new Boolean[10];
            for (int column = 0; column < 10; column++) {
                cells[column] = Boolean.FALSE;
            }
            grid[row] = cells;
        }
        enemyHits = grid;
        grid = new Boolean[10][];
        for (int row = 0; row < 10; row++) {
            Boolean[] cells = new Boolean[10];
            for (int column = 0; column < 10; column++) {
                cells[column] = Boolean.FALSE;
            }
            grid[row] = cells;
        }
        playerShipCells = grid;
        grid = new Boolean[10][];
        for (int row = 0; row < 10; row++) {
            Boolean[] cells = new Boolean[10];
            for (int column = 0; column < 10; column++) {
                cells[column] = Boolean.FALSE;
            }
            grid[row] = cells;
        }
        enemyShipCells = grid;
        // rgba8888 packs the four float components into one int, 8 bits each.
        hitColor = Color.rgba8888(1.0F, 0.5F, 0.0F, 0.8F);
        missColor = Color.rgba8888(0.341F, 0.345F, 0.455F, 0.8F);
        // Each side gets its own Sprite over the shared texture, so the two boards can hold
        // different bounds and rotations for the same ship type.
        playerBattleship4 = new Sprite(game.battleship4Region);
        playerBattleship3 = new Sprite(game.battleship3Region);
        playerBattleship2 = new Sprite(game.battleship2Region);
        playerRoundedBattleship4 = new Sprite(game.roundedBattleship4Region);
        playerAircraftCarrier = new Sprite(game.aircraftCarrierRegion);
        enemyBattleship4 = new Sprite(game.battleship4Region);
        enemyBattleship3 = new Sprite(game.battleship3Region);
        enemyBattleship2 = new Sprite(game.battleship2Region);
        enemyRoundedBattleship4 = new Sprite(game.roundedBattleship4Region);
        enemyAircraftCarrier = new Sprite(game.aircraftCarrierRegion);
        Pixmap pixmap = UtilityBase.createRoundedTexture(80, 80, 8, Color.WHITE);
        Texture texture = new Texture(pixmap);
        // The Texture holds its own uploaded pixels, so the Pixmap can be freed at once.
        pixmap.dispose();
        // The 8-pixel nine-patch borders match the 8-pixel corner radius, so the corners keep
        // their shape when the button is stretched to 300x80.
        NinePatch patch = new NinePatch(texture, 8, 8, 8, 8);
        NinePatchDrawable patchSprite = new NinePatchDrawable(patch);
        pixmap = UtilityBase.createRoundedTexture(80, 80, 8, Color.LIGHT_GRAY);
        texture = new Texture(pixmap);
        pixmap.dispose();
        patch = new NinePatch(texture, 8, 8, 8, 8);
        NinePatchDrawable patchSprite2 = new NinePatchDrawable(patch);
        // One LabelStyle serves all three labels: white text in the game's font.
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = game.font;
        labelStyle.fontColor = Color.WHITE;
        String str = game.bundle.get("enemy");
        enemyLabel = new Label(str, labelStyle);
        str = game.bundle.get("player");
        playerLabel = new Label(str, labelStyle);
        if(won) {
            str = game.bundle.get("win_the_game");
        } else {
            str = game.bundle.get("lose_the_game");
        }
        resultLabel = new Label(str, labelStyle);
        TextButtonStyle buttonStyle = new TextButtonStyle();
        buttonStyle.font = game.font;
        buttonStyle.fontColor = Color.BLACK;
        // The layouts are built and then discarded.
        new GlyphLayout(game.font, game.bundle.get("play_again"));
        new GlyphLayout(game.font, game.bundle.get("main_page"));
        str = game.bundle.get("play_again");
        // Both buttons share the same patches: WHITE when up, LIGHT_GRAY when pressed.
        playAgainButton = new TextButton(str, buttonStyle);
        playAgainButton.getStyle().up = patchSprite;
        playAgainButton.getStyle().down = patchSprite2;
        // true starts a new battle against the computer; the main page button below passes false
        // and returns to the main menu.
        playAgainButton.addListener(new ButtonClickListener(game, true));
        str = game.bundle.get("main_page");
        mainPageButton = new TextButton(str, buttonStyle);
        mainPageButton.getStyle().up = patchSprite;
        mainPageButton.getStyle().down = patchSprite2;
        mainPageButton.addListener(new ButtonClickListener(game, false));
    }

    /**
     * Places each ship's sprite on its board and marks its cells in the matching ship grid. Player
     * ships go on the right board and enemy ships on the left. This must run after resize has set
     * the cell size and board origins. Cells are only ever set to TRUE, so calling again with the
     * same ships, as every resize does, marks nothing new. There is one sprite per type per side,
     * so a second ship of the same type moves that sprite.
     */
    public final void loadBattleships(Array battleships, boolean isPlayer) {
        Sprite sprite = null;
        float startX;

        // Player ships go on the right board, the reverse of drawHits, where isPlayer true means
        // the left board.
        if(isPlayer) {
            startX = rightBoardX;
        } else {
            startX = leftBoardX;
        }

        ArrayIterator iterator = battleships.iterator();

        int length = 0;
        while(iterator.hasNext()) {
            BattleShipInfo battleship = (BattleShipInfo) iterator.next();
            // Logs one line per ship on every call, so each resize logs the whole fleet again.
            Gdx.app.log("loadBattleships", "isPlayer is " + isPlayer + ", battleship info is " + battleship);

            // Each branch picks this side's sprite for the type and sets its pivot. It then sizes
            // the sprite one cell wide and length cells tall, upright before any rotation.
            switch (battleship.getShipType()) {
                case Battleship2:
                    if(isPlayer) {
                        sprite = playerBattleship2;
                    } else {
                        sprite = enemyBattleship2;
                    }

                    length = 2;

                    // The origin is the centre of the anchor cell, so rotation pivots about it.
                    // For example, length 2 anchored at row 5 has its bottom at row 4, and the
                    // origin 1.5 cells up lies at 5.5 cells. This relies on cellHeight equalling
                    // cellWidth.
                    sprite.setOrigin(cellWidth / 2, cellWidth * 1.5F);

                    // Position holds (column, row). For column 3 on the left board, x is 3 * 21.6
                    // + 302 = 366.8, and for row 5, y is (5 - 1) * 21.6 + 224 = 310.4.
                    float battleship2X = ((Number) battleship.getPosition().getFirst()).floatValue() * cellWidth + startX;
                    float battleship2Y = (((Number) battleship.getPosition().getSecond()).intValue() - 1) * cellHeight + boardY;
                    sprite.setBounds(battleship2X, battleship2Y, cellWidth, cellHeight * length);
                    break;
                case Battleship3:
                    if(isPlayer) {
                        sprite = playerBattleship3;
                    } else {
                        sprite = enemyBattleship3;
                    }

                    length = 3;

                    sprite.setOrigin(cellWidth / 2, cellWidth * 1.5F);

                    float battleship3X = ((Number) battleship.getPosition().getFirst()).floatValue() * cellWidth + startX;
                    // Length 3 also starts one row below the anchor, so an anchor at row 5 covers
                    // rows 4..6 and is the middle cell, 1.5 cells above the bottom.
                    float battleship3Y = (((Number) battleship.getPosition().getSecond()).intValue() - 1) * cellHeight + boardY;
                    sprite.setBounds(battleship3X, battleship3Y, cellWidth, cellHeight * length);
                    break;
                case Battleship4:
                    if(isPlayer) {
                        sprite = playerBattleship4;
                    } else {
                        sprite = enemyBattleship4;
                    }

                    length = 4;

                    // Lengths 4 and 5 start two rows below the anchor, so the origin sits 2.5
                    // cells up, again at the anchor cell's centre.
                    sprite.setOrigin(cellWidth / 2, cellWidth * 2.5F);

                    float battleship4X = ((Number) battleship.getPosition().getFirst()).floatValue() * cellWidth + startX;
                    // Subtracting 2 from the anchor row puts the bottom two rows below it: row 5
                    // gives rows 3..6.
                    float battleship4Y = (((Number) battleship.getPosition().getSecond()).intValue() - 2) * cellHeight + boardY;
                    sprite.setBounds(battleship4X, battleship4Y, cellWidth, cellHeight * length);
                    break;
                case RoundedBattleship4:
                    if(isPlayer) {
                        sprite = playerRoundedBattleship4;
                    } else {
                        sprite = enemyRoundedBattleship4;
                    }

                    length = 4;

                    sprite.setOrigin(cellWidth / 2, cellWidth * 2.5F);

                    float rounded4X = ((Number) battleship.getPosition().getFirst()).floatValue() * cellWidth + startX;
                    float rounded4Y = (((Number) battleship.getPosition().getSecond()).intValue() - 2) * cellHeight + boardY;
                    sprite.setBounds(rounded4X, rounded4Y, cellWidth, cellHeight * length);
                    break;
                case AircraftCarrier:
                    if(isPlayer) {
                        sprite = playerAircraftCarrier;
                    } else {
                        sprite = enemyAircraftCarrier;
                    }

                    length = 5;

                    sprite.setOrigin(cellWidth / 2, cellWidth * 2.5F);

                    float ac5X = ((Number) battleship.getPosition().getFirst()).floatValue() * cellWidth + startX;
                    // For row 5, y is 3 * 21.6 + 224 = 288.8, and the five cells reach up to row
                    // 7, two on each side of the anchor.
                    float ac5Y = (((Number) battleship.getPosition().getSecond()).intValue() - 2) * cellHeight + boardY;
                    sprite.setBounds(ac5X, ac5Y, cellWidth, cellHeight * length);
                    break;

                default:
                    break;
            }

            // Even or odd length decides which side of the anchor gets the extra cell.
            boolean isEvenLength = length % 2 == 0;

            // Ships are drawn over the shot squares, so the 80% opacity keeps those squares
            // visible beneath them.
            sprite.setAlpha(0.8F);

            // Only the direction's ordinal is used, so the mapping below depends on the order of
            // RotateDirection's constants.
            RotateDirection direction = battleship.getDirection();

            // Cell marking follows where the rotated sprite lands. For length 4 anchored at column
            // 5, row 5: ordinal 0 covers rows 3..6, ordinal 1 rows 4..7, ordinal 2 columns 3..6
            // and ordinal 3 columns 4..7. Odd lengths are symmetric, so ordinals 0 and 1, and
            // likewise 2 and 3, mark the same cells. Every covered index must lie in 0..9, or the
            // write throws ArrayIndexOutOfBoundsException.
            switch (direction.ordinal()) {
                // Rotation 0 leaves the sprite as placed, so the marked cells match its bounds.
                // Even lengths start length / 2 rows below the anchor (length 2 at row 5 covers
                // rows 4..5), and odd ones start (length - 1) / 2 below (length 3 covers rows
                // 4..6).
                case 0:
                    sprite.setRotation(0.0F);

                    int vStart;
                    if(isEvenLength) {
                        vStart = ((Number) battleship.getPosition().getSecond()).intValue() - length / 2;
                    } else {
                        vStart = ((Number) battleship.getPosition().getSecond()).intValue() - (length - 1) / 2;
                    }
                    for(int vEnd = vStart + length; vStart < vEnd; vStart++) {
                        if(isPlayer) {
                            // Ship grids are [row][column]: in this branch and the next, the row
                            // varies and the column is fixed.
                            playerShipCells[vStart][((Number) battleship.getPosition().getFirst()).intValue()] = Boolean.TRUE;
                        } else {
                            enemyShipCells[vStart][((Number) battleship.getPosition().getFirst()).intValue()] = Boolean.TRUE;
                        }
                    }
                    break;
                case 1:
                    // Half a turn about the pivot at the anchor cell's centre flips the sprite end
                    // to end, so an even ship now reaches one cell further up than down. Length 2
                    // at row 5 covers rows 5..6.
                    sprite.setRotation(-180.0F);

                    int uStart;
                    if(isEvenLength) {
                        uStart = ((Number) battleship.getPosition().getSecond()).intValue() - (length / 2 - 1);
                    } else {
                        uStart = ((Number) battleship.getPosition().getSecond()).intValue() - (length - 1) / 2;
                    }
                    for(int uEnd = uStart + length; uStart < uEnd; uStart++) {
                        if(isPlayer) {
                            playerShipCells[uStart][((Number) battleship.getPosition().getFirst()).intValue()] = Boolean.TRUE;
                        } else {
                            enemyShipCells[uStart][((Number) battleship.getPosition().getFirst()).intValue()] = Boolean.TRUE;
                        }
                    }
                    break;
                case 2:
                    // A clockwise quarter turn swings the part that lay below the anchor to its
                    // left, so the cells run along the anchor's row, starting left of its column.
                    sprite.setRotation(-90.0F);

                    int rStart;
                    if(isEvenLength) {
                        rStart = ((Number) battleship.getPosition().getFirst()).intValue() - length / 2;
                    } else {
                        rStart = ((Number) battleship.getPosition().getFirst()).intValue() - (length - 1) / 2;
                    }
                    for(int rEnd = rStart + length; rStart < rEnd; rStart++) {
                        if(isPlayer) {
                            // In this branch and the next, the row is fixed and the column varies.
                            playerShipCells[((Number) battleship.getPosition().getSecond()).intValue()][rStart] = Boolean.TRUE;
                        } else {
                            enemyShipCells[((Number) battleship.getPosition().getSecond()).intValue()][rStart] = Boolean.TRUE;
                        }
                    }
                    break;
                case 3:
                    // Three clockwise quarter turns swing the lower part to the right instead, so
                    // even lengths start length / 2 - 1 columns left of the anchor. Length 2 at
                    // column 5 covers columns 5..6.
                    sprite.setRotation(-270.0F);

                    int hStart;
                    if(isEvenLength) {
                        hStart = ((Number) battleship.getPosition().getFirst()).intValue() - (length / 2 - 1);
                    } else {
                        hStart = ((Number) battleship.getPosition().getFirst()).intValue() - (length - 1) / 2;
                    }
                    for(int hEnd = hStart + length; hStart < hEnd; hStart++) {
                        if(isPlayer) {
                            playerShipCells[((Number) battleship.getPosition().getSecond()).intValue()][hStart] = Boolean.TRUE;
                        } else {
                            enemyShipCells[((Number) battleship.getPosition().getSecond()).intValue()][hStart] = Boolean.TRUE;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills one square per shot cell, in hitColor where the cell holds a ship and in missColor
     * otherwise. The first index is the row (vertical) and the second is the column. The grid must
     * be rectangular and non-empty, since the column count is read from row 0. isPlayer true draws
     * on the left board.
     */
    public final void drawHits(Boolean[][] hits, Boolean[][] shipCells, boolean isPlayer) {
        float startX;
        if(isPlayer) {
            startX = leftBoardX;
        } else {
            startX = rightBoardX;
        }

        // x walks rows and y walks columns, so the screen x is taken from y and the screen y from
        // x.
        for(int x = 0; x < hits.length; x++) {
            for (int y = 0; y < hits[0].length; y++) {
                if(hits[x][y]) {
                    if (shipCells[x][y]) {
                        // A new Color is unpacked from the packed int for every filled square on
                        // every frame, and set copies it into the renderer's current colour.
                        shapeRenderer.getColor().set(new Color(hitColor));
                    } else {
                        shapeRenderer.getColor().set(new Color(missColor));
                    }
                    // For row 2, column 3 on the left board, the square's corner is at (3 * 21.6 +
                    // 302, 2 * 21.6 + 224) = (366.8, 267.2).
                    shapeRenderer.rect(y * cellWidth + startX, x * cellHeight + boardY, cellWidth, cellHeight);
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Needs show to have run, since shapeRenderer and stage are created there. A Stage built
        // from only a Viewport makes its own SpriteBatch, which stage.dispose frees.
        shapeRenderer.dispose();
        stage.dispose();
        // The two button patch textures, shared by both buttons.
        ((NinePatchDrawable) playAgainButton.getStyle().up).getPatch().getTexture().dispose();
        ((NinePatchDrawable) playAgainButton.getStyle().down).getPatch().getTexture().dispose();
    }

    /**
     * Clearing the input processor stops the stage from receiving touches once this screen is
     * hidden.
     */
    @Override
    public final void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public final InputProcessor getInputProcessor() {
        // This is null until show creates the stage.
        return stage;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void render(float delta) {
        // Counts the grid lines drawn in the loop below.
        int i = 0;

        // Clears the colour buffer only; false skips clearing the depth buffer.
        ScreenUtils.clear(0.106F, 0.157F, 0.286F, 1.0F, false);

        // apply(true) centres the camera on the world at (568, 320), so the world's 0..1136 by
        // 0..640 fills the fitted area.
        viewport.apply(true);

        Camera camera = viewport.getCamera();
        shapeRenderer.setProjectionMatrix(camera != null ? camera.combined : null);

        // The game's batch is shared with other screens, so its projection is set again on every
        // frame.
        Batch batch = game.batch;

        camera = viewport.getCamera();
        batch.setProjectionMatrix(camera != null ? camera.combined : null);

        // Filled mode is what makes rect fill the shot squares rather than outline them.
        shapeRenderer.begin(ShapeType.Filled);

        // Shot squares are drawn first, so the grid lines drawn next sit over their edges.
        drawHits(this.enemyHits, this.playerShipCells, false);
        drawHits(this.playerHits, this.enemyShipCells, true);

        shapeRenderer.end();

        // The width is set for the line pass and stays at 2 for any GL lines drawn later.
        Gdx.gl.glLineWidth(2.0F);

        shapeRenderer.begin(ShapeType.Line);

        shapeRenderer.setColor(Color.LIGHT_GRAY);

        // Grid lines of both boards.
        while (i < 11) {
            // Eleven lines per direction bound ten cells. On the left board, x runs from 302 to
            // 518 in steps of 21.6.
            float lineIndex = i;
            float rowY = cellHeight * lineIndex + boardY;
            shapeRenderer.line(leftBoardX, rowY, cellWidth * 10 + leftBoardX, rowY);
            float columnX = cellWidth * lineIndex + leftBoardX;
            shapeRenderer.line(columnX, boardY, columnX, cellHeight * 10 + boardY);
            rowY = cellHeight * lineIndex + boardY;
            shapeRenderer.line(rightBoardX, rowY, cellWidth * 10 + rightBoardX, rowY);
            columnX = lineIndex * cellWidth + rightBoardX;
            shapeRenderer.line(columnX, boardY, columnX, cellHeight * 10 + boardY);
            i++;
        }

        shapeRenderer.end();

        // Sprites and labels share one batch pass and are drawn in the order listed, later ones on
        // top.
        game.batch.begin();

        // Ships and labels are drawn after the grid so they sit on top of it.
        playerBattleship2.draw(game.batch);
        playerBattleship3.draw(game.batch);
        playerBattleship4.draw(game.batch);
        playerRoundedBattleship4.draw(game.batch);
        playerAircraftCarrier.draw(game.batch);
        enemyBattleship2.draw(game.batch);
        enemyBattleship3.draw(game.batch);
        enemyBattleship4.draw(game.batch);
        enemyRoundedBattleship4.draw(game.batch);
        enemyAircraftCarrier.draw(game.batch);
        playerLabel.draw(game.batch, 1.0F);
        enemyLabel.draw(game.batch, 1.0F);
        resultLabel.draw(game.batch, 1.0F);
        game.batch.end();

        // The stage is drawn last so the buttons stay above everything else.
        stage.act(delta);
        // act, just above, updates the buttons' actions and pressed state before draw shows them.
        stage.draw();
    }

    @Override
    public final void show() {
        // The world is a fixed 1136x640, and resize lays everything out in these units whatever
        // the screen size.
        viewport = new FitViewport(1136.0F, 640.0F);
        shapeRenderer = new ShapeRenderer();
        // The stage shares the FitViewport, which keeps the 1136x640 aspect and letterboxes the
        // rest of the window, so button touches map into the same world units as the drawing.
        stage = new Stage(viewport);

        // Play again is offered only when not waiting for an opponent.
        if(!game.isMultiplayer) {
            stage.addActor(playAgainButton);
        }
        stage.addActor(mainPageButton);
    }

    @Override
    public final void resize(int width, int height) {
        // false leaves the camera where it is; render's apply(true) centres it every frame.
        viewport.update(width, height, false);

        // Layout is in world units. Cells are (416 - 200) / 10 = 21.6, so each board is 216 wide.
        // The left board spans 302..518 and the right spans 618..834, leaving a 100-unit gap
        // centred on x = 568, which is half of 1136. Both boards span y 224..440.
        boardY = 224.0F;

        cellWidth = (416.0F - 200) / 10.0F;
        cellHeight = cellWidth;

        // 518 - 216 = 302, so the left board ends 100 units before the right one starts at 618.
        leftBoardX = 518.0F - cellWidth * 10.0F;
        rightBoardX = 618.0F;

        // The side labels sit 16 above the board top, at y = 456.
        enemyLabel.setPosition(leftBoardX, boardY + cellHeight * 10.0F + 16.0F);
        // The result label set next stands at 472 plus one label height, which keeps it 16 units
        // clear of the side labels' tops.
        playerLabel.setPosition(rightBoardX, cellHeight * 10.0F + boardY + 16.0F);
        // The result label is centred on x = 568 and stacked above the side labels.
        resultLabel.setPosition(568.0F - resultLabel.getWidth() / 2, cellHeight * 10.0F + boardY + 32.0F + enemyLabel.getHeight());

        // These calls depend on the cell size and board origins assigned above.
        loadBattleships(playerShips, true);
        loadBattleships(enemyShips, false);

        // Main page copies play again's size, so the two buttons stay the same size.
        playAgainButton.setSize(300.0F, 80.0F);
        mainPageButton.setSize(playAgainButton.getWidth(), playAgainButton.getHeight());
        // The buttons stack below the boards: play again at y = 128 and main page at y = 32, with
        // 16 between them.
        playAgainButton.setPosition(568.0F - playAgainButton.getWidth() / 2, boardY - playAgainButton.getHeight() - 16.0F);
        mainPageButton.setPosition(568.0F - mainPageButton.getWidth() / 2, boardY - 2 * mainPageButton.getHeight() - 32.0F);
    }
}

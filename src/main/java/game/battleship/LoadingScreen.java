/*
 * Shows a progress bar while the game's shared AssetManager loads every entry of AssetList, then
 * fills the game object with atlas regions, sounds, music, animation frames and a font, and
 * switches to the next screen. show() must run first: it sets up the 1136x640 world, camera,
 * viewport and shape renderer, and queues the loads. Each render() call reads progress, advances
 * loading by one update step, draws the bar, and does the setup once loading is done and the
 * splash delay has run out. Queuing and reading progress lock on the loader object.
 */
package game.battleship;

import com.badlogic.gdx.audio.Music;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.files.FileHandle;

import app.battleship.LauncherGame;
import app.battleship.CenteredSpriteScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import content.AssetList;

import com.badlogic.gdx.InputProcessor;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import screen.Screen;

import com.badlogic.gdx.utils.Array.ArrayIterator;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.utils.viewport.FitViewport;

public abstract class LoadingScreen implements Screen {

    public final LauncherGame game;
    /**
     * This is the same manager the game holds, and it also serves as the lock for queuing and
     * progress reads.
     */
    public final AssetManager loader;
    /**
     * Created in show(). Both resize() and render() rely on it being set.
     */
    public FitViewport viewport;
    public Camera camera;
    public ShapeRenderer shapeRenderer;

    public float worldWidth;
    public float worldHeight;

    /**
     * A fraction from 0 to 1, refreshed at the start of every frame and used to scale the white
     * bar.
     */
    public float loadProgress;
    public float splashTimer = 0.75f; // seconds the full bar stays up once loading is done
    public float barWidth;
    public float barHeight;
    /**
     * Set to true only after the manager reports completion and splashTimer has counted down to
     * zero or below.
     */
    public boolean loaded;

    public LoadingScreen(final LauncherGame game) {
        this.game = game;
        this.loader = game.assetManager;
    }

    @Override
    public final void show() {
        // World units, not pixels. FitViewport scales this area to the window and keeps its aspect
        // ratio.
        worldWidth = 1136;
        worldHeight = 640;

        // The bar is half the world width, since 568 = 1136 / 2.
        barWidth = 568;
        barHeight = 60;

        camera = new OrthographicCamera();
        viewport = new FitViewport(worldWidth, worldHeight, camera);

        shapeRenderer = new ShapeRenderer();

        // This only queues the loads. The actual loading happens step by step through
        // loader.update() in render().
        final ArrayIterator iterator = AssetList.entries.iterator();
        while (iterator.hasNext()) {
            final AssetDescriptor entry = (AssetDescriptor) iterator.next();
            synchronized (loader) {
                loader.load(entry.fileName, entry.type, entry.params);
            }
        }
    }

    @Override
    public final void render(final float delta) {
        synchronized (loader) {
            // With nothing queued the bar is full.
            loadProgress = loader.getProgress();
        }

        // Short-circuit order means the timer only counts down on frames where update() reports
        // everything loaded. For example, at delta 0.016 it takes 47 such frames to reach zero
        // (0.75 / 0.016 ≈ 46.9).
        if (loader.update() && ((splashTimer -= delta) <= 0)) {
            loaded = true;
        }

        ScreenUtils.clear(new Color(0.106f, 0.157f, 0.286f, 1));

        // Passing false keeps the camera where it is. Centering is done by resize() instead.
        viewport.apply(false);
        // draw progress bar
        shapeRenderer.setProjectionMatrix(camera.combined);

        // The dark rectangle is drawn first as the frame, so the white fill drawn after it lands
        // on top.
        shapeRenderer.setColor(Color.DARK_GRAY);
        shapeRenderer.begin(ShapeType.Filled);
        shapeRenderer.rect((worldWidth - barWidth) / 2f, (worldHeight - barHeight) / 2f, barWidth, barHeight);

        shapeRenderer.setColor(Color.WHITE);
        // The fill is inset by 5 units on each side. Against the outer x 284 and y 290, it starts
        // at x 289 and y 295 and is 50 high. At progress 0.5 its width is (568 - 10) * 0.5 = 279.
        shapeRenderer.rect((worldWidth - barWidth + 10) / 2f, (worldHeight - barHeight + 10) / 2f, (barWidth - 10) * loadProgress, barHeight - 10);

        shapeRenderer.end();


        if (loaded) {
            // The atlas is built straight from the internal file, with its folder used for the
            // page images, rather than taken from the AssetManager.
            final FileHandle atlasFile = Gdx.files.internal("main.atlas");
            final FileHandle atlasDir = atlasFile.parent();
            final TextureAtlas atlas = new TextureAtlas(atlasFile, atlasDir);
            game.atlas = atlas;
            // With an index, findRegion picks the region of that name carrying that index. It
            // returns null if no such region exists.
            game.battleship4Region = atlas.findRegion("battleship", 4);
            game.battleship3Region = game.atlas.findRegion("battleship", 3);
            game.battleship2Region = game.atlas.findRegion("battleship", 2);
            game.roundedBattleship4Region = game.atlas.findRegion("rounded_battleship");
            game.aircraftCarrierRegion = game.atlas.findRegion("aircraft_carrier");

            game.hitSound = Gdx.audio.newSound(Gdx.files.internal("sound effect/explosion.wav"));
            game.missSound = Gdx.audio.newSound(Gdx.files.internal("sound effect/water_explosion.wav"));
            game.sinkSound = Gdx.audio.newSound(Gdx.files.internal("sound effect/explosion_sink.wav"));
            // The chained assignment stores the player in the game and keeps a local copy so it
            // can be set to loop when non-null.
            final Music seaWavesPlayer = game.music = Gdx.audio.newMusic(Gdx.files.internal("sound effect/sea_waves.mp3"));
            if (seaWavesPlayer != null) {
                seaWavesPlayer.setLooping(true);
            }
            final Music planePlayer = game.planeMusic = Gdx.audio.newMusic(Gdx.files.internal("sound effect/plane_sound.wav"));
            if (planePlayer != null) {
                planePlayer.setLooping(true);
            }

            game.logoRegion = game.atlas.findRegion("battleships_logo");
            game.iconRegion = game.atlas.findRegion("battleships_icon");
            game.backUpRegion = game.atlas.findRegion("back");
            game.backDownRegion = game.atlas.findRegion("back_pressed");
            // looked up without keeping the result
            game.atlas.findRegion("rotate_clockwise_white");
            game.atlas.findRegion("rotate_clockwise_white_pressed");
            game.atlas.findRegion("airborne_50_troops");
            game.atlas.findRegion("airborne_20_troops");

            // Indices 1 to 7, in order, become the frame sequence of the explosion animation.
            final TextureRegion[] explosionFrames = {
                    game.atlas.findRegion("explosion", 1),
                    game.atlas.findRegion("explosion", 2),
                    game.atlas.findRegion("explosion", 3),
                    game.atlas.findRegion("explosion", 4),
                    game.atlas.findRegion("explosion", 5),
                    game.atlas.findRegion("explosion", 6),
                    game.atlas.findRegion("explosion", 7)
            };
            game.explodeFrames = new Array(explosionFrames);
            final TextureRegion[] waterExplosionFrames = {
                    game.atlas.findRegion("water_explosion", 1),
                    game.atlas.findRegion("water_explosion", 2),
                    game.atlas.findRegion("water_explosion", 3),
                    game.atlas.findRegion("water_explosion", 4),
                    game.atlas.findRegion("water_explosion", 5),
                    game.atlas.findRegion("water_explosion", 6),
                    game.atlas.findRegion("water_explosion", 7)
            };
            game.waterExplodeFrames = new Array(waterExplosionFrames);

            game.font = new BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false);
            // Linear filtering smooths the font texture when it is scaled down to 0.8.
            game.font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            game.font.getData().setScale(0.8f, 0.8f);

            final CenteredSpriteScreen nextScreen = new CenteredSpriteScreen();
            nextScreen.game = game;
            // The sprite size follows screen density. For example, density 2 gives 144 by 144.
            nextScreen.spriteWidth = Gdx.graphics.getDensity() * 72f;
            nextScreen.spriteHeight = 72f * Gdx.graphics.getDensity();
            // After this hand-off the loading screen does nothing further with the assets it set
            // up.
            game.changeScreen(nextScreen, null);
        }
    }

    @Override
    public final InputProcessor getInputProcessor() {
        // Returning null means this screen takes no input.
        return null;
    }

    @Override
    public final void resize(int width, int height) {
        // Passing true re-centers the camera on the 1136x640 world after each window size change.
        viewport.update(width, height, true);
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    @Override
    public final void hide() {
    }

    @Override
    public final void dispose() {
        // The shape renderer is the only resource this screen creates for itself. The loaded
        // assets belong to the game and its manager.
        shapeRenderer.dispose();
    }

}

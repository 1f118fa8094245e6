package game.battleship;

import android.media.MediaPlayer;

import assets.AssetEntry;
import assets.AssetLoader;

import backend.AndroidAudio;
import backend.AndroidFiles;
import backend.AndroidGraphics;
import backend.FileHandle;

import battleship.BattleshipGame;
import app.battleship.CenteredSpriteScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import content.AssetList;

import input.InputProcessor;

import graphics.Camera;
import graphics.Color;
import graphics.FontUtils;

import render.ShapeRenderer;

import screen.Screen;

import support.ArrayIterator;
import support.ObjectArray;
import support.ScalingModes;

import app.util.UtilityBase;

import viewport.FitViewport;

/**
 * Queues every listed asset, draws a progress bar, then builds the shared game resources and hands
 * over to the next screen.
 */
public abstract class LoadingScreen implements Screen {

    public final BattleshipGame game;
    public final AssetLoader loader;
    public FitViewport viewport;
    public Camera camera;
    public ShapeRenderer shapeRenderer;

    public float worldWidth;
    public float worldHeight;

    public float loadProgress;
    public float splashTimer = 0.75f; // seconds the full bar stays up once loading is done
    public float barWidth;
    public float barHeight;
    public boolean loaded;

    public LoadingScreen(final BattleshipGame game) {
        this.game = game;
        this.loader = game.assetLoader;
    }

    @Override
    public final void show() {
        // Fixed world of 1136 by 640; the bar spans half the width.
        worldWidth = 1136;
        worldHeight = 640;

        barWidth = 568;
        barHeight = 60;

        camera = new Camera();
        final FitViewport fitViewport = new FitViewport();
        fitViewport.scaling = ScalingModes.fit;
        fitViewport.worldWidth = worldWidth;
        fitViewport.worldHeight = worldHeight;
        fitViewport.camera = camera;
        viewport = fitViewport;

        shapeRenderer = new ShapeRenderer();

        final ArrayIterator iterator = AssetList.entries.iterator();
        while (iterator.hasNext()) {
            final AssetEntry entry = (AssetEntry) iterator.next();
            // The same lock render holds while reading the loader's counters.
            synchronized (loader) {
                loader.load(entry.fileName, entry.type, entry.parameters);
            }
        }
    }

    @Override
    public final void render(final float delta) {
        synchronized (loader) {
            // With nothing queued the bar is full, which also avoids dividing by zero.
            final int toLoad = loader.toLoad;
            if (toLoad == 0) loadProgress = 1;
            else {
                float p = loader.loaded;
                final int peakTasks = loader.peakTasks;
                // Adds the finished share of the current batch. For example, toLoad 10, loaded 4,
                // peakTasks 4 and one task left gives 4.75, so progress is 0.475. The peakTasks
                // guard avoids dividing by zero.
                if (peakTasks > 0) p += (peakTasks - loader.tasks.size) / (float) peakTasks;
                loadProgress = Math.min(1, p / (float) toLoad);
            }
        }

        // Short-circuit order means the timer only counts down once update reports everything
        // loaded, keeping the full bar up for 0.75 seconds.
        if (loader.update() && ((splashTimer -= delta) <= 0)) {
            loaded = true;
        }

        UtilityBase.clearScreen(new Color(0.106f, 0.157f, 0.286f, 1));

        viewport.apply(false);
        // draw progress bar
        shapeRenderer.setProjectionMatrix(camera.combined);

        shapeRenderer.setColor(Color.BAR_FRAME);
        shapeRenderer.begin(3);
        // Frame centred: x = (1136 - 568) / 2 = 284, y = (640 - 60) / 2 = 290.
        shapeRenderer.rect((worldWidth - barWidth) / 2f, (worldHeight - barHeight) / 2f, barWidth, barHeight);

        shapeRenderer.setColor(Color.BAR_FILL);
        // Fill is inset 5 units on each side, so x = 289 and y = 295. Full width is 558 and height
        // is 50.
        shapeRenderer.rect((worldWidth - barWidth + 10) / 2f, (worldHeight - barHeight + 10) / 2f, (barWidth - 10) * loadProgress, barHeight - 10);

        shapeRenderer.end();


        // Runs on this render thread once loaded is set, before the screen is switched.
        if (loaded) {
            final FileHandle atlasFile = new FileHandle(((AndroidFiles) Gdx.files).assets, "main.atlas", 2);
            final FileHandle atlasDir = atlasFile.parent();
            final TextureAtlas atlas = new TextureAtlas(new androidx.fragment.app.n_2(atlasFile, atlasDir));
            game.atlas = atlas;
            game.battleship4 = atlas.e(4, "battleship");
            game.battleship3 = game.atlas.e(3, "battleship");
            game.battleship2 = game.atlas.e(2, "battleship");
            game.roundedBattleship = game.atlas.f("rounded_battleship");
            game.aircraftCarrier = game.atlas.f("aircraft_carrier");

            game.explosionSound = ((AndroidAudio) Gdx.audio).newSound(new FileHandle(((AndroidFiles) Gdx.files).assets, "sound effect/explosion.wav", 2));
            game.waterExplosionSound = ((AndroidAudio) Gdx.audio).newSound(new FileHandle(((AndroidFiles) Gdx.files).assets, "sound effect/water_explosion.wav", 2));
            game.sinkExplosionSound = ((AndroidAudio) Gdx.audio).newSound(new FileHandle(((AndroidFiles) Gdx.files).assets, "sound effect/explosion_sink.wav", 2));
            final MediaPlayer seaWavesPlayer = (game.seaWavesMusic = ((AndroidAudio) Gdx.audio).newMusic(new FileHandle(((AndroidFiles) Gdx.files).assets, "sound effect/sea_waves.mp3", 2))).mediaPlayer;
            // The player may be null; looping is set only when one exists.
            if (seaWavesPlayer != null) {
                seaWavesPlayer.setLooping(true);
            }
            final MediaPlayer planePlayer = (game.planeMusic = ((AndroidAudio) Gdx.audio).newMusic(new FileHandle(((AndroidFiles) Gdx.files).assets, "sound effect/plane_sound.wav", 2))).mediaPlayer;
            if (planePlayer != null) {
                planePlayer.setLooping(true);
            }

            game.logo = game.atlas.f("battleships_logo");
            game.icon = game.atlas.f("battleships_icon");
            game.backButton = game.atlas.f("back");
            game.backButtonPressed = game.atlas.f("back_pressed");
            // looked up without keeping the result
            game.atlas.f("rotate_clockwise_white");
            game.atlas.f("rotate_clockwise_white_pressed");
            game.atlas.f("airborne_50_troops");
            game.atlas.f("airborne_20_troops");

            // Frames are taken by index 1 to 7 and kept in that order.
            final TextureRegion[] explosionFrames = {
                    game.atlas.e(1, "explosion"),
                    game.atlas.e(2, "explosion"),
                    game.atlas.e(3, "explosion"),
                    game.atlas.e(4, "explosion"),
                    game.atlas.e(5, "explosion"),
                    game.atlas.e(6, "explosion"),
                    game.atlas.e(7, "explosion")
            };
            game.explosionFrames = new ObjectArray(explosionFrames);
            final TextureRegion[] waterExplosionFrames = {
                    game.atlas.e(1, "water_explosion"),
                    game.atlas.e(2, "water_explosion"),
                    game.atlas.e(3, "water_explosion"),
                    game.atlas.e(4, "water_explosion"),
                    game.atlas.e(5, "water_explosion"),
                    game.atlas.e(6, "water_explosion"),
                    game.atlas.e(7, "water_explosion")
            };
            game.waterExplosionFrames = new ObjectArray(waterExplosionFrames);

            game.font = new BitmapFont(new FileHandle(((AndroidFiles) Gdx.files).assets, "NotoSansSC.fnt", 2), false);
            FontUtils.setFilter(game.font, 2, 2);
            game.font.b.e(0.8f, 0.8f);

            final CenteredSpriteScreen nextScreen = new CenteredSpriteScreen();
            nextScreen.game = game;
            final AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
            // Sprite size is 72 scaled by screen density; density 2 gives 144.
            nextScreen.spriteWidth = graphics.density * 72f;
            nextScreen.spriteHeight = 72f * graphics.density;
            game.setScreen(nextScreen, null);
        }
    }

    @Override
    public final InputProcessor getEventHandler() {
        return null;
    }

    @Override
    public final void resize(int width, int height) {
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
        // Only the shape renderer is released here. The atlas, sounds, music and font are handed
        // to game and not disposed by this screen.
        shapeRenderer.dispose();
    }

}

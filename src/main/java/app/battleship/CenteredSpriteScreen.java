package app.battleship;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;

import screen.Screen;

/**
 * Shows iconRegion centred for one second, after which ScreenLoader mode 1 replaces it with the
 * main menu. game must be set before show or render.
 */
public final class CenteredSpriteScreen implements Screen {
    public LauncherGame game;
    public int screenWidth;
    public int screenHeight;
    public float spriteWidth;
    public float spriteHeight;

    @Override
    public void show() {
        Timer.schedule(new ScreenLoader(this, 1), 1.0f);
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(1.0f, 1.0f, 1.0f, 1.0f, false);
        LauncherGame launcherGame = game;
        SpriteBatch beginBatch = launcherGame.batch;
        beginBatch.begin();
        LauncherGame launcherGame2 = game;
        SpriteBatch drawBatch = launcherGame2.batch;
        TextureRegion region = launcherGame2.iconRegion;
        // Centres the sprite in raw screen pixels. On a 1080 by 1920 screen, a 400 by 400 sprite
        // starts at 340, 760.
        float f = screenWidth / 2f;
        float f2 = spriteWidth / 2f;
        float f3 = screenHeight / 2f;
        float f4 = spriteHeight / 2f;
        drawBatch.draw(region, f - f2, f3 - f4, spriteWidth, spriteHeight);
        LauncherGame launcherGame3 = game;
        SpriteBatch endBatch = launcherGame3.batch;
        endBatch.end();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public InputProcessor getInputProcessor() {
        // No input processor, so this screen takes no input.
        return null;
    }
}

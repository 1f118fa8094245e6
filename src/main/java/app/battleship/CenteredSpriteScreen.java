/*
 * Splash screen: show arms a one-shot libGDX Timer task, and render draws the game's icon region
 * over a white clear, centred using the size last passed to resize.
 */
package app.battleship;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
        SpriteBatch batch = game.batch;
        batch.begin();
        float halfScreenWidth = screenWidth / 2f;
        float halfSpriteWidth = spriteWidth / 2f;
        float halfScreenHeight = screenHeight / 2f;
        float halfSpriteHeight = spriteHeight / 2f;
        // Centring subtracts half the sprite from half the screen: on an 800 by 480 screen with a
        // 200 by 100 sprite, the corner lands at (300, 190).
        batch.draw(game.iconRegion, halfScreenWidth - halfSpriteWidth, halfScreenHeight - halfSpriteHeight, spriteWidth, spriteHeight);
        batch.end();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resize(int width, int height) {
        // Kept for render's centring; until resize runs both are 0, and the sprite's corner is
        // placed at minus half its size.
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
        // Returns no processor; this screen reacts to no input.
        return null;
    }
}

package app.battleship;

import D0.J_2;

import input.InputProcessor;
import com.badlogic.gdx.graphics.g2d.v_2;
import com.badlogic.gdx.graphics.g2d.w_2;
import com.badlogic.gdx.utils.Timer;

import screen.Screen;

/**
 * Shows textureSeven centred for one second, after which ScreenLoader mode 1 replaces it with the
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
        J_2.c(1.0f, 1.0f, 1.0f, false);
        LauncherGame launcherGame = game;
        v_2 beginBatch = launcherGame.batch;
        beginBatch.e();
        LauncherGame launcherGame2 = game;
        v_2 drawBatch = launcherGame2.batch;
        w_2 region = launcherGame2.textureSeven;
        // Centres the sprite in raw screen pixels. On a 1080 by 1920 screen, a 400 by 400 sprite
        // starts at 340, 760.
        float f = screenWidth / 2f;
        float f2 = spriteWidth / 2f;
        float f3 = screenHeight / 2f;
        float f4 = spriteHeight / 2f;
        drawBatch.f(region, f - f2, f3 - f4, spriteWidth, spriteHeight);
        LauncherGame launcherGame3 = game;
        v_2 endBatch = launcherGame3.batch;
        endBatch.m();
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

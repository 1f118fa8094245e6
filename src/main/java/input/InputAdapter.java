/*
 * Base input handler whose events report unhandled by default, so a subclass overrides only the
 * events it uses.
 */
package input;

import app.battleship.AbstractGameScreen;

/** Input handler that leaves events unhandled unless a subclass overrides them. */
public abstract class InputAdapter implements InputProcessor {

    /**
     * The only default here that can return true: it does so exactly when this handler is an
     * AbstractGameScreen. touchUp
     * has no default, so every concrete subclass must implement it.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Game screens always consume this event
        return (Object) this instanceof AbstractGameScreen;
    }

    /**
     * Returning false marks the event as not handled here, and every default below does the same.
     */
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

}

/*
 * Declares the nine touch, mouse, scroll and key callbacks that InputMultiplexer forwards; each
 * returns true to claim its event.
 */
package input;

/** Receives input events; each method returns whether the event was handled. */
public interface InputProcessor {

    /**
     * Returning true stops an InputMultiplexer chain from passing the event to later handlers.
     */
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean mouseMoved(int screenX, int screenY);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchCancelled(int screenX, int screenY, int pointer, int button);

    /**
     * Scroll amounts are floats, unlike the integer screen coordinates of the other callbacks.
     */
    boolean scrolled(float amountX, float amountY);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);
}

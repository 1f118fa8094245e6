package d0;

/** Receives input events; each method returns whether the event was handled. */
public interface j_2 {

    /**
     * Returning true stops an i_2 chain from passing the event to later handlers.
     */
    boolean e(int screenX, int screenY, int pointer, int button);

    boolean f(int screenX, int screenY);

    boolean g(int screenX, int screenY, int pointer, int button);

    boolean l(int screenX, int screenY, int pointer, int button);

    boolean m(float amountX, float amountY);

    boolean n(int screenX, int screenY, int pointer);

    boolean q(int keycode);

    boolean r(int keycode);

    boolean v(char character);
}

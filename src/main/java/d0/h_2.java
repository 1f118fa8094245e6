package d0;

import app.battleship.AbstractGameScreen;

/** Input handler that leaves events unhandled unless a subclass overrides them. */
public abstract class h_2 implements j_2 {

    /**
     * The only default here that can return true: it does so exactly when this handler is an
     * AbstractGameScreen, so such a screen stops an i_2 chain at this event without overriding. g
     * has no default, so every concrete subclass must implement it.
     */
    @Override
    public boolean e(int screenX, int screenY, int pointer, int button) {
        // Game screens always consume this event
        return (Object) this instanceof AbstractGameScreen;
    }

    @Override
    public boolean f(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean l(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean m(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean n(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean q(int keycode) {
        return false;
    }

    @Override
    public boolean r(int keycode) {
        return false;
    }

    @Override
    public boolean v(char character) {
        return false;
    }

}

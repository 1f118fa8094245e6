package d0;

import com.badlogic.gdx.utils.SnapshotArray;

/** Passes each event to its handlers in order until one of them handles it. */
public final class i_2 implements j_2 {
    /**
     * Handlers are consulted in the order passed to the constructor, so earlier ones get first
     * refusal on every event.
     */
    public final SnapshotArray b = new SnapshotArray(true, 4);

    /**
     * A null array fails on processors.length with NullPointerException.
     */
    public i_2(j_2... processors) {
        b.addAll(processors, 0, processors.length);
    }

    @Override
    public final boolean e(int screenX, int screenY, int pointer, int button) {
        // Every method here follows one pattern: begin() is paired with end() in finally, so end() runs
        // even when a handler throws or the loop returns early. The first handler returning true
        // ends dispatch and later ones never see the event; with no handlers the result is false.
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            // The bound is read once before the loop, and items come from the array begin() returned
            // rather than being re-read from b during dispatch.
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).e(screenX, screenY, pointer, button)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean f(int screenX, int screenY) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).f(screenX, screenY)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean g(int screenX, int screenY, int pointer, int button) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).g(screenX, screenY, pointer, button)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean l(int screenX, int screenY, int pointer, int button) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).l(screenX, screenY, pointer, button)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean m(float amountX, float amountY) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).m(amountX, amountY)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean n(int screenX, int screenY, int pointer) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).n(screenX, screenY, pointer)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean q(int keycode) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).q(keycode)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean r(int keycode) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).r(keycode)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean v(char character) {
        SnapshotArray processors = this.b;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((j_2) items[i]).v(character)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }
}

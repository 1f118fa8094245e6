/*
 * Fans each input event out to a list of InputProcessor handlers and stops at the first one that
 * reports it handled. The handlers live in a public SnapshotArray that the constructor fills and
 * callers may edit directly. Every event method takes the array's snapshot with begin(), walks it
 * front to back and releases it with end(). Because dispatch reads the snapshot, a handler may add
 * or remove handlers while an event is in flight without disturbing the loop that is running.
 */
package input;

import com.badlogic.gdx.utils.SnapshotArray;

/** Passes each event to its handlers in order until one of them handles it. */
public final class InputMultiplexer implements InputProcessor {
    /**
     * Handlers are consulted in the order passed to the constructor, so earlier ones get first
     * refusal on every event.
     */
    public final SnapshotArray processors = new SnapshotArray(true, 4);

    /**
     * A null array fails on processors.length with NullPointerException.
     */
    public InputMultiplexer(InputProcessor... processors) {
        // addAll copies the varargs entries from index 0 for their full length, so new
        // InputMultiplexer(a, b) consults a before b; with no arguments the list is empty and
        // every event returns false.
        this.processors.addAll(processors, 0, processors.length);
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Every method here follows one pattern: begin() is paired with end() in finally, so end() runs
        // even when a handler throws or the loop returns early. The first handler returning true
        // ends dispatch and later ones never see the event; with no handlers the result is false.
        SnapshotArray processors = this.processors;
        // begin() hands out the current backing array, and later edits to processors then copy the
        // array instead of writing into it; that is what lets a handler change the list
        // mid-dispatch.
        Object[] items = processors.begin();
        try {
            // The bound is read once before the loop, and items come from the array begin() returned
            // rather than being re-read from processors during dispatch.
            for (int i = 0, n = processors.size; i < n; i++) {
                // Each entry is cast to InputProcessor, so the raw array must hold only those;
                // with handlers A, B, C where B returns true, A and B run, C is skipped and the
                // result is true.
                if (((InputProcessor) items[i]).touchDown(screenX, screenY, pointer, button)) return true;
            }
        } finally {
            // Each begin() must be matched by exactly one end(); the count it releases decides
            // whether the next edit to processors has to copy the array.
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((InputProcessor) items[i]).mouseMoved(screenX, screenY)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((InputProcessor) items[i]).touchUp(screenX, screenY, pointer, button)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((InputProcessor) items[i]).touchCancelled(screenX, screenY, pointer, button)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                // Scroll amounts are forwarded unchanged as floats, so a handler that claims
                // scrolling keeps wheel input from every later handler.
                if (((InputProcessor) items[i]).scrolled(amountX, amountY)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((InputProcessor) items[i]).touchDragged(screenX, screenY, pointer)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean keyDown(int keycode) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((InputProcessor) items[i]).keyDown(keycode)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                if (((InputProcessor) items[i]).keyUp(keycode)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        SnapshotArray processors = this.processors;
        Object[] items = processors.begin();
        try {
            for (int i = 0, n = processors.size; i < n; i++) {
                // Typed characters go through a chain walk of their own, so a handler that
                // consumes keyDown does not by that stop keyTyped from reaching the others.
                if (((InputProcessor) items[i]).keyTyped(character)) return true;
            }
        } finally {
            processors.end();
        }
        return false;
    }
}

package androidx.activity;

import app.service.AppServiceHub;

import com.norteto.app.battleship.AndroidLauncher;

/**
 * R8-merged Runnable: kind picks what runs with the object it was given. Kind 25 runs on the
 * render thread once the opponent's fleet has been read and handed to the BattleScreen (target:
 * the AppServiceHub that read it), and tells the multiplayer service that this step is complete.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25:
                ((AndroidLauncher) ((AppServiceHub) this.target).context).operationsWhenComplete();
                return;
            default:
                throw new IllegalStateException("No runnable of kind " + this.kind);
        }
    }
}

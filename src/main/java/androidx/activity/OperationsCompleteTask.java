/*
 * Packs a target object and a kind code into a Runnable, so one class can carry several deferred
 * actions. run dispatches on kind: for 25 it casts target to AppServiceHub and that hub's context
 * to AndroidLauncher, then calls operationsWhenComplete.
 */
package androidx.activity;

import app.service.AppServiceHub;

import com.norteto.app.battleship.AndroidLauncher;

/**
 * Runs with the object it was given what its kind picks. Kind 25 (the only kind in this build) runs
 * on the render thread once the opponent's fleet has been read and handed to the BattleScreen
 * (target: the AppServiceHub that read it), and tells the multiplayer service that this step is
 * complete.
 */
public final class OperationsCompleteTask implements Runnable {
    public final Object target;
    public final int kind;

    public OperationsCompleteTask(Object target, int kind) {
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
                // An unknown kind is caught only when the task runs, not when it is built.
                throw new IllegalStateException("No runnable of kind " + this.kind);
        }
    }
}

// Stand-in for an R8-merged Runnable of the measurement SDK: kind 14 logs an event on the
// runtime's worker.
package runnables;

import android.os.Bundle;

import measurement.MeasurementRuntime;

import platform.ActionHandler;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;

    /** kind is the number R8 gave this role of the merged class; only kind 14 exists here. */
    public TaskRunnable(Object owner, String appId, String name, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((MeasurementRuntime) ((ActionHandler) owner).delegate).record(appId, name, params);
    }
}

// Stand-in for the builder of Play Billing's internal client-lifecycle log event (zzff).
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    private int type;

    /** Sets the event type. */
    public zzfe zzj(int type) {
        this.type = type;
        return this;
    }

    /** Builds the event. */
    public zzff zzc() {
        return new zzff(type);
    }
}

// Stand-in for Play Billing's internal client-lifecycle log event (a protobuf message): its event type.
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public final int type;

    zzff(int type) {
        this.type = type;
    }

    /** A new event builder. */
    public static zzfe zzv() {
        return new zzfe();
    }
}

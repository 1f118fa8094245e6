// Stand-in for the measurement SDK's client-side switch for array values in bundles. It is on
// only where the system property "measurement.client.bundle_arrays" is "true".
package com.google.android.gms.internal.measurement;

public final class zzpg {
    private zzpg() {
    }

    public static boolean zza() {
        return Boolean.getBoolean("measurement.client.bundle_arrays");
    }
}

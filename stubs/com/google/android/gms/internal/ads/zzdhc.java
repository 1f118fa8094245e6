// Stand-in for a Google Mobile Ads internal signal consumer: zza takes a signal, zzb an error
// message.
package com.google.android.gms.internal.ads;

import adresult.AdSignal;

import java.util.ArrayList;
import java.util.List;

public class zzdhc {
    public final List<AdSignal> signals = new ArrayList<>();
    public String error;

    public void zza(AdSignal signal) {
        signals.add(signal);
    }

    public void zzb(String message) {
        error = message;
    }
}

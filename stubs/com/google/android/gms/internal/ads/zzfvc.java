// Stand-in for a Google Mobile Ads internal overlay event: its code (zza) and token (zzb).
package com.google.android.gms.internal.ads;

public class zzfvc {
    public final int code;
    public final String token;

    public zzfvc(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}

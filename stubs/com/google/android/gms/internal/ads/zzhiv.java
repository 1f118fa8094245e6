// Stand-in for a Google Mobile Ads internal factory (Dagger Factory): a provider that builds its value.
package com.google.android.gms.internal.ads;

public interface zzhiv extends zzhjm {
}

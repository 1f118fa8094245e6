/*
 * Builds a new AdContext on each zzb call, taking a Context from one wrapped provider and an
 * AdConfig from the other. The casts throw ClassCastException if a provider yields another type.
 */
package factory;

import android.content.Context;

import com.google.android.gms.internal.ads.zzciq;
import com.google.android.gms.internal.ads.zzcjc;
import com.google.android.gms.internal.ads.zzhiv;
import com.google.android.gms.internal.ads.zzhjm;

import transform.AdConfig;

public final class AdContextProvider implements zzhiv {
   public final zzhjm configProvider;
   public final zzhjm contextProvider;

   public AdContextProvider(zzciq contextProvider, zzcjc configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object zzb() {
      return new AdContext((Context)this.contextProvider.zzb(), (AdConfig)this.configProvider.zzb());
   }
}

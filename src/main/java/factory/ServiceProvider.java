/*
 * Supplies a new AdService on every zzb call.
 */
package factory;

import com.google.android.gms.internal.ads.zzhiv;

public final class ServiceProvider implements zzhiv {
   @Override
   public final Object zzb() {
      return new AdService();
   }
}

/*
 * Holds a Context together with its package name and the id of an AdConfig, both read once in the
 * constructor.
 */
package factory;

import android.content.Context;

import transform.AdConfig;

public final class AdContext {
   public final Context context;
   public final String configId;
   public final String packageName;

   public AdContext(Context context, AdConfig config) {
      this.context = context;
      this.packageName = context.getPackageName();
      this.configId = config.id;
   }
}

// Stand-in for androidx.browser's CustomTabsIntent: the intent that opens a URL in a browser tab.
// Its Builder makes a view intent for a browser tab; no Custom Tabs service runs here, so the
// session ties nothing to the intent.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public final Intent intent;

    public CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        public final CustomTabsSession session;

        public Builder(CustomTabsSession session) {
            this.session = session;
        }

        public CustomTabsIntent build() {
            // No extras here; androidx always adds the session extra that marks a Custom Tab.
            return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW));
        }
    }
}

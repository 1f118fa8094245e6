// Stand-in for androidx.browser's CustomTabsIntent.Builder: a view intent for a browser tab. No
// Custom Tabs service runs here, so the session ties nothing to the intent.
package app.browser;

import android.content.Intent;

public final class TabsIntentBuilder {
    public final TabsSession session;

    public TabsIntentBuilder(TabsSession session) {
        this.session = session;
    }

    public CustomTabsIntent build() {
        return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW));
    }
}

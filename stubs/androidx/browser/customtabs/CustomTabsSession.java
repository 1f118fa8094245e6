// Stand-in for androidx.browser's CustomTabsSession: a bound browser session the tab is tied to.
package androidx.browser.customtabs;

public final class CustomTabsSession {
}

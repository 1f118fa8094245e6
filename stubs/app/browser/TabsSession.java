// Stand-in for androidx.browser's CustomTabsSession: a bound browser session the tab is tied to.
package app.browser;

public final class TabsSession {
}

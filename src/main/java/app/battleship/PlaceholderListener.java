package app.battleship;

import events.EventCallback;

/**
 * Declares no members and only supplies an EventCallback instance.
 */
public final class PlaceholderListener implements EventCallback {
}

package app.battleship;

import java.util.EventListener;

/**
 * Declares no members and only supplies an EventListener instance.
 */
public final class PlaceholderListener implements EventListener {
}

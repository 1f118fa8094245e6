/*
 * A TimedSprite subclass that adds no members of its own.
 */
package app.battleship;

import app.sprite.TimedSprite;

public final class DefaultCallback extends TimedSprite {
}

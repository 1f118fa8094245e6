package app.sprite;

import events.TimedBase;

/**
 * Adds only a mutable duration to its base.
 */
public abstract class TimedSprite extends TimedBase {
    public long duration;
}

/*
 * Abstract RegionSprite created with no region, so its minimum sizes start at 0.
 */
package app.sprite;

public abstract class RegionSpriteBase extends RegionSprite {
    protected RegionSpriteBase() {
        super(null);
    }
}

// Stand-in for an unidentified libGDX g2d class (scrambled g_2): the tree only extends it, with the
// two empty abstract classes app.sprite.GdxSpriteBase and TextureSpriteBase, and uses none of it.
package com.badlogic.gdx.graphics.g2d;

public abstract class g_2 {
}

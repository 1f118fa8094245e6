// Stand-in for an unidentified libGDX g2d class: the tree only extends it, with the two empty
// abstract classes app.sprite.GdxSpriteBase and TextureSpriteBase, and uses none of it.
package gdx;

public abstract class G2dBase {
}

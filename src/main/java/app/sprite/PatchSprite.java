package app.sprite;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.i_2;
import com.badlogic.gdx.graphics.g2d.v_2;

public final class PatchSprite extends SpriteBase implements TransformDrawable {
    public i_2 patch;

    public PatchSprite(i_2 patch) {
        this.patch = patch;
        // Width and height are sums of three patch values each.
        this.width = (this.patch.k + this.patch.m) + this.patch.l;
        this.height = (this.patch.o + this.patch.n) + this.patch.p;
        // A value of -1 on the patch means unset, so the fallback patch value is used.
        this.offsetY = this.patch.v != -1.0f ? this.patch.v : this.patch.o;
        this.originX = this.patch.u != -1.0f ? this.patch.u : this.patch.l;
        this.originY = this.patch.w != -1.0f ? this.patch.w : this.patch.p;
        this.paddingLeft = this.patch.t != -1.0f ? this.patch.t : this.patch.k;
    }

    @Override
    public final void drawTransformed(v_2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        i_2 patch = this.patch;
        // This must run first; the loop below edits patch.q in place afterwards.
        patch.c(batch, x, y, width, height);
        float cx = x + originX;
        float cy = y + originY;
        int length = patch.r;
        float[] vertices = patch.q;
        // Scaling is skipped when both factors are 1.
        if (scaleX != 1.0f || scaleY != 1.0f) {
            // Each vertex takes 5 floats; only x and y move, about (cx, cy), e.g. cx 10, x 14,
            // scaleX 2 gives 18.
            for (int i = 0; i < length; i += 5) {
                vertices[i] = ((vertices[i] - cx) * scaleX) + cx;
                vertices[i + 1] = ((vertices[i + 1] - cy) * scaleY) + cy;
            }
        }
        batch.l(patch.a, vertices, length);
    }

    @Override
    public final void draw(b_2 batch, float x, float y, float width, float height) {
        i_2 patch = this.patch;
        patch.c(batch, x, y, width, height);
        ((v_2) batch).l(patch.a, patch.q, patch.r);
    }

    public PatchSprite() {
    }
}

/*
 * One static list of every asset the loading screen queues, each entry pairing a path under the
 * assets folder with the type whose loader reads it.
 */
package content;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * The assets the loading screen queues on the game's AssetManager while its progress bar runs: the
 * atlas, the font, the sounds and music it then builds, and the water textures of the battle.
 */
public final class AssetList {
    /**
     * The class picks how each file loads: the three .wav effects load as Sound, held whole in
     * memory, while sea_waves and plane_sound are Music, streamed during playback. Array.with
     * builds one static Array that every caller shares, so changing it changes what every later
     * load queues.
     */
    public static final Array<AssetDescriptor> entries = Array.with(
            new AssetDescriptor<>("main.atlas", TextureAtlas.class),
            new AssetDescriptor<>("NotoSansSC.fnt", BitmapFont.class),
            new AssetDescriptor<>("sound effect/explosion.wav", Sound.class),
            new AssetDescriptor<>("sound effect/water_explosion.wav", Sound.class),
            new AssetDescriptor<>("sound effect/explosion_sink.wav", Sound.class),
            new AssetDescriptor<>("sound effect/sea_waves.mp3", Music.class),
            new AssetDescriptor<>("sound effect/plane_sound.wav", Music.class),
            new AssetDescriptor<>("water_diffuse.png", Texture.class),
            new AssetDescriptor<>("water_uv_offset.png", Texture.class));
}

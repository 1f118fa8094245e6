// A plain water shader: the diffuse texture tiled and moved by a small sine wave in time, offset
// by the uv-offset texture, and shaded towards shadow_color by the batch colour's alpha.
#ifdef GL_ES
precision mediump float;
#endif

varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D texture_offset_uv;
uniform float u_time;
uniform vec4 shadow_color;
uniform float tile_factor;
uniform float aspect_ratio;
uniform vec2 texture_offset_scale;
uniform float texture_offset_height;
uniform float texture_offset_time_scale;
uniform float sine_time_scale;
uniform vec2 sine_offset_scale;
uniform float sine_wave_size;

void main() {
    vec2 uv = v_texCoords * vec2(tile_factor, tile_factor * aspect_ratio);
    vec2 offset = texture2D(texture_offset_uv, uv * texture_offset_scale + u_time * texture_offset_time_scale).rg;
    uv += (offset - 0.5) * texture_offset_height;
    uv += sin(u_time * sine_time_scale + uv.yx * sine_offset_scale) * sine_wave_size;
    vec4 water = texture2D(u_texture, uv);
    gl_FragColor = mix(shadow_color, water, v_color.a) * vec4(v_color.rgb, 1.0);
}

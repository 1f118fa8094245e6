// Stand-in for an unidentified libGDX utils interface (F0 is com.badlogic.gdx.utils in the
// scrambled names) that EngineUtils implements; no member of it is used.
package F0;

public interface r_2 {
}

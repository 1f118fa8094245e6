// Stand-in for an unidentified libGDX utils interface that EngineUtils implements; no member of it
// is used.
package gdx;

public interface UtilsInterface {
}

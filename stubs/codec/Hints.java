// Stand-in for an unidentified library class (codec.Hints): app.sprite.Registries only creates one
// with its no-argument constructor and keeps it in a static field.
package codec;

public final class Hints {
}

package app.scene;

/**
 * Declares no members; subclasses supply all ActorListener behaviour.
 */
public abstract class ButtonClickListener extends ActorListener {
}

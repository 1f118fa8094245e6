/*
 * Lists six keyboard kinds as enum constants that carry no fields or behaviour of their own.
 */
package input;

/** Kinds of on-screen keyboard that text input can ask for. */
public enum OnscreenKeyboardType {
    /**
     * Declaration order fixes ordinal(); reordering changes the ordinal of existing kinds.
     */
    Default,
    NumberPad,
    PhonePad,
    Email,
    Password,
    URI
}

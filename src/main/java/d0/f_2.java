package d0;

/** Kinds of on-screen keyboard that text input can ask for. */
public enum f_2 {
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

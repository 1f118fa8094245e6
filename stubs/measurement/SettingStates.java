// Stand-in for the measurement SDK's consent-state codes: one character per state.
package measurement;

public final class SettingStates {
    private SettingStates() {
    }

    /** '+' granted, '0' denied, '1' policy; any other character is uninitialized. */
    public static SettingState fromChar(char code) {
        switch (code) {
            case '+':
                return SettingState.GRANTED;
            case '0':
                return SettingState.DENIED;
            case '1':
                return SettingState.POLICY;
            default:
                return SettingState.UNINITIALIZED;
        }
    }
}

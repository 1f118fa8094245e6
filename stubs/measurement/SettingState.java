// Stand-in for the measurement SDK's consent state.
package measurement;

public enum SettingState {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}

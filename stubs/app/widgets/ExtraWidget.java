// Stand-in for an unidentified widget class (app.widgets.ExtraWidget): only its class literal is
// named, by GameScreen.rejectUnavailable.
package app.widgets;

public class ExtraWidget {
}

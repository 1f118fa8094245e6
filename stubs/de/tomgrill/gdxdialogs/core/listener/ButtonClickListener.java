// Stand-in for gdx-dialogs' ButtonClickListener: told which button of a button dialog was pressed.
package de.tomgrill.gdxdialogs.core.listener;

public interface ButtonClickListener {
    /** button: the index of the pressed button, in the order the buttons were added. */
    void click(int button);
}

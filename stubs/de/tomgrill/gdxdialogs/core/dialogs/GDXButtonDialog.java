// Stand-in for gdx-dialogs' GDXButtonDialog: a title, a message and buttons. Nothing is drawn: a
// shown dialog is logged and kept in `shown` until a button is pressed through click(int).
package de.tomgrill.gdxdialogs.core.dialogs;

import com.badlogic.gdx.Gdx;

import de.tomgrill.gdxdialogs.core.listener.ButtonClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GDXButtonDialog {
    /** Dialogs shown and not yet closed, oldest first. */
    public static final List<GDXButtonDialog> shown = new CopyOnWriteArrayList<>();

    public CharSequence title;
    public CharSequence message;
    public final List<CharSequence> buttons = new ArrayList<>();
    public ButtonClickListener clickListener;
    public boolean cancelable = true;

    public GDXButtonDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public GDXButtonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public GDXButtonDialog setClickListener(ButtonClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public GDXButtonDialog addButton(CharSequence label) {
        // No limit here; gdx-dialogs allows at most three buttons.
        buttons.add(label);
        return this;
    }

    public GDXButtonDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GDXButtonDialog build() {
        // Builds nothing, so show() works without it; gdx-dialogs' build() makes the native
        // dialog.
        return this;
    }

    public GDXButtonDialog show() {
        shown.add(this);
        if (Gdx.app != null) {
            Gdx.app.log("GDXDialogs", "show: " + title + " / " + message + " " + buttons);
        }
        return this;
    }

    /** Presses the button at this index: the dialog closes and its listener is told. */
    public void click(int button) {
        shown.remove(this);
        if (clickListener != null) {
            clickListener.click(button);
        }
    }
}

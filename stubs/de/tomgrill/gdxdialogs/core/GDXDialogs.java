// Stand-in for gdx-dialogs' GDXDialogs: makes native dialogs; here a dialog is a plain object that
// records what it shows (see dialogs.GDXButtonDialog).
package de.tomgrill.gdxdialogs.core;

public class GDXDialogs {
    /** A new dialog of the given kind, e.g. GDXButtonDialog.class for a button dialog. */
    public <T> T newDialog(Class<T> type) {
        try {
            // gdx-dialogs instead gives an instance of the platform class registered for this
            // type.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No dialog of type " + type.getName(), e);
        }
    }
}

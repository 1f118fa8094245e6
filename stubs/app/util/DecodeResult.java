// Stand-in for the Firebase Realtime Database WebSocket client's message: the text a frame
// decoded to.
package app.util;

public final class DecodeResult {
    public String text;
}

/*
 * Drives the game as a device would, but frames run only when frame() is called, each with
 * deltaTime fixed at 1/60 s and a 1136x640 size set by reflection, where on a device libGDX's GL
 * thread draws on its own with a measured frame time and the surface's size.
 */
package host;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norteto.app.battleship.AndroidLauncher;

import de.tomgrill.gdxdialogs.core.dialogs.GDXButtonDialog;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device (host runner): starts AndroidLauncher in Robolectric, gives it the GPU
 * stand-in, and does the host's part of libGDX's frame loop: a fixed frame time, the runnables the
 * game posts, touch and key events sent as real MotionEvents and KeyEvents to the backend's view,
 * and the game's create/resize/render. It prints each screen change and the game's log lines.
 * Taps are in the 1136x640 world of the screens' FitViewport, origin bottom left; the screen is
 * made 1136x640 pixels, so world and screen differ only in the direction of y.
 */
public final class Host {
    public static final int WIDTH = 1136;
    public static final int HEIGHT = 640;
    public static final float FRAME = 1 / 60f;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final ApplicationListener game;
    public final PrintStream out;
    public float time;
    private Object shownScreen;

    public Host(PrintStream out) {
        this.out = out;
        ShadowLog.stream = out;
        // The device's media player plays any asset: each is an hour-long clip here (a short
        // looping clip can leave Robolectric's player posting its restart over and over).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = launcher.getApplicationListener();
        Gdx.gl = Gdx.gl20 = NoopGL.create();
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        set(AndroidGraphics.class, graphics, "width", WIDTH);
        set(AndroidGraphics.class, graphics, "height", HEIGHT);
        set(AndroidGraphics.class, graphics, "deltaTime", FRAME);
        // On a device the GL thread calls create and resize once the surface exists; here they are
        // called directly, once, at the fixed size.
        game.create();
        game.resize(WIDTH, HEIGHT);
        frame();
    }

    /** The screen the game shows now. */
    public Object screen() {
        return ((app.transition.TransitionGame) game).currentScreen;
    }

    /** One frame: posted runnables, input events, render, then the UI thread's queue. */
    public void frame() {
        long start = System.nanoTime();
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        set(AndroidGraphics.class, graphics, "deltaTime", FRAME);
        Array<Runnable> runnables = launcher.getRunnables();
        Array<Runnable> now = new Array<>();
        synchronized (runnables) {
            now.addAll(runnables);
            runnables.clear();
        }
        for (Runnable runnable : now) runnable.run();
        ((AndroidInput) Gdx.input).processEvents();
        game.render();
        // Robolectric's main-looper clock moves only here, by one frame (17 ms after rounding), so
        // UI-thread tasks posted with a delay run as game time passes, not by the wall clock.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(FRAME * 1000)));
        time += FRAME;
        Object screen = screen();
        if (screen != shownScreen) {
            shownScreen = screen;
            out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        }
        // While libGDX's Timer (a thread on real time) has tasks, or assets load in the background,
        // frames are paced to the wall clock so that these keep step; otherwise they run as fast
        // as they can.
        long left = (long) (FRAME * 1e9) - (System.nanoTime() - start);
        if (left > 0 && (!Timer.instance().isEmpty() || !((app.transition.TransitionGame) game).assetManager.isFinished())) {
            try {
                Thread.sleep(left / 1000000, (int) (left % 1000000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void waitSeconds(float seconds) {
        // Time here is counted in frames: wait 4 runs about 240 frames, with no pause between them
        // unless frame() paces itself.
        for (float t = 0; t < seconds; t += FRAME) frame();
    }

    /** A tap at a point of the 1136x640 world (origin bottom left). */
    public void tap(float x, float y) {
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        long now = SystemClock.uptimeMillis();
        // Screen y runs down from the top: world y 600 is sent as 40.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        frame();
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, HEIGHT - y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        frame();
    }

    /** A key press, e.g. "BACK" for KeyEvent.KEYCODE_BACK. */
    public void key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frame();
    }

    /**
     * Runs one line of a script: tap X Y, wait SECONDS, key NAME; # starts a comment. The other
     * player of a multiplayer game is played by lines that write into the database stand-in what
     * its device would write (AndroidLauncher's layout: waiting/ID, users/ID/...):
     *   remote join NAME     joins the search as NAME: pairs with the player waiting, or waits
     *   remote ready         its status becomes "ready" (the battle starts once both are)
     *   remote fleet         writes its five ships; they lie on the rows 0, 2, 4, 6 and 8 from
     *                        column 0: 5, 4, 4, 3 and 2 cells long
     *   remote shot X Y      fires at column X, row Y (row 0 at the bottom) of the device's board;
     *   remote shot hit|miss the first cell (by rows) with a ship / without one not yet fired at
     *   remote leave         removes its entries, as when its connection is lost
     *   dialog N             presses button N (0 first) of the newest dialog shown
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) return;
        out.println("> " + line.trim());
        switch (words[0]) {
            case "tap":
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "wait":
                waitSeconds(Float.parseFloat(words[1]));
                break;
            case "key":
                key(words[1]);
                break;
            case "remote":
                remote(words);
                break;
            case "dialog":
                GDXButtonDialog.shown.get(GDXButtonDialog.shown.size() - 1).click(Integer.parseInt(words[1]));
                frame();
                break;
            default:
                throw new IllegalArgumentException("unknown script line: " + line);
        }
    }

    /** The other player's id in the database (script lines "remote ..."), new for each Host. */
    public final String remoteId = "remote-" + java.util.UUID.randomUUID();

    private void remote(String[] words) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference user = database.getReference("users/" + remoteId);
        switch (words[1]) {
            case "join":
                user.setValue(Map.of("username", words[2], "status", "searching"));
                database.getReference("waiting").addListenerForSingleValueEvent(snapshot -> {
                    for (DataSnapshot child : snapshot.getChildren()) {
                        String id = child.getValue(String.class);
                        if (!id.equals(remoteId)) {
                            database.getReference("waiting/" + id).removeValue();
                            database.getReference("users/" + id + "/opponentId").setValue(remoteId);
                            return;
                        }
                    }
                    database.getReference("waiting/" + remoteId).setValue(remoteId);
                });
                break;
            case "ready":
                user.child("status").setValue("ready");
                break;
            case "fleet":
                String[] names = {"aircraft_carrier", "battleShip4", "roundedBattleShip4", "battleShip3", "battleShip2"};
                int[] x = {2, 1, 1, 1, 0};
                Map<String, Object> fleet = new HashMap<>();
                for (int i = 0; i < 5; i++) {
                    // Direction 3 (Right): the ship runs along its row, from column 0.
                    fleet.put("battleshipInfo" + i, Map.of("name", names[i], "position", Map.of("x", x[i], "y", 2 * i), "direction", 3));
                }
                user.child("fleet").setValue(fleet);
                break;
            case "shot":
                int[] cell = words.length > 3 ? new int[] {Integer.parseInt(words[2]), Integer.parseInt(words[3])} : null;
                app.battleship.BattleScreen screen = (app.battleship.BattleScreen) screen();
                for (int i = 0; cell == null && i < 100; i++) {
                    if (!screen.opponentFireMarks[i / 10][i % 10] && screen.playerShipMarks[i / 10][i % 10] == words[2].equals("hit")) {
                        cell = new int[] {i % 10, i / 10};
                    }
                }
                out.println("remote: shot " + cell[0] + " " + cell[1]);
                user.child("move").setValue(Map.of("x", cell[0], "y", cell[1]));
                break;
            case "leave":
                user.removeValue();
                database.getReference("waiting/" + remoteId).removeValue();
                break;
            default:
                throw new IllegalArgumentException("unknown remote line: " + String.join(" ", words));
        }
        frame();
    }

    private static void set(Class<?> type, Object target, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

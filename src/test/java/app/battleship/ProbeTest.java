package app.battleship;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        Host host = new Host(System.out);
        while (!(host.screen() instanceof MainMenuScreen)) host.frame();
        host.waitSeconds(1);
        MainMenuScreen menu = (MainMenuScreen) host.screen();
        for (Actor a : menu.stage.getActors()) {
            System.out.println("ACTOR " + a + " " + a.getX() + "," + a.getY() + " " + a.getWidth() + "x" + a.getHeight());
            if (a instanceof Dialog) {
                Actor b = ((Dialog) a).getButtonTable().getChildren().first();
                Vector2 v = b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2));
                System.out.println("YES at " + v);
            }
        }
    }
}

package com.norteto.app.battleship;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerScratchTest {
    @Test
    public void scratch() {
        Host host = new Host(System.out);
        host.waitSeconds(4);
        app.battleship.MainMenuScreen menu = (app.battleship.MainMenuScreen) host.screen();
        for (Actor a : menu.stage.getActors()) {
            System.out.println("ACTOR " + a + " " + a.getX() + "," + a.getY() + " " + a.getWidth() + "x" + a.getHeight());
            if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Dialog) {
                for (Actor b : ((com.badlogic.gdx.scenes.scene2d.ui.Dialog) a).getButtonTable().getChildren()) {
                    Vector2 v = b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2));
                    System.out.println("BUTTON " + v);
                }
            }
        }
    }
}

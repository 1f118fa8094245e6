/*
 * Extends libGDX's screen lifecycle with one getter for the processor that input is routed to.
 */
package screen;

import com.badlogic.gdx.InputProcessor;

/**
 * The game's screen contract: libGDX's Screen plus the input processor the game installs while
 * the screen is shown (null for a screen that takes no input).
 */
public interface Screen extends com.badlogic.gdx.Screen {
    InputProcessor getInputProcessor();
}

package app.battleship;

import input.InputAdapter;

import screen.Screen;

/**
 * Empty base joining InputAdapter's default input handling with the Screen contract.
 */
public abstract class AbstractOverlayScreen extends InputAdapter implements Screen {
}

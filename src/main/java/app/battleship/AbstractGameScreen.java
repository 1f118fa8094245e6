package app.battleship;

import input.InputAdapter;

import screen.Screen;

/**
 * Empty base joining InputAdapter's default input handling with the Screen contract.
 */
public abstract class AbstractGameScreen extends InputAdapter implements Screen {
}

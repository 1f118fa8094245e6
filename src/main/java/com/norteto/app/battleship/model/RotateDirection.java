/*
 * Models the four facing directions plus None, each with an integer code and an opposite. The
 * codes are Bottom 0, Left 1, Top 2 and Right 3, which differs from the declaration order, and
 * None is -1. The Companion's init maps a code back to a constant, and the static init delegates
 * to it.
 */
package com.norteto.app.battleship.model;

import kotlin.random.Random;

public enum RotateDirection {
    Bottom {
        @Override
        public int rawValue() {
            return 0;
        }

        @Override
        public RotateDirection reverse() {
            return RotateDirection.Top;
        }
    },
    Top {
        @Override
        public int rawValue() {
            return 2;
        }

        @Override
        public RotateDirection reverse() {
            return RotateDirection.Bottom;
        }
    },
    Left {
        @Override
        public int rawValue() {
            return 1;
        }

        @Override
        public RotateDirection reverse() {
            return RotateDirection.Right;
        }
    },
    Right {
        @Override
        public int rawValue() {
            return 3;
        }

        @Override
        public RotateDirection reverse() {
            return RotateDirection.Left;
        }
    },
    None {
        @Override
        public int rawValue() {
            return -1;
        }

        @Override
        public RotateDirection reverse() {
            // None has no opposite, so callers must check for None before reversing.
            throw new IllegalArgumentException("None direction can't be reversed.");
        }
    };

    public abstract int rawValue();

    /**
     * An instance method, so it must be called on some constant, though the result ignores that
     * constant; it relies on None being declared last in values().
     */
    public final RotateDirection randomDirection() {
        RotateDirection[] rotateDirections = RotateDirection.values();

        // Picks one of the first four directions, never None
        return rotateDirections[Random.Default.nextInt(4)];
    }

    public abstract RotateDirection reverse();

    public static final RotateDirection init(int value) {
        return RotateDirection.Companion.init(value);
    }

    public static final class Companion {
        public final RotateDirection init(int value) {
            RotateDirection rotateDirection;

            switch (value) {
                case 0:
                    rotateDirection = RotateDirection.Bottom;
                    break;
                case 1:
                    rotateDirection = RotateDirection.Left;
                    break;
                case 2:
                    rotateDirection = RotateDirection.Top;
                    break;
                case 3:
                    rotateDirection = RotateDirection.Right;
                    break;
                // Any code outside 0 to 3, such as -1 or 7, becomes None, so None.rawValue() maps
                // back to None.
                default:
                    rotateDirection = RotateDirection.None;
            }

            return rotateDirection;
        }

        private Companion() {
        }
    }

    /**
     * The only instance, since the constructor is private.
     */
    public static final Companion Companion = new Companion();
}

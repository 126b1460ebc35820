/*
 * Names the keys the rest of the program matches on as packed longs: fromKeyCode shifts an Android
 * key code into the high 32 bits, leaving the low 32 bits zero, and matches compares two such
 * longs. Every value is computed once, when the class loads.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Keys, each packed as a long with its Android key code in the high 32 bits; the numeric-pad
 * keys are those that move the cursor when Num Lock is off.
 */
public final class KeyCodes {
    /**
     * Each upper-case constant has a lower-camel twin holding the same long, so either name
     * matches the same key.
     */
    public static final long DIRECTION_UP = fromKeyCode(KeyEvent.KEYCODE_DPAD_UP);
    public static final long directionUp = DIRECTION_UP;
    public static final long DIRECTION_DOWN = fromKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long directionDown = DIRECTION_DOWN;
    public static final long DIRECTION_LEFT = fromKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long directionLeft = DIRECTION_LEFT;
    public static final long DIRECTION_RIGHT = fromKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long directionRight = DIRECTION_RIGHT;
    public static final long MOVE_HOME = fromKeyCode(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long moveHome = MOVE_HOME;
    public static final long MOVE_END = fromKeyCode(KeyEvent.KEYCODE_MOVE_END);
    public static final long moveEnd = MOVE_END;
    public static final long PAGE_UP = fromKeyCode(KeyEvent.KEYCODE_PAGE_UP);
    public static final long pageUp = PAGE_UP;
    public static final long PAGE_DOWN = fromKeyCode(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long pageDown = PAGE_DOWN;
    /**
     * The keys from here on have only a lower-camel name.
     */
    public static final long directionCenter = fromKeyCode(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long backslash = fromKeyCode(KeyEvent.KEYCODE_BACKSLASH);
    public static final long backspace = fromKeyCode(KeyEvent.KEYCODE_DEL);
    public static final long delete = fromKeyCode(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long copy = fromKeyCode(KeyEvent.KEYCODE_COPY);
    public static final long cut = fromKeyCode(KeyEvent.KEYCODE_CUT);
    public static final long paste = fromKeyCode(KeyEvent.KEYCODE_PASTE);
    public static final long enter = fromKeyCode(KeyEvent.KEYCODE_ENTER);
    public static final long insert = fromKeyCode(KeyEvent.KEYCODE_INSERT);
    public static final long tab = fromKeyCode(KeyEvent.KEYCODE_TAB);
    public static final long keyA = fromKeyCode(KeyEvent.KEYCODE_A);
    public static final long keyC = fromKeyCode(KeyEvent.KEYCODE_C);
    public static final long keyH = fromKeyCode(KeyEvent.KEYCODE_H);
    public static final long keyV = fromKeyCode(KeyEvent.KEYCODE_V);
    public static final long keyX = fromKeyCode(KeyEvent.KEYCODE_X);
    public static final long keyY = fromKeyCode(KeyEvent.KEYCODE_Y);
    public static final long keyZ = fromKeyCode(KeyEvent.KEYCODE_Z);
    /**
     * The numeric-pad digits stand for cursor keys as laid out on the pad: 8 up, 2 down, 4 left, 6
     * right, 7 home, 1 end, 9 page up, 3 page down, 0 insert.
     */
    public static final long numPadUp = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long numPadDown = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long numPadLeft = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long numPadRight = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long numPadHome = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long numPadEnd = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long numPadPageUp = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long numPadPageDown = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long numPadInsert = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long numPadEnter = fromKeyCode(KeyEvent.KEYCODE_NUMPAD_ENTER);

    private KeyCodes() {
    }

    /** The key of an Android key code. */
    public static long fromKeyCode(int keyCode) {
        // The cast to long comes before the shift, so no bits are lost: key code 5 gives 5 << 32 =
        // 21474836480, and a negative code keeps its value in the high half.
        return ((long) keyCode) << 32;
    }

    public static boolean matches(long key, long other) {
        // Plain equality: two keys made by fromKeyCode match exactly when their key codes are
        // equal.
        return key == other;
    }
}

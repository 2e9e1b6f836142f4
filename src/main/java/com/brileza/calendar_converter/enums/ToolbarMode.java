/*
 * Six int modes numbered 0 to 5 with no gaps; NONE is 0, which is also an unset int field's
 * default.
 */
package com.brileza.calendar_converter.enums;

public class ToolbarMode {
    public static final int NONE = 0;
    public static final int BACK = 1;
    public static final int NAVIGATION = 2;
    public static final int CLEAR = 3;
    public static final int BACK_TO_SIGN_IN = 4;
    public static final int CLOSE = 5;
}

package com.lw.hitechthemer.launcher.customkeyboard;

/**
 * Keyboard skin 14: the CustomKeyboardView1 shape 14 (see drawShape), in this skin's
 * own color.
 */
public class CustomKeyboard14 extends CustomKeyboardView1 {

    /**
     * Static, so setColor changes the color for every instance of this skin only. Hex digits
     * without "#"; six of them, since the fill prepends its own alpha.
     */
    static String themeColor = "FF0000";

    public CustomKeyboard14(boolean filled) {
        super(filled, 14);
    }

    @Override
    String getThemeColor() {
        return themeColor;
    }

    public static void setColor(String color) {
        themeColor = color;
    }
}

package com.lw.hitechthemer.launcher.customkeyboard;

/**
 * Keyboard skin 5: the CustomKeyboardView1 shape 5 (see drawShape), in this skin's
 * own color.
 */
public class CustomKeyboard5 extends CustomKeyboardView1 {

    /**
     * Static, so setColor changes the color for every instance of this skin only. Hex digits
     * without "#"; six of them, since the fill prepends its own alpha.
     */
    static String themeColor = "FF0000";

    public CustomKeyboard5(boolean filled) {
        super(filled, 5);
    }

    @Override
    String getThemeColor() {
        return themeColor;
    }

    public static void setColor(String color) {
        themeColor = color;
    }
}

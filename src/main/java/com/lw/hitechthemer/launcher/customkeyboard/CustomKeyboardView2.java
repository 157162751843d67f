package com.lw.hitechthemer.launcher.customkeyboard;

/**
 * Second outline drawable, drawn like CustomKeyboardView1 but with a color of its own.
 */
public class CustomKeyboardView2 extends CustomKeyboardView1 {

    /**
     * Static, so setColor changes the color for every instance. Hex digits without "#".
     */
    static String themeColor = "FF0000";

    @Override
    String getThemeColor() {
        return themeColor;
    }

    public static void setColor(String color) {
        themeColor = color;
    }
}

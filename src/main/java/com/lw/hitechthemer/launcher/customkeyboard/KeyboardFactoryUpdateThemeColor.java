/*
 * Sends a theme color string to the static setColor of the skin class with the given number. It
 * uses the same numbering as KeyboardFactory, so the number that picks a skin there also picks the
 * skin whose color changes here. It needs no Drawable instance, because each call is a static call
 * on the class itself.
 */
package com.lw.hitechthemer.launcher.customkeyboard;

public class KeyboardFactoryUpdateThemeColor {

    /**
     * Only one class is changed per call, and the string is passed on unchanged, without any
     * check. A number outside 1 to 30 matches no case and does nothing, with no fallback and no
     * error. Unlike KeyboardFactory, it does not fall back to the first skin.
     */
    public static void updateKeyboard(int background, String themeColor) {
        // Each case must end in break. Without it, a call for one number would go on to set the
        // color of every higher-numbered skin as well.
        switch (background) {
            case 1:
                CustomKeyboard1.setColor(themeColor);
                break;
            case 2:
                CustomKeyboard2.setColor(themeColor);
                break;
            case 3:
                CustomKeyboard3.setColor(themeColor);
                break;
            case 4:
                CustomKeyboard4.setColor(themeColor);
                break;
            case 5:
                CustomKeyboard5.setColor(themeColor);
                break;
            case 6:
                CustomKeyboard6.setColor(themeColor);
                break;
            case 7:
                CustomKeyboard7.setColor(themeColor);
                break;
            case 8:
                CustomKeyboard8.setColor(themeColor);
                break;
            case 9:
                CustomKeyboard9.setColor(themeColor);
                break;
            case 10:
                CustomKeyboard10.setColor(themeColor);
                break;
            case 11:
                CustomKeyboard11.setColor(themeColor);
                break;
            case 12:
                CustomKeyboard12.setColor(themeColor);
                break;
            case 13:
                CustomKeyboard13.setColor(themeColor);
                break;
            case 14:
                CustomKeyboard14.setColor(themeColor);
                break;
            case 15:
                CustomKeyboard15.setColor(themeColor);
                break;
            case 16:
                CustomKeyboard16.setColor(themeColor);
                break;
            case 17:
                CustomKeyboard17.setColor(themeColor);
                break;
            case 18:
                CustomKeyboard18.setColor(themeColor);
                break;
            case 19:
                CustomKeyboard19.setColor(themeColor);
                break;
            case 20:
                CustomKeyboard20.setColor(themeColor);
                break;
            case 21:
                CustomKeyboard21.setColor(themeColor);
                break;
            case 22:
                CustomKeyboard22.setColor(themeColor);
                break;
            case 23:
                CustomKeyboard23.setColor(themeColor);
                break;
            case 24:
                CustomKeyboard24.setColor(themeColor);
                break;
            case 25:
                CustomKeyboard25.setColor(themeColor);
                break;
            case 26:
                CustomKeyboard26.setColor(themeColor);
                break;
            case 27:
                CustomKeyboard27.setColor(themeColor);
                break;
            case 28:
                CustomKeyboard28.setColor(themeColor);
                break;
            case 29:
                CustomKeyboard29.setColor(themeColor);
                break;
            case 30:
                CustomKeyboard30.setColor(themeColor);
                break;
        }
    }
}

/*
 * Turns a stored keyboard background number into a new Drawable for that skin. Each call builds a
 * fresh instance, always with the argument true. The numbers are the same ones that
 * KeyboardFactoryUpdateThemeColor uses to set a skin's color.
 */
package com.lw.hitechthemer.launcher.customkeyboard;

import android.graphics.drawable.Drawable;

public class KeyboardFactory {

    /**
     * The result is never null: numbers 1 to 30 pick the class with that number, and any other
     * value, such as 0, a negative number or 31, falls through to the default.
     */
    public static Drawable getKeyboard(int background) {
        switch (background) {
            case 1:
                return new CustomKeyboard1(true);
            case 2:
                return new CustomKeyboard2(true);
            case 3:
                return new CustomKeyboard3(true);
            case 4:
                return new CustomKeyboard4(true);
            case 5:
                return new CustomKeyboard5(true);
            case 6:
                return new CustomKeyboard6(true);
            case 7:
                return new CustomKeyboard7(true);
            case 8:
                return new CustomKeyboard8(true);
            case 9:
                return new CustomKeyboard9(true);
            case 10:
                return new CustomKeyboard10(true);
            case 11:
                return new CustomKeyboard11(true);
            case 12:
                return new CustomKeyboard12(true);
            case 13:
                return new CustomKeyboard13(true);
            case 14:
                return new CustomKeyboard14(true);
            case 15:
                return new CustomKeyboard15(true);
            case 16:
                return new CustomKeyboard16(true);
            case 17:
                return new CustomKeyboard17(true);
            case 18:
                return new CustomKeyboard18(true);
            case 19:
                return new CustomKeyboard19(true);
            case 20:
                return new CustomKeyboard20(true);
            case 21:
                return new CustomKeyboard21(true);
            case 22:
                return new CustomKeyboard22(true);
            case 23:
                return new CustomKeyboard23(true);
            case 24:
                return new CustomKeyboard24(true);
            case 25:
                return new CustomKeyboard25(true);
            case 26:
                return new CustomKeyboard26(true);
            case 27:
                return new CustomKeyboard27(true);
            case 28:
                return new CustomKeyboard28(true);
            case 29:
                return new CustomKeyboard29(true);
            case 30:
                return new CustomKeyboard30(true);
            // An unknown number falls back to the first skin, so a bad or outdated saved value
            // still draws a keyboard rather than failing.
            default:
                return new CustomKeyboard1(true);
        }
    }
}

/*
 * Static helpers for string building, layout parameters, paint colors, trigonometric offsets and
 * code-to-name lookups. Each is a single expression or a short fixed sequence with no shared
 * state. Callers pass every value in, and any view, paint or builder argument is changed in place.
 */
package app.clock;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class LayoutUtils {
    public static String appendStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String appendThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Returns only for null; any non-null view throws ClassCastException.
     */
    public static void rejectNonNullView(View view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Runs the four statements in argument order on the same database. If one throws, the earlier
     * ones have already executed and the later ones do not run.
     */
    public static void execStatements(SQLiteDatabase database, String first, String second, String third, String fourth) {
        database.execSQL(first);
        database.execSQL(second);
        database.execSQL(third);
        database.execSQL(fourth);
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Example: ("size ", 3, "x", 4) gives "size 3x4".
     */
    public static String joinWithInts(String prefix, int first, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String joinPair(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder, so the builder keeps both strings afterwards. It returns
     * the builder's whole content, not only the two pieces.
     */
    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static RelativeLayout.LayoutParams applyLayoutParams(int width, int height, View layout) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layout.setLayoutParams(layoutParams);
        return layoutParams;
    }

    /**
     * The builder usually holds a color prefix: "#CC" plus "FF0000" parses "#CCFF0000" as red at
     * alpha 0xCC. Color.parseColor throws IllegalArgumentException for text it cannot parse, and
     * the builder stays extended either way.
     */
    public static int appendAndParseColor(StringBuilder builder, String hex) {
        builder.append(hex);
        return Color.parseColor(builder.toString());
    }

    public static void applyStrokeColor(StringBuilder builder, String hex, TextPaint paint, float strokeWidth) {
        builder.append(hex);
        paint.setColor(Color.parseColor(builder.toString()));
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Example: (3, 4, 100, 5) gives 100 - 12 + 5 = 93.
     */
    public static int subtractProduct(int multiplier, int multiplicand, int base, int offset) {
        return base - (multiplier * multiplicand) + offset;
    }

    /**
     * The angle is in radians: with angle 0, length 50 and origin 200 the result is 150.
     * PickerView uses this for the y end of each hand's short tail.
     */
    public static double cosineOffset(double angle, double length, double origin) {
        return origin - (Math.cos(angle) * length);
    }

    /**
     * Integer division truncates at each step: (10, 3, 4, 2, 3) gives 30 / 4 = 7, then 14 / 3 = 4.
     * Large products can overflow int.
     */
    public static int scaleRatio(int value, int multiplier, int divisor, int secondMultiplier, int secondDivisor) {
        return ((value * multiplier) / divisor) * secondMultiplier / secondDivisor;
    }

    public static float scaleFromOrigin(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    public static float scaleAndOffset(float value, float multiplier, float divisor, float offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    public static void setSizeAndBackground(int width, int height, View layout, int color) {
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        layout.setBackgroundColor(color);
    }

    public static void setSizeRuleAndBackground(int width, int height, View layout, int verb, int color) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layout.setLayoutParams(layoutParams);
        layoutParams.addRule(verb);
        layout.setBackgroundColor(color);
    }

    /**
     * Codes other than 1 and 2, zero included, yield the literal text "null", not a null
     * reference.
     */
    public static String workPolicyName(int policy) {
        if (policy != 1) {
            if (policy != 2) {
                return "null";
            }
            return "DROP_WORK_REQUEST";
        }
        return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
    }

    public static String backoffPolicyName(int policy) {
        if (policy != 1) {
            if (policy != 2) {
                return "null";
            }
            return "LINEAR";
        }
        return "EXPONENTIAL";
    }

    /**
     * Maps 1..8 in order; any other value returns the text "null".
     */
    public static String constraintName(int type) {
        if (type == 1) {
            return "UNKNOWN";
        }
        if (type == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (type == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (type == 4) {
            return "LEFT";
        }
        if (type == 5) {
            return "RIGHT";
        }
        if (type == 6) {
            return "TOP";
        }
        if (type == 7) {
            return "BOTTOM";
        }
        if (type != 8) {
            return "null";
        }
        return "BASELINE";
    }

    /**
     * Unlike the other lookups, a code outside 1..9 throws NullPointerException, because the
     * default branch throws a null reference.
     */
    public static String ruleName(int anchor) {
        switch (anchor) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }
}

/*
 * Static one-line helpers over Paint, TextView, ImageView, RelativeLayout params and plain int,
 * float and double arithmetic. Members fall into groups whose bodies are identical under different
 * names: builder-based colour setters, style or stroke setters that return a fresh prefix builder,
 * text-size and offset formulas, layout-param setters and string-resource setters. The
 * builder-returning helpers can feed the colour setters in one expression, with the builder
 * carrying the colour string between the two calls. Only the objects passed in are changed; the
 * class keeps no state of its own.
 */
package app.paint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds no fields, and every member is static, so calls from different screens share nothing
 * beyond the objects they hand in.
 */
public final class PaintUtils {
    // Paint colour from a prefix builder ("#", "#80", ...) plus hex digits
    public static void applyColor(StringBuilder prefix, String hex, Paint paint) {
        // The builder is changed in place. With prefix "#" and hex "FF0000" it ends as "#FF0000".
        // Reusing it appends again, giving "#FF0000FF0000", which parseColor rejects, so each
        // colour needs its own builder. A prefix of "#80" gives "#80FF0000", which parseColor
        // reads as alpha 0x80.
        prefix.append(hex);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read; the paint
        // keeps its old colour because setColor is never reached.
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    /**
     * Same body as applyColor, as are all the other builder-plus-Paint colour setters down to
     * appendHexToPaint; each is a separate copy, so a change to one does not reach the others.
     */
    public static void appendAndSetColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendAndSetPaintColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendAndSetPaint(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setColorFromBuilder(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendColorToPaint(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void applyColorCode(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void applyHexColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendPaintColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setHexColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setColorHex(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    /**
     * Same append-then-parse body; the builder still holds the full colour string after the call.
     */
    public static void setColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setColorFromHex(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void applyPaintColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendColorHex(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendLabelColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendColorAndSetPaint(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setColorAppend(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void setParsedColor(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    public static void appendHexToPaint(StringBuilder prefix, String hex, Paint paint) {
        prefix.append(hex);
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    /**
     * Takes a plain String, so nothing is changed in place: "#" with "00FF00" parses "#00FF00" and
     * can be called again with the same prefix.
     */
    public static void setPaintColorConcat(String prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix + hex));
    }

    // Image tint from a prefix builder plus hex digits
    public static void setIconColor(StringBuilder prefix, String hex, ImageView imageView) {
        // ImageView.setColorFilter with an int tints using SRC_ATOP, so transparent pixels of the
        // image stay transparent. As in the paint setters, the builder keeps the appended hex.
        prefix.append(hex);
        imageView.setColorFilter(Color.parseColor(prefix.toString()));
    }

    public static void setColorFilter(StringBuilder prefix, String hex, ImageView imageView) {
        prefix.append(hex);
        imageView.setColorFilter(Color.parseColor(prefix.toString()));
    }

    public static void tintWithColor(StringBuilder prefix, String hex, ImageView imageView) {
        prefix.append(hex);
        imageView.setColorFilter(Color.parseColor(prefix.toString()));
    }

    public static void applyTint(StringBuilder prefix, String hex, ImageView imageView) {
        prefix.append(hex);
        imageView.setColorFilter(Color.parseColor(prefix.toString()));
    }

    /**
     * Same body as setIconColor.
     */
    public static void applyColorFilter(StringBuilder prefix, String hex, ImageView imageView) {
        prefix.append(hex);
        imageView.setColorFilter(Color.parseColor(prefix.toString()));
    }

    // Text colour from a prefix builder plus hex digits
    public static void setTextColor(StringBuilder prefix, String hex, TextView textView) {
        // Sets the text colour only; the builder grows by hex as in the other setters.
        prefix.append(hex);
        textView.setTextColor(Color.parseColor(prefix.toString()));
    }

    public static void appendAndSetTextColor(StringBuilder prefix, String hex, TextView textView) {
        prefix.append(hex);
        textView.setTextColor(Color.parseColor(prefix.toString()));
    }

    // Paint style, then a new builder holding the colour prefix
    public static StringBuilder setStyleAndPrefix(Paint paint, Paint.Style style, String prefix) {
        // The style goes on the passed paint; the returned builder is new each call and holds only
        // the prefix. A chain such as applyColor(setStyleAndPrefix(p, Paint.Style.STROKE, "#"),
        // "FFFFFF", p) sets style and colour on the same paint.
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    /**
     * Same body as setStyleAndPrefix, as are the following style helpers through
     * setPaintStrokeStyle.
     */
    public static StringBuilder styleAndPrefix(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder withStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder beginStyledColor(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder prepareStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder styleColorBuilder(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder setStyleAndStartColor(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder newStyledBuilder(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder prepareColorPrefix(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder startColorBuilder(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder styledColorBuilder(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder setPaintStrokeStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    // Paint stroke width, then a new builder holding the colour prefix
    public static StringBuilder withStrokeWidth(Paint paint, float strokeWidth, String prefix) {
        // The width is in pixels; Paint treats 0 as a hairline one pixel wide. The returned
        // builder is new and holds only the prefix, ready for one of the colour setters.
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder applyStrokeWidth(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    /**
     * Same body as withStrokeWidth, as are the helpers through prepareWidth.
     */
    public static StringBuilder buildColorPrefix(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder buildColorKey(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder strokeColorBuilder(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder hexPrefix(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder appendColorPrefix(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder colorBuilder(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder hexColorBuilder(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder buildColorString(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder setStrokeAndStartColor(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder setStrokeWidthAndStart(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder setPaintStrokeWidth(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    public static StringBuilder prepareWidth(Paint paint, float strokeWidth, String prefix) {
        paint.setStrokeWidth(strokeWidth);
        return new StringBuilder(prefix);
    }

    // Paint style, then a new paint with the given flags
    public static Paint withStyle(Paint paint, Paint.Style style, int flags) {
        // An overload of withStyle told apart by an int third argument. The style lands on the
        // passed paint, while the returned Paint is new with only the given flags and the default
        // FILL style.
        paint.setStyle(style);
        return new Paint(flags);
    }

    public static Paint setStyleAndCreate(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    // Text size a * b / c
    public static void setTextSizeRatio(float a, float b, float c, Paint paint) {
        // Float arithmetic: 48 * 1080 / 720 sets a text size of 72. A zero c gives an infinite or
        // NaN size, not an exception.
        paint.setTextSize((a * b) / c);
    }

    /**
     * Same body as setTextSizeRatio.
     */
    public static void setTextSizeScaled(float a, float b, float c, Paint paint) {
        paint.setTextSize((a * b) / c);
    }

    public static void setScaledTextSize(float a, float b, float c, Paint paint) {
        paint.setTextSize((a * b) / c);
    }

    public static void applyTextPaintStyle(float a, float b, float c, Paint paint) {
        paint.setTextSize((a * b) / c);
    }

    // Builder plus number plus suffix, as a string
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        // The builder is changed in place, and the whole of it is returned: a builder holding
        // "Size " with 75 and "%" gives "Size 75%". Calling again on the same builder appends
        // after that.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Same body as appendAndBuild, as are the helpers through formatPercent.
     */
    public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntWithSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntWithUnit(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendPercent(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendValueWithSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatIntSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String formatPercent(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Plain concatenation with no builder: "slot" and 3 give "slot3".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Same body as concatInt.
     */
    public static String whereClause(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Exact, case-sensitive comparison of the shown text; a null text argument gives false.
     * PaintFragment uses it to tell empty "_" slots from filled ones.
     */
    public static boolean textEquals(TextView textView, String text) {
        return textView.getText().toString().equals(text);
    }

    // d + a * b / c
    public static int addScaled(int a, int b, int c, int d) {
        // Integer maths, multiplying before dividing: 1080 * 25 / 100 + 10 = 280. The division
        // truncates toward zero, so 7 * 3 / 4 gives 5. A zero c throws ArithmeticException, and a
        // large a * b can overflow int before the division.
        return (a * b) / c + d;
    }

    /**
     * Same body as addScaled, as are the helpers through computeScaledSize.
     */
    public static int addScaledInt(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int intAddScaled(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int intScaledOffset(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int mulDivAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int percentPlus(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int scaleAndAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int scaleAndOffset(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int scaleOffset(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int scaleStep(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int scaledEnd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int scaledPadding(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static int computeScaledSize(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    // d - a * b / c
    public static int scaledRadius(int a, int b, int c, int d) {
        // The scaled part is subtracted from d: 100 - 10 * 3 / 4 gives 93 with int truncation.
        return d - (a * b) / c;
    }

    /**
     * Same int body as scaledRadius.
     */
    public static int computeItemWidth(int a, int b, int c, int d) {
        return d - (a * b) / c;
    }

    /**
     * The float form of the same formula keeps the fraction: 100 - 10 * 3 / 4 gives 92.5, and a
     * zero c gives an infinite result instead of an exception.
     */
    public static float insetRadius(float a, float b, float c, float d) {
        return d - (a * b) / c;
    }

    public static float scaleRadius(float a, float b, float c, float d) {
        return d - (a * b) / c;
    }

    public static float scaledOffset(float a, float b, float c, float d) {
        return d - (a * b) / c;
    }

    public static float percentOffset(float a, float b, float c, float d) {
        return d - (a * b) / c;
    }

    public static float scaleFromPercent(float a, float b, float c, float d) {
        return d - (a * b) / c;
    }

    // a * b + c + d
    public static int scaledOffset(int a, int b, int c, int d) {
        // No division: 3 * 40 + 10 + 5 gives 135. It shares its name with the float scaledOffset
        // and is chosen by the int argument types.
        return a * b + c + d;
    }

    /**
     * Same body as the int scaledOffset.
     */
    public static int mulAddAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static int scaledSum(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /**
     * The sum is computed in int and only then widened to float, so an overflow happens before the
     * conversion and the result never has a fraction.
     */
    public static float addScaledFloat(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /**
     * The angle is in radians, as Math.cos expects: cosineOffset(0, 50, 200) gives 250, the x of a
     * point on a circle of radius 50 around 200.
     */
    public static double cosineOffset(double angle, double radius, double center) {
        return center + Math.cos(angle) * radius;
    }

    /**
     * The matching y coordinate: sineOffset(Math.PI / 2, 50, 200) gives about 250, not exactly,
     * since Math.PI is rounded.
     */
    public static double sineOffset(double angle, double radius, double center) {
        return center + Math.sin(angle) * radius;
    }

    // Layout params of the given size
    public static void setLayoutSize(int width, int height, View view) {
        // Replaces the view's params, including any earlier rules or margins, with RelativeLayout
        // params. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /**
     * Same body as setLayoutSize, as are the helpers through setRelativeSize.
     */
    public static void setSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void applySize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void applyLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void applyLayoutParams(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setDefaultParams(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setDividerParams(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setWrapContent(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setWrapContentParams(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setRelativeSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    // Layout params of the given size with one rule
    public static void setSizeWithRule(int width, int height, View view, int rule) {
        // The rule is added after setLayoutParams, but to the same object the view now holds, so
        // it still takes effect.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    /**
     * Same body as setSizeWithRule, as are the helpers through centerIn.
     */
    public static void applySizeWithRule(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void setLayoutSizeWithRule(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void setRelativeSizeWithRule(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void applyLayoutSizeGravity(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void setSizeAndRule(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void addRuleAndSize(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void applyCenteredSize(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void centerIn(int width, int height, View view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    // Rule on the params, then params and image resource on the view
    public static void setImageWithRule(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        // The rule lands on params, while the view receives layoutParams; the rule shapes this
        // image only when the caller passes the same object for both.
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    /**
     * Same body as setImageWithRule, as are the helpers through setupIconRule.
     */
    public static void setupImage(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void applyImage(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void applyIconParams(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void applyIconLayout(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void applyRuleAndImage(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void setCheckIcon(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void setIconRule(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void setupIconLayout(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    public static void setupIconRule(RelativeLayout.LayoutParams params, int rule, ImageView imageView, ViewGroup.LayoutParams layoutParams, int resId) {
        params.addRule(rule);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
    }

    // Text from a string resource
    public static void setTextFromRes(Context context, int resId, TextView textView) {
        // Looks the string up in the context's resources, so it follows the current locale; an
        // unknown id throws Resources.NotFoundException.
        textView.setText(context.getResources().getString(resId));
    }

    /**
     * Same body as setTextFromRes.
     */
    public static void setTextFromResource(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    public static void setTextResource(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }
}

/*
 * Static helpers that each do one small arithmetic step in a single call. They build y-coordinates
 * for Path.moveTo or lineTo from a product or quotient plus or minus an offset, scale integers,
 * add sine or cosine offsets, parse colours from joined strings and build strings. No method keeps
 * state: each reads its arguments and changes only the Path, Paint, layout, map, list or builder
 * it is given. In every five-argument Path helper the last float is the x-coordinate and the first
 * three build y.
 */
package app.geometry;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Random;

public abstract class ShapeMath {

/**
 * y = v * v2 + v3; for example v=2, v2=3, v3=10 draws a line to (v4, 16).
 */
public static void lineToLinear(float v, float v2, float v3, Path path, float v4) {
  path.lineTo(v4, (v * v2) + v3);
}

/**
 * y = v / v2 + v3 in float arithmetic, so v2 of zero gives an infinite or NaN coordinate instead
 * of an exception.
 */
public static void moveToAddQuotient(float v, float v2, float v3, Path path, float v4) {
  path.moveTo(v4, (v / v2) + v3);
}

public static void moveToSubtractQuotient(float v, float v2, float v3, Path path, float v4) {
  path.moveTo(v4, (v3 - (v / v2)));
}

/**
 * Stores the pair in the given map and returns a new empty map, not the filled one.
 */
public static LinkedHashMap putAndReset(LinkedHashMap hashMap, String set, String resetKey) {
  hashMap.put(set, resetKey);
  return new LinkedHashMap();
}

public static void lineToSubtractProduct(float v, float v2, float v3, Path path, float v4) {
  path.lineTo(v4, (v3 - (v * v2)));
}

public static void setLayoutYAndColor(float v, float v2, RelativeLayout layout, int i) {
  layout.setY(v / v2);
  layout.setBackgroundColor(i);
}

/**
 * The product is divided with truncation before the subtraction: a=7, b=3, c=4, d=10 gives 10 -
 * 21/4 = 10 - 5 = 5. A c of zero throws ArithmeticException.
 */
public static int intSubtractScaled(int a, int b, int c, int d) {
  return d - (a * b) / c;
}

/**
 * Maps 1..5 to 0..4 as a long; any other input reaches throw null, which raises a
 * NullPointerException.
 */
public static long indexToZeroBased(int a) {
  switch (a) {
    case 1:
      return 0L;
    case 2:
      return 1L;
    case 3:
      return 2L;
    case 4:
      return 3L;
    case 5:
      return 4L;
  }
  throw null;
}

/**
 * The builder already holds a prefix such as "#", and the colour text completes it before
 * Color.parseColor; a result that cannot be parsed throws IllegalArgumentException.
 */
public static void appendAndSetTextColor(StringBuilder builder, String set, TextPaint color) {
  builder.append(set);
  color.setColor(Color.parseColor(builder.toString()));
}

public static void appendAndSetBackground(StringBuilder builder, String set, RelativeLayout color) {
  builder.append(set);
  color.setBackgroundColor(Color.parseColor(builder.toString()));
}

public static double sineSubtract(double a, double b, double c) {
  return c - Math.sin(a) * b;
}

public static void lineToSubtracted(float v, float v2, float v3, Path path, float v4) {
  path.lineTo(v4, (v3 - (v / v2)));
}

public static void lineToAdded(float v, float v2, float v3, Path path, float v4) {
  path.lineTo(v4, (v / v2) + v3);
}

public static void moveToScaled(float v, float v2, float v3, Path path, float v4) {
  path.moveTo(v4, (v * v2) + v3);
}

public static void setPaintColorConcat(String set, String resetKey, Paint styleColor) {
  styleColor.setColor(Color.parseColor(set + resetKey));
}

/**
 * Appends a value in [0, i) and returns the whole builder text; i must be positive or nextInt
 * throws.
 */
public static String appendRandom(Random random, int i, StringBuilder builder) {
  builder.append(random.nextInt(i));
  return builder.toString();
}

/**
 * The returned (a * b) / c does not depend on the path move made first.
 */
public static int moveToScaledInt(Path path, float v, float v2, int a, int b, int c) {
  path.moveTo(v, v2);
  return (a * b) / c;
}

public static int lineToScaledInt(Path path, float v, float v2, int a, int b, int c) {
  path.lineTo(v, v2);
  return (a * b) / c;
}

/**
 * Draws to (v, a_part1 - a_part2) and returns v2 + v3, which is independent of the line.
 */
public static float lineToAndAdvance(float a_part1, float a_part2, Path path, float v, float v2, float v3) {
  path.lineTo(v, a_part1 - a_part2);
  return v2 + v3;
}

public static void addStep(int reset, boolean key, LinkedList steps) {
  steps.add(new Step(reset, key));
}

public static int parseColorConcat(String a, String b) {
  return Color.parseColor(a + b);
}

public static int lineToSubtractQuotient(Path path, float v, float v2, int i, int i2, int i3) {
  path.lineTo(v, v2);
  return i3 - i / i2;
}

/**
 * Throws ClassCastException for any non-null argument and returns normally only for null.
 */
public static void throwIfNotNull(Object map) {
  if (map != null) {
    throw new ClassCastException();
  }
}

public static double cosineOffset(double a, double b, double c) {
  return c + Math.cos(a) * b;
}

/**
 * (c - a*b) / d truncates toward zero, e.g. a=2, b=3, c=20, d=4 gives 14/4 = 3.
 */
public static int divideRemaining(int a, int b, int c, int d) {
  return (c - (a * b)) / d;
}

public static int scaledSum(int a, int b, int c, int d) {
  return d + (a * b) / c;
}

public static String concatWithInt(String a, int b, String set) {
  return a + b + set;
}

public static double sineOffset(double a, double b, double c) {
  return c + Math.sin(a) * b;
}

public static void appendFour(StringBuilder builder, String set, String resetKey, String key, String key2) {
  builder.append(set);
  builder.append(resetKey);
  builder.append(key);
  builder.append(key2);
}
}

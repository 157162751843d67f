/*
 * Collects static helpers for a launcher's themed UI. createEffectView turns a numeric type, a
 * size and a color choice into one of many decorative views, and for several types it fills the
 * view's fields here under one shared palette rule. Recent apps are written into a single
 * preference string, and theme attributes are resolved into booleans, integers, color lists,
 * drawables and easing interpolators. Material text-field icons get their tint and focus settings
 * here. The popup builders and folder edits read and write the shared ThemeState, update
 * LauncherDatabase tables, and keep the last folder name field and edit icon in static fields.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;
import androidx.core.view.KeyEventDispatcher;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.textfield.TextInputLayout;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import app.shortcut.edit.NameEditText;
import app.shortcut.edit.NameEditConfirmListener;
import app.shortcut.edit.NameFocusChangeListener;
import app.shortcut.edit.NameEditorActionListener;
import app.shortcut.edit.ItemSpacingDecoration;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.launcher.db.LauncherDatabase;
import app.util.ThemeState;
import app.util.ThemePrefs;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.folder.BaseIconView;
import app.settings.SettingsFragment;
import app.touch.ColorBlockView;
import app.launcher.ui.ShortcutLaunchListener;
import app.launcher.ui.UninstallClickListener;
import app.shortcut.edit.NameTouchListener;
import app.touch.ButtonRowLayout;
import app.adapter.FolderAppsAdapter;
import app.icon2.BaseColorView;
import app.icon2.RayBurstView;
import app.icon2.CircuitView;
import app.icon2.DotIconView;
import app.icon2.BasicIconView;
import app.icon2.MosaicIconView;
import app.icon2.WaveView;
import app.icon2.PetalIconView;
import app.icon2.SpiralIconView;
import app.icon2.NoiseIconView;
import app.icon2.TriangleIconView;
import app.icon2.HexIconView;
import app.icon2.RingView;
import app.icon2.FanIconView;
import app.icon2.BorderIconView;
import app.icon2.StarIconView;
import app.icon2.DiagonalLinesView;
import app.icon2.ColorIconView;
import app.icon2.CircleWallpaperView;
import app.icon2.RingIconView;
import app.icon2.PulseIconView;
import app.icon2.PatternView;
import app.icon2.CircuitIconView;
import app.icon2.DotGridView;
import app.icon2.WaveIconView;
import app.icon2.ShapeIconView;
import app.icon2.OutlineIconView;
import app.icon2.ArcIconView;
import app.icon2.LetterIconView;
import app.icon2.GridWallpaperView;
import app.icon2.GridPatternView;
import app.icon2.LatticeIconView;
import app.icon2.SolidColorView;
import app.icon2.ContourIconView;
import app.icon2.GridPattern;
import app.icon2.GridView;
import app.icon2.HexagonPattern;
import app.icon2.IconView;
import app.icon2.KnobView;




import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

public abstract class UiUtils {
    public static EditText inputField;
    public static TextView summaryView;
    public static TextView titleView;
    public static TextView hintView;
    public static TextView counterView;
    /**
     * Replaced by every createFolderPopup call, which adds it to the header as INVISIBLE.
     */
    public static ImageView editIcon;
    public static boolean reflectionTried;
    public static Method onMenuKeyEventMethod;
    public static boolean dialogFieldTried;
    public static Field onKeyListenerField;
    /**
     * Replaced by every createFolderPopup call, so it always refers to the name field of the most
     * recently built folder popup.
     */
    public static NameEditText nameInput;
    public static LinearLayout rowLayout;
    public static RelativeLayout containerLayout;
    /**
     * Starts true. It is cleared the first time suppressLayout below API 29 throws
     * NoSuchMethodError, so later calls on those versions skip the attempt.
     */
    public static boolean suppressLayoutSupported = true;
    public static String pendingValue;
    public static String savedValue;

    /**
     * Each case from 1 to 40 maps to a view, and any other value, including 0 and negatives, gives
     * the same constructor-built RayBurstView as type 1. Most types pass everything to the view's
     * own constructor. The braced cases build the view with a no-argument constructor and set its
     * fields here, all with the same palette rule: colorIndex -1 with a non-null color derives a
     * palette from color, and otherwise colorIndex selects an entry of getPossibleColorList, with
     * any index outside the list falling back to entry 0.
     */
    public static BaseColorView createEffectView(int type, Context context, int width, int height, String color,
            int colorIndex) {
        switch (type) {
            case 1:
                return new RayBurstView(context, width, height, color, colorIndex);
            case 2:
                return new CircuitView(context, width, height, color, colorIndex);
            case 3:
                return new DotIconView(context, width, height, color, colorIndex);
            case 4:
                return new BasicIconView(context, width, height, color, colorIndex);
            case 5:
                return new MosaicIconView(context, width, height, color, colorIndex);
            case 6:
                return new GridPatternView(context, width, color, colorIndex);
            case 7:
                return new WaveView(context, width, height, color, colorIndex);
            case 8:
                return new PetalIconView(context, width, height, color, colorIndex);
            case 9:
                return new SpiralIconView(context, width, height, color, colorIndex);
            case 10:
                return new KnobView(context, width, height, color, colorIndex);
            case 11:
                return new NoiseIconView(context, width, height, color, colorIndex);
            case 12:
                return new TriangleIconView(context, width, height, color, colorIndex);
            case 13:
                return new HexIconView(context, width, height, color, colorIndex);
            case 14:
                return new RingView(context, width, color, colorIndex);
            case 15:
                return new SolidColorView(context, color, colorIndex);
            case 16:
                return new FanIconView(context, width, height, color, colorIndex);
            case 17:
                {
                    RayBurstView view = new RayBurstView(context);
                    view.curve = 4.0F;
                    System.currentTimeMillis();
                    // color must be six hex digits with no leading '#'. Prefixing "#26" then
                    // yields an eight-digit #AARRGGBB string that Color.parseColor accepts, so
                    // "FF8800" becomes "#26FF8800". A color that already starts with '#' gives a
                    // string that parseColor rejects with IllegalArgumentException.
                    if (colorIndex == -1 && color != null) {
                        view.colors = new String[]{"#26".concat(color)};
                    } else {
                        // A colorIndex of -1 paired with a null color also reaches this branch,
                        // and -1 fails the range check, so palette entry 0 is used.
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.height = height;
                    view.path = new Path();
                    // Every size comes from width/35 by integer division. For width 700: unit 20,
                    // halfWidth 100, scale 4, centerX 350 and radius 87, because 700/8 truncates
                    // 87.5. Below width 175 scale becomes 0, and below width 35 every unit-based
                    // size is 0.
                    int unit = width / 35;
                    view.spacing = unit;
                    view.halfWidth = unit * 5;
                    view.scale = unit / 5;
                    view.centerX = width / 2;
                    view.radius = width / 8;
                    view.centerY = height / 2;
                    // Paint(1) sets ANTI_ALIAS_FLAG, as every Paint(1) below does.
                    Paint paint = new Paint(1);
                    view.paint = paint;
                    paint.setStrokeWidth(3.0F);
                    paint.setColor(Color.parseColor(view.colors[0]));
                    // The line paint strokes at width 3 in the first palette color. The paint
                    // returned by PaintUtils is then set to width 3, opaque black (-16777216 is
                    // 0xFF000000) and FILL, and is stored as circlePaint.
                    Paint fillPaint = PaintUtils.setStyleAndCreate(paint, Paint.Style.STROKE, 1);
                    view.circlePaint = fillPaint;
                    fillPaint.setStrokeWidth(3.0F);
                    fillPaint.setColor(-16777216);
                    fillPaint.setStyle(Paint.Style.FILL);
                    return view;
                }
            case 18:
                return new BorderIconView(context, width, height, color, colorIndex);
            case 19:
                return new StarIconView(context, width, height, color, colorIndex);
            case 20:
                return new DiagonalLinesView(context, width, height, color, colorIndex);
            case 21:
                return new ColorIconView(context, width, height, color, colorIndex);
            case 22:
                return new CircleWallpaperView(context, width, height, color, colorIndex);
            case 23:
                return new RingIconView(context, width, height, color, colorIndex);
            case 24:
                return new PulseIconView(context, width, height, color, colorIndex);
            case 25:
                return new PatternView(context, width, height, color, colorIndex);
            case 26:
                return new CircuitIconView(context, width, height, color, colorIndex);
            case 27:
                return new DotGridView(context, width, height, color, colorIndex);
            case 28:
                return new GridView(context, width, height, color, colorIndex);
            case 29:
                {
                    WaveIconView view = new WaveIconView(context);
                    if (colorIndex == -1 && color != null) {
                        // Uses the same single-entry palette rule as type 17, and only colors[0]
                        // is read below.
                        view.colors = new String[]{"#26".concat(color)};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    // Centers stay floats, so an odd size keeps its half pixel: width 101 gives
                    // centerX 50.5.
                    float widthF = width;
                    float heightF = view.viewHeight = height;
                    view.centerX = widthF / 2.0F;
                    view.centerY = heightF / 2.0F;
                    Paint paint = new Paint(1);
                    view.paint = paint;
                    paint.setDither(true);
                    paint.setColor(Color.parseColor(view.colors[0]));
                    paint.setStrokeWidth(2.0F);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    view.path = new Path();
                    return view;
                }
            case 30:
                {
                    ShapeIconView view = new ShapeIconView(context);
                    if (colorIndex == -1 && color != null) {
                        // Six translucent variants of one color that share the RGB and differ only
                        // in their alpha prefix. Only colors[0] is read in this method, and it
                        // goes to outlinePaint.
                        view.colors = new String[]{"#26".concat(color), "#33".concat(color), "#4D".concat(color),
                                "#66".concat(color), "#40".concat(color), "#80".concat(color)};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    float widthF = width;
                    view.viewWidth = widthF;
                    // For width 600 and height 400: centerX and radius 300, centerY 200,
                    // innerRadius 200 and unit 20, so unitTimes12 is 240, halfUnit 10 and
                    // quarterUnit 5. radius is half the width, not half the height.
                    float centerX = view.centerX = widthF / 2.0F;
                    view.centerY = height / 2.0F;
                    view.radius = centerX;
                    view.innerRadius = widthF / 3.0F;
                    float unit = widthF / 30.0F;
                    view.unit = unit;
                    view.unitTimes2 = unit * 2.0F;
                    view.unitTimes3 = unit * 3.0F;
                    view.unitTimes4 = unit * 4.0F;
                    view.unitTimes5 = 5.0F * unit;
                    view.unitTimes6 = 6.0F * unit;
                    view.unitTimes9 = 9.0F * unit;
                    view.unitTimes10 = unit * 10.0F;
                    view.unitTimes11 = 11.0F * unit;
                    view.unitTimes12 = 12.0F * unit;
                    view.halfUnit = unit / 2.0F;
                    view.quarterUnit = unit / 4.0F;
                    // The main paint gets stroke geometry but no color here. The color is applied
                    // only to outlinePaint.
                    Paint paint = new Paint(1);
                    view.paint = paint;
                    paint.setDither(true);
                    paint.setStrokeWidth(2.0F);
                    Paint.Style style = Paint.Style.STROKE;
                    paint.setStyle(style);
                    Paint.Join join = Paint.Join.ROUND;
                    paint.setStrokeJoin(join);
                    Paint.Cap cap = Paint.Cap.ROUND;
                    paint.setStrokeCap(cap);
                    Paint outlinePaint = new Paint(1);
                    view.outlinePaint = outlinePaint;
                    outlinePaint.setDither(true);
                    outlinePaint.setColor(Color.parseColor(view.colors[0]));
                    outlinePaint.setStrokeWidth(2.0F);
                    outlinePaint.setStyle(style);
                    outlinePaint.setStrokeJoin(join);
                    outlinePaint.setStrokeCap(cap);
                    // CornerPathEffect(100) replaces sharp joins between path segments with arcs
                    // of radius 100 pixels.
                    outlinePaint.setPathEffect(new CornerPathEffect(100.0F));
                    view.path = new Path();
                    view.rect = new RectF();
                    return view;
                }
            case 31:
                {
                    // Repeats type 30's six-shade palette and paint settings, but stores only
                    // width, height and unit = width/30 for sizing. For width 600 the unit is
                    // 20.0.
                    OutlineIconView view = new OutlineIconView(context);
                    if (colorIndex == -1 && color != null) {
                        view.colors = new String[]{"#26".concat(color), "#33".concat(color), "#4D".concat(color),
                                "#66".concat(color), "#40".concat(color), "#80".concat(color)};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    float widthF = view.viewWidth = width;
                    view.viewHeight = height;
                    view.unit = widthF / 30.0F;
                    Paint paint = new Paint(1);
                    view.paint = paint;
                    paint.setDither(true);
                    paint.setStrokeWidth(2.0F);
                    Paint.Style style = Paint.Style.STROKE;
                    paint.setStyle(style);
                    Paint.Join join = Paint.Join.ROUND;
                    paint.setStrokeJoin(join);
                    Paint.Cap cap = Paint.Cap.ROUND;
                    paint.setStrokeCap(cap);
                    Paint outlinePaint = new Paint(1);
                    view.outlinePaint = outlinePaint;
                    outlinePaint.setDither(true);
                    outlinePaint.setColor(Color.parseColor(view.colors[0]));
                    outlinePaint.setStrokeWidth(2.0F);
                    outlinePaint.setStyle(style);
                    outlinePaint.setStrokeJoin(join);
                    outlinePaint.setStrokeCap(cap);
                    outlinePaint.setPathEffect(new CornerPathEffect(100.0F));
                    Paint extraPaint = new Paint(1);
                    extraPaint.setDither(true);
                    extraPaint.setColor(Color.parseColor(view.colors[0]));
                    extraPaint.setStrokeWidth(2.0F);
                    extraPaint.setStyle(style);
                    extraPaint.setStrokeJoin(join);
                    extraPaint.setStrokeCap(cap);
                    extraPaint.setPathEffect(new CornerPathEffect(100.0F));
                    new Path();
                    new RectF();
                    return view;
                }
            case 32:
                {
                    // GridPattern stores its palette in colorSet rather than colors. The selection
                    // rule is otherwise the same.
                    GridPattern view = new GridPattern(context);
                    System.currentTimeMillis();
                    if (colorIndex == -1 && color != null) {
                        view.colorSet = new String[]{"#26".concat(color)};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colorSet = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colorSet = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.width = width;
                    // For width 600: cellSize 15, step 85 and a stroke width of 5, all by integer
                    // division. Widths under 40 make cellSize and the stroke 0, and Android draws
                    // a stroke width of 0 as a one-pixel hairline.
                    int unit = view.cellSize = width / 40;
                    view.step = width / 7;
                    Paint paint = new Paint(1);
                    view.paint = paint;
                    paint.setColor(Color.parseColor(view.colorSet[0]));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(unit / 3);
                    view.rect = new RectF();
                    return view;
                }
            case 33:
                {
                    HexagonPattern view = new HexagonPattern(context);
                    if (colorIndex == -1 && color != null) {
                        // Three slots: entry 0 is the tinted color, and entries 1 and 2 are fixed
                        // colors. A palette taken from getPossibleColorList needs at least three
                        // entries, because all three are parsed below.
                        view.colorSet = new String[]{"#80".concat(color), "#FF000000", "#101010"};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colorSet = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colorSet = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.path = new Path();
                    Paint paint = new Paint(1);
                    view.strokePaint = paint;
                    view.size = width;
                    view.height = height;
                    float radius;
                    // The gradient is centered at (width/2, height/2) with radius height/2. It
                    // blends colorSet[0] at the center into colorSet[1] at the rim, and CLAMP
                    // repeats the rim color beyond the radius. A height of 0 or 1 gives radius 0,
                    // and RadialGradient then throws IllegalArgumentException.
                    RadialGradient gradient = new RadialGradient(width / 2, radius = height / 2, radius,
                            Color.parseColor(view.colorSet[0]), Color.parseColor(view.colorSet[1]), Shader.TileMode.CLAMP);
                    Paint gradientPaint = new Paint();
                    view.fillPaint = gradientPaint;
                    gradientPaint.setDither(true);
                    gradientPaint.setShader(gradient);
                    paint.setColor(Color.parseColor(view.colorSet[2]));
                    paint.setStyle(Paint.Style.FILL);
                    view.angleStep = 60.0;
                    return view;
                }
            case 34:
                {
                    ArcIconView view = new ArcIconView(context);
                    System.currentTimeMillis();
                    if (colorIndex == -1 && color != null) {
                        // Two-entry palette. Index 0 is the tinted color used by the fill and
                        // stroke paints, and index 1 is a fixed translucent white read by
                        // highlightPaint.
                        view.colors = new String[]{"#26".concat(color), "#4DFFFFFF"};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.centerX = width / 2;
                    view.viewHeight = height;
                    // For width 500 and height 400: rowHeight 80, unit 10, halfUnit 5, thirdUnit
                    // 3, quarterUnit 2 and unitTimes22 220. The stroke paint uses quarterUnit as
                    // its width, so the stroke stays 0 until width reaches 200.
                    view.rowHeight = height / 5;
                    int tenthHeight = height / 10;
                    int unit = width / 50;
                    view.unit = unit;
                    view.halfUnit = unit / 2;
                    view.thirdUnit = unit / 3;
                    int quarterUnit = view.quarterUnit = unit / 4;
                    int fifteenthUnit = unit / 15;
                    view.unitTimes2 = unit * 2;
                    view.unitTimes3 = unit * 3;
                    view.unitTimes4 = unit * 4;
                    view.unitTimes5 = unit * 5;
                    view.unitTimes6 = unit * 6;
                    view.unitTimes7 = unit * 7;
                    view.unitTimes8 = unit * 8;
                    view.unitTimes9 = unit * 9;
                    view.unitTimes10 = unit * 10;
                    view.unitTimes12 = unit * 12;
                    view.unitTimes16 = unit * 16;
                    view.unitTimes20 = unit * 20;
                    view.unitTimes22 = unit * 22;
                    Paint fillPaint = new Paint(1);
                    view.fillPaint = fillPaint;
                    fillPaint.setColor(Color.parseColor(view.colors[0]));
                    fillPaint.setStyle(Paint.Style.FILL);
                    Paint highlightPaint = new Paint(1);
                    highlightPaint.setMaskFilter(null);
                    highlightPaint.setColor(Color.parseColor(view.colors[1]));
                    Paint strokePaint = new Paint(1);
                    view.strokePaint = strokePaint;
                    strokePaint.setColor(Color.parseColor(view.colors[0]));
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(quarterUnit);
                    view.path = new Path();
                    return view;
                }
            case 35:
                {
                    LetterIconView view = new LetterIconView(context);
                    System.currentTimeMillis();
                    if (colorIndex == -1 && color != null) {
                        // This palette holds the raw color with no alpha prefix. The "#33" prefix
                        // is passed separately to PaintUtils.styleAndPrefix when colors[0] is
                        // applied to each text paint.
                        view.colors = new String[]{color};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.path = new Path();
                    view.viewWidth = width;
                    view.viewHeight = height;
                    // For width 700: unit 20, doubleUnit 40, halfWidth 350, seventhWidth 100 and
                    // fifteenthWidth 46 (700/15 truncated). The large text paint takes doubleUnit
                    // as its text size and the small one takes unit, so 40 and 20 pixels here.
                    int unit = width / 35;
                    view.unit = unit;
                    int doubleUnit = view.doubleUnit = unit * 2;
                    view.halfUnit = unit / 2;
                    view.quarterUnit = unit / 4;
                    view.halfWidth = width / 2;
                    view.thirdWidth = width / 3;
                    view.quarterWidth = width / 4;
                    view.fifthWidth = width / 5;
                    view.seventhWidth = width / 7;
                    view.fifteenthWidth = width / 15;
                    int halfHeight = height / 2;
                    int thirdHeight = height / 3;
                    int quarterHeight = height / 4;
                    int fifthHeight = height / 5;
                    int sixthHeight = height / 6;
                    int seventhHeight = height / 7;
                    Paint paint = view.paint = new Paint(1);
                    Paint.Style style = Paint.Style.FILL;
                    Paint largeTextPaint = PaintUtils.setStyleAndCreate(paint, style, 1);
                    view.largeTextPaint = largeTextPaint;
                    PaintUtils.applyColor(PaintUtils.styleAndPrefix(largeTextPaint, style, "#33"), view.colors[0],
                            largeTextPaint);
                    largeTextPaint.setTextSize(doubleUnit);
                    Paint smallTextPaint = new Paint(1);
                    view.smallTextPaint = smallTextPaint;
                    PaintUtils.applyColor(PaintUtils.styleAndPrefix(smallTextPaint, style, "#33"), view.colors[0],
                            smallTextPaint);
                    smallTextPaint.setTextSize(unit);
                    view.random = new Random();
                    return view;
                }
            case 36:
                {
                    CircleWallpaperView view = new CircleWallpaperView(context);
                    view.pulse1 = 0;
                    view.pulse2 = -4;
                    view.pulse3 = -2;
                    view.pulse4 = -6;
                    view.pulse5 = -8;
                    Boolean notReversed = Boolean.FALSE;
                    view.peaked1 = notReversed;
                    view.peaked2 = notReversed;
                    view.peaked3 = notReversed;
                    view.peaked4 = notReversed;
                    view.peaked5 = notReversed;
                    if (colorIndex == -1 && color != null) {
                        // The raw color is kept without '#' because the paints below add "#26" or
                        // "#" themselves. Palette entries from getPossibleColorList must also lack
                        // the '#', or parseColor throws. Color "00AAFF" gives "#2600AAFF" for the
                        // trail paint and "#00AAFF" for the glow-styled dot paints.
                        view.colors = new String[]{color};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.width = width;
                    view.height = height;
                    view.path = new Path();
                    new Path();
                    Paint largeDotPaint = new Paint(1);
                    Paint trailPaint = new Paint(1);
                    Paint smallDotPaint = new Paint(1);
                    Paint mediumDotPaint = new Paint(1);
                    Paint secondMediumDotPaint = new Paint(1);
                    Paint secondSmallDotPaint = new Paint(1);
                    Paint linePaint = new Paint(1);
                    view.linePaint = linePaint;
                    PaintUtils.applyColor(PaintUtils.withStrokeWidth(linePaint, width / 150, "#33"), view.colors[0],
                            linePaint);
                    Paint.Style style = Paint.Style.STROKE;
                    Paint glowPaint = PaintUtils.setStyleAndCreate(linePaint, style, 1);
                    view.dotPaint = glowPaint;
                    PaintUtils.applyColor(PaintUtils.withStrokeWidth(glowPaint, width / 100, "#33"), view.colors[0],
                            glowPaint);
                    glowPaint.setStyle(Paint.Style.FILL);
                    glowPaint.setDither(true);
                    glowPaint.setStrokeJoin(Paint.Join.ROUND);
                    glowPaint.setStrokeCap(Paint.Cap.ROUND);
                    // BlurMaskFilter SOLID keeps the shape itself opaque and adds an 8-pixel blur
                    // outside its edge.
                    glowPaint.setMaskFilter(new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.SOLID));
                    view.random = new Random();
                    int quarterWidth = width / 4;
                    // For width 800, unit is 20. applyGlowStyle then receives 10 for the large dot
                    // paint, 5 for both small dot paints and 6 for both medium dot paints.
                    int unit = width / 40;
                    int quarterHeight = height / 4;
                    int halfWidth = width / 2;
                    trailPaint.setStrokeWidth(3.0F);
                    trailPaint.setColor(Color.parseColor("#26" + view.colors[0]));
                    trailPaint.setStyle(style);
                    trailPaint.setPathEffect(new CornerPathEffect(30.0F));
                    CircleWallpaperView.applyGlowStyle(largeDotPaint, unit / 2, "#" + view.colors[0]);
                    int quarterUnit = unit / 4;
                    CircleWallpaperView.applyGlowStyle(smallDotPaint, quarterUnit, "#" + view.colors[0]);
                    int thirdUnit = unit / 3;
                    CircleWallpaperView.applyGlowStyle(mediumDotPaint, thirdUnit, "#" + view.colors[0]);
                    CircleWallpaperView.applyGlowStyle(secondMediumDotPaint, thirdUnit, "#" + view.colors[0]);
                    CircleWallpaperView.applyGlowStyle(secondSmallDotPaint, quarterUnit, "#" + view.colors[0]);
                    return view;
                }
            case 37:
                return new GridWallpaperView(context, width, height, color, colorIndex);
            case 38:
                {
                    IconView view = new IconView(context);
                    System.currentTimeMillis();
                    if (colorIndex == -1 && color != null) {
                        view.colors = new String[]{"#26".concat(color)};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.width = width;
                    view.height = height;
                    // For width 700, unit is 20. strokePaint is then 6 wide, shadowPaint and
                    // accentPaint 10, and outlinePaint and detailPaint 4. Each value is an integer
                    // division converted to float, so widths under 175 make the unit/5 strokes 0.
                    int unit = width / 35;
                    view.unit = unit;
                    int halfUnit = unit / 2;
                    int thirdWidth = width / 3;
                    int eighthWidth = width / 8;
                    int halfHeight = height / 2;
                    int quarterHeight = height / 4;
                    int seventhHeight = height / 7;
                    int eighthHeight = height / 8;
                    Paint paint = new Paint(1);
                    view.strokePaint = paint;
                    paint.setDither(true);
                    paint.setColor(Color.parseColor(view.colors[0]));
                    paint.setStrokeWidth(unit / 3);
                    Paint.Style style = Paint.Style.STROKE;
                    Paint greyPaint = PaintUtils.setStyleAndCreate(paint, style, 1);
                    view.shadowPaint = greyPaint;
                    greyPaint.setDither(true);
                    greyPaint.setColor(Color.parseColor("#26696969"));
                    float halfUnitWidth = halfUnit;
                    greyPaint.setStrokeWidth(halfUnitWidth);
                    greyPaint.setStyle(style);
                    Paint accentPaint = new Paint(1);
                    view.accentPaint = accentPaint;
                    accentPaint.setDither(true);
                    accentPaint.setColor(Color.parseColor(view.colors[0]));
                    accentPaint.setStrokeWidth(halfUnitWidth);
                    accentPaint.setStyle(style);
                    Paint thinGreyPaint = new Paint(1);
                    view.outlinePaint = thinGreyPaint;
                    thinGreyPaint.setDither(true);
                    thinGreyPaint.setColor(Color.parseColor("#26696969"));
                    float fifthUnitWidth = unit / 5;
                    thinGreyPaint.setStrokeWidth(fifthUnitWidth);
                    thinGreyPaint.setStyle(style);
                    Paint thinAccentPaint = new Paint(1);
                    view.detailPaint = thinAccentPaint;
                    thinAccentPaint.setDither(true);
                    thinAccentPaint.setColor(Color.parseColor(view.colors[0]));
                    thinAccentPaint.setStrokeWidth(fifthUnitWidth);
                    thinAccentPaint.setStyle(style);
                    Paint fillPaint = new Paint(1);
                    view.fillPaint = fillPaint;
                    // Paint.set copies every attribute of strokePaint, including anti-alias,
                    // dither and stroke width. The color, width 10 and FILL_AND_STROKE style are
                    // then overridden.
                    fillPaint.set(paint);
                    fillPaint.setColor(Color.parseColor(view.colors[0]));
                    fillPaint.setStrokeWidth(10.0F);
                    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    new Path();
                    new Path();
                    view.path = new Path();
                    return view;
                }
            case 39:
                return new LatticeIconView(context, width, height, color, colorIndex);
            case 40:
                {
                    ContourIconView view = new ContourIconView(context);
                    System.currentTimeMillis();
                    if (colorIndex == -1 && color != null) {
                        view.colors = new String[]{"#26".concat(color)};
                    } else {
                        List possibleColorList = view.getPossibleColorList();
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                            view.colors = (String[]) possibleColorList.get(colorIndex);
                        } else {
                            view.colors = (String[]) possibleColorList.get(0);
                        }
                    }
                    view.viewWidth = width;
                    view.viewHeight = height;
                    Paint paint = new Paint(1);
                    new Path();
                    int unit = width / 60;
                    paint.setStrokeWidth(3.0F);
                    paint.setColor(Color.parseColor(view.colors[0]));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setDither(true);
                    Paint.Join join = Paint.Join.ROUND;
                    paint.setStrokeJoin(join);
                    Paint.Cap cap = Paint.Cap.ROUND;
                    paint.setStrokeCap(cap);
                    paint.setPathEffect(new CornerPathEffect(30.0F));
                    // fillPaint fills with colors[0]. Its round joins and caps and its
                    // CornerPathEffect(30) bend path corners into 30-pixel arcs.
                    Paint fillPaint = new Paint(1);
                    view.fillPaint = fillPaint;
                    fillPaint.setStrokeWidth(3.0F);
                    fillPaint.setColor(Color.parseColor(view.colors[0]));
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setDither(true);
                    fillPaint.setStrokeJoin(join);
                    fillPaint.setStrokeCap(cap);
                    fillPaint.setPathEffect(new CornerPathEffect(30.0F));
                    return view;
                }
            // An unknown type never throws. It gets the constructor-built RayBurstView of type 1.
            default:
                return new RayBurstView(context, width, height, color, colorIndex);
        }
    }

    /**
     * Seeds the recent-apps preference only when getRecentApps returns null, and otherwise writes
     * nothing. It walks apps in list order and keeps rows whose tileType is exactly "ICON" and
     * whose activity, package and app names are all non-null and not blank. tileType must be
     * non-null, since equals is called on it. With no qualifying row, an empty string is stored.
     */
    public static void saveRecentApps(List apps, ThemePrefs prefs) {
        if (prefs.getRecentApps() == null) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            // count rises only for kept rows, so skipped rows do not use up the 8 slots. The loop
            // ends at the eighth kept app or at the end of the list.
            for (int index = 0; index < apps.size() && count < 8; index++) {
                String tileType = ((AppInfo) apps.get(index)).tileType;
                boolean loaded = ThemeState.loaded;
                if (tileType.equals("ICON") && ((AppInfo) apps.get(index)).activityName != null
                        && !((AppInfo) apps.get(index)).activityName.isEmpty()
                        && !((AppInfo) apps.get(index)).activityName.trim().equals("")
                        && ((AppInfo) apps.get(index)).packageName != null
                        && !((AppInfo) apps.get(index)).packageName.isEmpty()
                        && !((AppInfo) apps.get(index)).packageName.trim().equals("")
                        && ((AppInfo) apps.get(index)).appName != null
                        && !((AppInfo) apps.get(index)).appName.isEmpty()
                        && !((AppInfo) apps.get(index)).appName.trim().equals("")) {
                    // appName is Base64-encoded with flag 0 (Base64.DEFAULT). This keeps any '#'
                    // in a name out of the stored text, since '#' is not in the Base64 alphabet.
                    // Each entry is appended as encodedName##package##activity followed by "//".
                    byte[] encodedName = Base64.encode(((AppInfo) apps.get(index)).appName.getBytes(), 0);
                    String packageName = ((AppInfo) apps.get(index)).packageName;
                    String activityName = ((AppInfo) apps.get(index)).activityName;
                    builder.append(new String(encodedName));
                    builder.append("##");
                    builder.append(packageName);
                    builder.append("##");
                    builder.append(activityName);
                    builder.append("//");
                    count++;
                }
            }
            prefs.putString(R.string.pref_key__recent_apps, builder.toString());
        }
    }

    /**
     * Appends entries from ThemeState.recentApps in the same "##"/"//" format and records each
     * appended key in added. It skips keys already in added or in excluded, and a null excluded
     * means none. It stops once added reaches 8. The size check comes after each append, so a set
     * that already holds 8 or more keys still receives one entry when a match exists.
     */
    public static void appendRecentApps(HashSet added, StringBuilder builder, HashSet excluded) {
        if (excluded == null) {
            excluded = new HashSet<>();
        }
        if (ThemeState.recentApps != null) {
            for (int index = 0; index < ThemeState.recentApps.size(); index++) {
                if (!added.contains(((AppInfo) ThemeState.recentApps.get(index)).getKey())
                        && !excluded.contains(((AppInfo) ThemeState.recentApps.get(index)).getKey())) {
                    // The label is encoded before the field checks, so appName must be non-null
                    // even for entries the checks would go on to skip.
                    String encodedLabel = new String(
                            Base64.encode(((AppInfo) ThemeState.recentApps.get(index)).appName.getBytes(), 0));
                    if (((AppInfo) ThemeState.recentApps.get(index)).activityName != null
                            && !((AppInfo) ThemeState.recentApps.get(index)).activityName.isEmpty()
                            && !((AppInfo) ThemeState.recentApps.get(index)).activityName.trim().equals("")
                            && ((AppInfo) ThemeState.recentApps.get(index)).packageName != null
                            && !((AppInfo) ThemeState.recentApps.get(index)).packageName.isEmpty()
                            && !((AppInfo) ThemeState.recentApps.get(index)).packageName.trim().equals("")
                            && !encodedLabel.isEmpty() && !encodedLabel.trim().equals("")) {
                        builder.append(encodedLabel);
                        builder.append("##");
                        builder.append(((AppInfo) ThemeState.recentApps.get(index)).packageName);
                        builder.append("##");
                        builder.append(((AppInfo) ThemeState.recentApps.get(index)).activityName);
                        builder.append("//");
                        // The key, not the encoded text, marks the app as added, so a later call
                        // with the same set skips it.
                        added.add(((AppInfo) ThemeState.recentApps.get(index)).getKey());
                        if (added.size() >= 8) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The threshold is inclusive: fontScale 1.3 returns true and 1.15 returns false.
     */
    public static boolean isFontScaleLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    /**
     * 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == 1;
    }

    /**
     * A plain prefix and suffix test with no trimming. ("cubic-bezier(0,0,1,1)", "cubic-bezier")
     * is true, while " path(M0,0)" with a leading space is false for "path". The text between the
     * parentheses is not examined.
     */
    public static boolean isFunctionOf(String value, String functionName) {
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    /**
     * Takes effect only on API 31 and later, when the configuration's font weight adjustment is
     * defined and non-zero; Integer.MAX_VALUE is the platform's undefined marker. In every other
     * case, including a null typeface, it returns null, so callers keep their original typeface.
     * Weight 400 with adjustment 300 gives 700, 900 plus 300 is clamped to 1000, and large
     * negative sums are clamped to 1.
     */
    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            return Typeface.create(typeface, MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic());
        }
        return null;
    }

    /**
     * Matched by value: 3 gives SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14 MULTIPLY, 15 SCREEN and 16 ADD.
     * Every other value, such as 0 or 4, returns defaultMode unchanged, even when it is null.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return defaultMode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Tints the icon with the single color its tint list picks for the combined state of the
     * layout and the button, so a layout state such as focus can color an icon that is not itself
     * focused. A null drawable, a null tint or a stateless tint leaves the button untouched;
     * applyIconTint also covers those cases.
     */
    public static void refreshIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint) {
        Drawable drawable = button.getDrawable();
        if (button.getDrawable() != null && tint != null && tint.isStateful()) {
            int[] layoutState = layout.getDrawableState();
            int[] buttonState = button.getDrawableState();
            int length = layoutState.length;
            // Layout states come first and button states are appended, so [a, b] and [c] merge
            // into [a, b, c]. The order does not change matching, because ColorStateList checks
            // whether all of an item's states are present.
            int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
            int colorForState = tint.getColorForState(mergedState, tint.getDefaultColor());
            // mutate gives the drawable its own state, so the tint does not reach other drawables
            // from the same resource. Wrapping the color in a one-color list freezes the resolved
            // color, so the drawable does not re-resolve it against its own state.
            Drawable mutated = drawable.mutate();
            DrawableCompat.setTintList(mutated, ColorStateList.valueOf(colorForState));
            button.setImageDrawable(mutated);
        }
    }

    /**
     * resolveRefs is true, so attribute references and resource references are followed to their
     * final value. Returns null when the theme does not define attr.
     */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveAttribute(context, attr);
        // 18 is TypedValue.TYPE_INT_BOOLEAN, and any non-zero data counts as true. A value of any
        // other type, or a missing attribute, returns defaultValue unchanged.
        if (value != null && value.type == 18) {
            if (value.data != 0) {
                defaultValue = true;
            } else {
                defaultValue = false;
            }
        }
        return defaultValue;
    }

    public static int resolveInteger(Context context, int attr, int defaultValue) {
        TypedValue value = resolveAttribute(context, attr);
        // Only TYPE_INT_DEC (16) is accepted. An integer written in hex, or a dimension, returns
        // defaultValue.
        return value != null && value.type == 16 ? value.data : defaultValue;
    }

    /**
     * Resolves an easing attribute written in one of three forms: "cubic-bezier(x1,y1,x2,y2)",
     * "path(<path data>)", or an interpolator resource. A missing attribute returns fallback, and
     * a present attribute that is not of string type throws.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, Interpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        // 3 is TypedValue.TYPE_STRING. A resolved interpolator resource also reports this type,
        // with string holding its file path, so both the string and resource forms pass this
        // check.
        if (value.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String easing = String.valueOf(value.string);
        // A string in neither function form is treated as a resource and loaded through its
        // resourceId.
        if (!isFunctionOf(easing, "cubic-bezier") && !isFunctionOf(easing, "path")) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        Interpolator interpolator;
        if (isFunctionOf(easing, "cubic-bezier")) {
            // 13 is the length of "cubic-bezier(", and the final character dropped is the closing
            // parenthesis. "cubic-bezier(0.4,0,0.2,1)" yields "0.4,0,0.2,1", which splits into
            // four points. An extra or missing comma changes the count, which throws.
            String[] points = easing.substring(13, easing.length() - 1).split(",");
            if (points.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                        + points.length);
            }
            // PathInterpolatorCompat.create builds a cubic curve from (0,0) to (1,1) with (p0,p1)
            // and (p2,p3) as its two control points. parseControlPoint requires all four values to
            // lie in [0, 1].
            interpolator = PathInterpolatorCompat.create(parseControlPoint(0, points), parseControlPoint(1, points),
                    parseControlPoint(2, points), parseControlPoint(3, points));
        } else {
            if (!isFunctionOf(easing, "path")) {
                throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
            }
            // 5 is the length of "path(". The parsed path must start at (0,0) and end at (1,1), or
            // the path interpolator rejects it with IllegalArgumentException.
            interpolator = PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring(5, easing.length() - 1)));
        }
        return interpolator;
    }

    /**
     * Performs the same lookup as resolveAttribute, but a missing attribute throws
     * IllegalArgumentException naming componentName and the attribute's resource name instead of
     * returning null.
     */
    public static TypedValue resolveRequired(Context context, String componentName, int attr) {
        TypedValue value = resolveAttribute(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /**
     * Derives the button's flags from its listeners. A click listener makes it focusable,
     * clickable and pressable. A long-click listener alone makes it focusable and long-clickable
     * only. With neither, it is not focusable and is hidden from accessibility. The long-click
     * listener is not attached here; only whether it is null matters.
     */
    public static void updateIconFocusability(CheckableImageButton button, View.OnLongClickListener listener) {
        boolean hasClickListeners = button.hasOnClickListeners();
        boolean focusable = false;
        int importance = 1;
        boolean hasLongClickListener;
        if (listener != null) {
            hasLongClickListener = true;
        } else {
            hasLongClickListener = false;
        }
        if (hasClickListeners || hasLongClickListener) {
            focusable = true;
        }
        button.setFocusable(focusable);
        button.setClickable(hasClickListeners);
        button.setPressable(hasClickListeners);
        button.setLongClickable(hasLongClickListener);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
        button.setImportantForAccessibility(!focusable ? 2 : importance);
    }

    /**
     * Runs only when the drawable's elevation overlay is enabled. It totals the elevation of every
     * View ancestor, stopping at the first parent that is not a View, and hands the total to the
     * drawable, which redraws only when the total changed.
     */
    public static void updateElevation(View view, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // The loop starts at the direct parent, so the view's own elevation is not counted.
            for (; parent instanceof View; parent = parent.getParent()) {
                View ancestor = (View) parent;
                elevation += ViewCompat.getElevation(ancestor);
            }
            drawable.setParentAbsoluteElevation(elevation);
        }
    }

    /**
     * From API 29 suppressLayout is public and is called directly. On older versions the same call
     * is attempted until one NoSuchMethodError clears suppressLayoutSupported, after which every
     * call does nothing.
     */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Opens the system notification-listener access screen only when some activity resolves the
     * intent. Otherwise nothing changes and no ActivityNotFoundException is raised.
     */
    public static void openNotificationListenerSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when context is not an
        // Activity.
        intent.addFlags(268435456);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
            // After the launch, the shared SettingsFragment.overlay, when set, is emptied and
            // hidden with GONE (8).
            ViewGroup container = SettingsFragment.overlay;
            if (container != null) {
                container.removeAllViews();
                SettingsFragment.overlay.setVisibility(8);
            }
        }
    }

    /**
     * Renames a folder on screen and in TAB_APP_INFO. ThemeState.previewView must be a
     * RelativeLayout. Its label is updated only when it has exactly two children and the second is
     * a TextView.
     */
    public static void renameFolder(AppInfo folder, NameEditText input) {
        if (((RelativeLayout) ThemeState.previewView).getChildCount() == 2
                && ((RelativeLayout) ThemeState.previewView).getChildAt(1) instanceof TextView) {
            TextView label = (TextView) ((RelativeLayout) ThemeState.previewView).getChildAt(1);
            label.setText(input.getText().toString());
            label.setEllipsize(TextUtils.TruncateAt.END);
        }
        String folderId = folder.folderId;
        String name = input.getText().toString();
        LauncherDatabase database = LauncherDatabase.getInstance();
        ContentValues values = new ContentValues();
        values.put("APP_NAME", name);
        // Every row with this FOLDER_ID gets the new name. The list is reloaded afterwards so
        // ThemeState.appList matches the table.
        database.database.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{String.valueOf(folderId)});
        ThemeState.appList = database.getAppInfos();
    }

    /**
     * Applies tint and mode to the icon. A stateful tint is resolved against the merged layout and
     * button states, as in refreshIconTint. A null or stateless tint goes to DrawableCompat.setTintList unchanged,
     * and a null mode leaves the mode as it is.
     */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint,
            PorterDuff.Mode mode) {
        Drawable drawable = button.getDrawable();
        if (drawable != null) {
            // mutate detaches the drawable's state, so tinting it leaves other drawables loaded
            // from the same resource unchanged.
            drawable = drawable.mutate();
            if (tint != null && tint.isStateful()) {
                int[] layoutState = layout.getDrawableState();
                int[] buttonState = button.getDrawableState();
                int length = layoutState.length;
                int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tint.getColorForState(mergedState, tint.getDefaultColor())));
            } else {
                DrawableCompat.setTintList(drawable, tint);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // Only a drawable that mutate replaced is set back on the button. When mutate returned the
        // same object, or the button had no drawable, nothing is reassigned.
        if (button.getDrawable() != drawable) {
            button.setImageDrawable(drawable);
        }
    }

    /**
     * Traced by value: 0 gives FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP and 6
     * CENTER_INSIDE. Every other value, including 4 and 7, falls through to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 5) {
                            if (value != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Only family 1 yields a cut corner; 0 and every other value yield a rounded one.
     */
    public static CornerTreatment createCornerTreatment(int family) {
        if (family != 0) {
            if (family != 1) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * A plain EdgeTreatment draws a straight edge.
     */
    public static EdgeTreatment createEdgeTreatment() {
        return new EdgeTreatment();
    }

    /**
     * Turns the app shown by ThemeState.previewView back into a standalone icon. It rewrites that
     * icon's TAB_APP_INFO row, deletes the folder row, reloads ThemeState.appList and rebinds the
     * view. Nothing happens when previewView is null. Otherwise the view must be a BaseIconView
     * whose TAG_ICON_NUM tag holds an Integer and whose TAG_ICON_SPEC tag holds an IconConfig.
     */
    public static void restoreIconFromFolder(String appName, String packageName, String activityName, String folderId) {
        View selected = ThemeState.previewView;
        if (selected != null) {
            int iconNumber = (Integer) selected.getTag(R.string.TAG_ICON_NUM);
            IconConfig iconConfig = (IconConfig) ThemeState.previewView.getTag(R.string.TAG_ICON_SPEC);
            RelativeLayout iconLayout = (RelativeLayout) ThemeState.previewView;
            LauncherDatabase database = LauncherDatabase.getInstance();
            ContentValues values = new ContentValues();
            values.put("APP_NAME", appName);
            values.put("PACKAGE_NAME", packageName);
            values.put("COL_ACTIVITY_NAME", activityName);
            values.put("TILE_TYPE", "ICON");
            // TILE_TYPE "ICON" and an empty FOLDER_ID mark the row as a standalone icon.
            // saveRecentApps keeps only rows with this tile type.
            values.put("FOLDER_ID", "");
            String where = PaintUtils.whereClause("ICON_NO=", iconNumber);
            database.database.update("TAB_APP_INFO", values, where, null);
            // The update's WHERE text comes from PaintUtils.whereClause with no bound arguments,
            // while this delete binds the folder id as a parameter.
            database.database.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID = ?",
                    new Object[]{String.valueOf(folderId)});
            ArrayList apps = database.getAppInfos();
            ThemeState.appList = apps;
            // The reloaded list is indexed by icon number, so list position must match icon
            // number. A number past the end throws IndexOutOfBoundsException.
            AppInfo info = (AppInfo) apps.get(iconNumber);
            ((BaseIconView) ThemeState.previewView).bind(info, iconConfig);
            HashMap badgeCounts = ThemeState.notificationCounts;
            int badgeCount;
            // The badge count is the notificationCounts entry for packageName, or 0 when the map
            // or the entry is missing.
            if (badgeCounts != null && badgeCounts.get(packageName) != null) {
                badgeCount = (Integer) ThemeState.notificationCounts.get(packageName);
            } else {
                badgeCount = 0;
            }
            // A zero count is written only when the view currently shows a badge, which clears a
            // stale badge and skips an unneeded update. A non-zero count is always written.
            if (badgeCount == 0) {
                if (((BaseIconView) ThemeState.previewView).getIconBadgeCount() > 0) {
                    ((BaseIconView) ThemeState.previewView).setBadgeCount(badgeCount);
                }
            } else {
                ((BaseIconView) ThemeState.previewView).setBadgeCount(badgeCount);
            }
            // Last, the bottom bar is made visible (0 is VISIBLE) and the dim overlay gets its
            // background color, each only when it exists.
            LauncherConfig config = ThemeState.launcherConfig;
            if (config != null) {
                View bottomBar = config.bottomBar;
                if (bottomBar != null) {
                    bottomBar.setVisibility(0);
                }
            }
            View overlay = ThemeState.dimOverlay;
            if (overlay != null) {
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
            }
        }
    }

    /**
     * Delegates to androidx KeyEventDispatcher.dispatchBeforeHierarchy. A true result means the
     * event was consumed before the view hierarchy received it.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(view, event);
    }

    /**
     * Key dispatch for a window callback. A null component returns false, and from API 28 the
     * component handles the event. Below that, an Activity or a Dialog is dispatched so that the
     * unhandled-key listeners run on the decor view between the window and the callback's own key
     * methods. Any other callback tries view, then component.
     */
    public static boolean dispatchKeyEvent(KeyEventDispatcher.Component component, View view, Window.Callback callback, KeyEvent event) {
        return KeyEventDispatcher.dispatchKeyEvent(component, view, callback, event);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density, not
     * rounded: 24 dp at density 2.75 gives 66.0 px.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds a centered options panel for one app: a snapshot of its icon, its label, and two
     * action rows near the bottom, all sized from screenWidth. Before building, it recolors the
     * system bars through LauncherUtils.
     */
    public static ColorBlockView createAppOptionsPanel(Context context, Activity activity, int screenWidth,
            String label, String packageName, String activityName, String color, Typeface typeface,
            RelativeLayout iconLayout, int iconSize, int fontType, String textColor, ThemePrefs prefs) {
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        // For screenWidth 1080: padding 27, panelWidth 900, panelHeight 855, rowWidth 720 and
        // rowHeight 128 (900/7 truncated).
        int padding = screenWidth / 40;
        int panelWidth = screenWidth - screenWidth / 6;
        int panelHeight = panelWidth * 95 / 100;
        int rowWidth = panelWidth - panelWidth / 5;
        int rowHeight = panelWidth / 7;
        ColorBlockView panel = new ColorBlockView(context, panelWidth, panelHeight, color);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        // Rule 13 is CENTER_IN_PARENT. The panel is opaque black and clickable, so touches on its
        // empty areas stop at the panel instead of reaching the views beneath it.
        params.addRule(13);
        panel.setLayoutParams(params);
        panel.setBackgroundColor(-16777216);
        panel.setClickable(true);
        ImageView iconView = new ImageView(context);
        int previewSize;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(previewSize = iconSize + padding,
                previewSize);
        int doublePadding = padding * 2;
        iconParams.setMargins(0, doublePadding, 0, 0);
        iconParams.addRule(14);
        iconView.setLayoutParams(iconParams);
        // The icon is shown as a bitmap copy of iconLayout's drawing cache. createBitmap makes the
        // copy before the cache is disabled, because disabling the cache discards its bitmap.
        // iconLayout must already have a non-zero size for the cache to exist.
        iconLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(iconLayout.getDrawingCache());
        iconLayout.setDrawingCacheEnabled(false);
        iconView.setImageBitmap(bitmap);
        panel.addView(iconView);
        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -2);
        int quadPadding = padding * 4;
        // The label sits under the icon. The icon spans from 2*padding down to iconSize +
        // 3*padding, and the label starts at iconSize + 4*padding, leaving a gap of padding
        // between them.
        labelParams.setMargins(padding, iconSize + quadPadding, padding, padding);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(14);
        labelView.setText(label);
        labelView.setGravity(17);
        LauncherUtils.styleTextView(labelView, 16, fontType, textColor, typeface, 1);
        panel.addView(labelView);
        View uninstallRow = createMenuItem(context, typeface, padding, panelWidth, rowWidth, rowHeight,
                R.drawable.ic_delete, context.getResources().getString(R.string.uninstallApp), color, fontType,
                textColor);
        float panelHeightF = panelHeight;
        float rowHeightF = rowHeight;
        // Rows are positioned from the panel's bottom edge. With the numbers above, the first
        // row's y is 855 - 320 - 108 = 427 and the second's is 855 - 192 - 54 = 609. In general
        // the second row starts rowHeight + 2*padding below the first, which leaves a 2*padding
        // gap between them.
        uninstallRow.setY(panelHeightF - 2.5F * rowHeightF - quadPadding);
        panel.addView(uninstallRow);
        View infoRow = createMenuItem(context, typeface, padding, panelWidth, rowWidth, rowHeight,
                R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), color, fontType, textColor);
        infoRow.setY(panelHeightF - rowHeightF * 1.5F - doublePadding);
        panel.addView(infoRow);
        uninstallRow.setOnClickListener(new UninstallClickListener(context, activity, packageName, activityName, prefs));
        infoRow.setOnClickListener(new ShortcutLaunchListener(context, packageName, 0));
        return panel;
    }

    /**
     * Builds the folder popup: an editable name header above a four-column grid of the folder's
     * apps, sized from screenWidth, started with the R.anim.bottom_up animation. The result is
     * also stored in ThemeState.folderPopup, and nameInput and editIcon are replaced, so any
     * earlier popup's references are dropped. It first clears ThemeState.editMode and recolors the
     * system bars. ThemeState.launcherConfig must be set.
     */
    public static RelativeLayout createFolderPopup(Context context, Activity activity, int screenWidth, List apps,
            String folderName, Typeface typeface, int fontType, String textColor, ThemePrefs prefs) {
        ThemeState.editMode = false;
        LauncherUtils.setSystemBarColors(activity, "33000000", "33000000");
        int padding = screenWidth / 40;
        // This one value sets the header height, the popup's top margin (a third of it), the
        // grid's y offset and the grid's bottom padding.
        int headerHeight = ShapeMath.divideRemaining(padding, 6, screenWidth, 5);
        int popupWidth = screenWidth - screenWidth / 8;
        ThemeState.folderPopup = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(12);
        params.addRule(14);
        // Rules 12 and 14 (ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL) pin the popup to the bottom
        // center. With wrap_content (-2), it sizes itself to the header and the grid.
        params.setMargins(0, headerHeight / 3, 0, padding * 4);
        ThemeState.folderPopup.setLayoutParams(params);
        RelativeLayout header = new RelativeLayout(context);
        PaintUtils.applySize(popupWidth, headerHeight, header);
        ThemeState.folderPopup.addView(header);
        // For screenWidth 1080: padding 27, popupWidth 945, buttonSize 108 and sidePadding 40
        // (81/2 truncated).
        int buttonSize = screenWidth / 10;
        nameInput = new NameEditText(context);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-1, buttonSize);
        nameParams.addRule(5);
        nameParams.addRule(10);
        nameInput.setLayoutParams(nameParams);
        nameInput.setText(folderName);
        View nameView = nameInput;
        int sidePadding = padding * 3 / 2;
        nameView.setPadding(sidePadding, 0, 0, 0);
        // Gravity 19 is CENTER_VERTICAL combined with LEFT.
        nameInput.setGravity(19);
        nameInput.setBackgroundColor(0);
        nameInput.setSingleLine(true);
        nameInput.setMaxLines(1);
        nameInput.setLines(1);
        nameInput.clearFocus();
        LauncherUtils.styleTextView(nameInput, 24, fontType, textColor, typeface, 0);
        header.addView(nameInput);
        // The name field starts unfocusable. Any change to that is left to the touch, focus and
        // editor-action listeners attached to it here.
        nameInput.setFocusable(false);
        nameInput.hasFocus();
        nameInput.setOnTouchListener(new NameTouchListener());
        editIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        iconParams.setMargins(0, 0, sidePadding, 0);
        editIcon.setLayoutParams(iconParams);
        editIcon.setImageResource(R.drawable.edit);
        iconParams.addRule(11);
        iconParams.addRule(14);
        // 4 is INVISIBLE, so the edit icon keeps its space in the header while hidden.
        editIcon.setVisibility(4);
        header.addView(editIcon);
        editIcon.setOnClickListener(new NameEditConfirmListener(screenWidth, buttonSize, context, apps));
        nameInput.setOnFocusChangeListener(new NameFocusChangeListener(screenWidth, buttonSize));
        nameInput.setOnEditorActionListener(new NameEditorActionListener(context, apps));
        // For popupWidth 945, itemPadding is 47 and halfPadding 23. iconHeight is iconWidth * 130
        // / 100, so a width of 200 gives 260.
        int itemPadding = popupWidth * 5 / 100;
        int[] labelRules = {12};
        int iconWidth = ShapeMath.divideRemaining(itemPadding, 5, popupWidth, 4);
        int iconHeight = iconWidth * 130 / 100;
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = iconWidth;
        iconConfig.height = iconHeight;
        LauncherConfig config = ThemeState.launcherConfig;
        iconConfig.cellWidth = config.cellWidth;
        iconConfig.iconPercent = 90;
        iconConfig.folderPercent = 90;
        iconConfig.badgePercent = 70;
        iconConfig.textColor = config.textColor;
        iconConfig.textSize = config.textSize;
        iconConfig.typeface = config.typeface;
        iconConfig.themeColor = config.iconPackName;
        iconConfig.accentColor = config.fontPath;
        iconConfig.showLabel = true;
        iconConfig.x = 0;
        iconConfig.y = 0;
        iconConfig.contentPercent = 0;
        iconConfig.rules = labelRules;
        iconConfig.longClickable = true;
        iconConfig.clickable = false;
        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(popupWidth, -2));
        recyclerView.setY(headerHeight);
        recyclerView.setPadding(0, 0, 0, headerHeight);
        ThemeState.folderPopup.addView(recyclerView);
        // Each of the four columns is popupWidth/4 wide, and spacing is half the width left over
        // beside an icon: for popupWidth 945 and iconWidth 200, (236 - 200) / 2 = 18.
        int spacing = (popupWidth / 4 - iconWidth) / 2;
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        decoration.spacing = spacing;
        recyclerView.addItemDecoration(decoration);
        int accentColor = ThemeState.launcherConfig.screenWidth;
        int halfPadding = itemPadding / 2;
        recyclerView.setAdapter(new FolderAppsAdapter(context, activity, apps, accentColor, iconConfig, halfPadding,
                prefs));
        // Four spans with orientation 1 (VERTICAL), so apps fill rows of four from the top.
        LinearLayoutManager manager = new WrapContentGridLayoutManager(4);
        manager.setOrientation(1);
        recyclerView.setLayoutManager(manager);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        ThemeState.folderPopup.startAnimation(animation);
        return ThemeState.folderPopup;
    }

    /**
     * A resource reference is resolved through AppCompatResources first. A zero id or a null result falls
     * back to the array's own getColorStateList, which also turns a plain color into a one-color
     * list.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Performs the same lookup as the TypedArray overload, for AppCompat's TintTypedArray wrapper.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Same order for drawables: AppCompatResources first, then the array's getDrawable.
     */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Parses one bezier control point and rejects values outside [0, 1], the y values included.
     * Float.parseFloat ignores surrounding whitespace, so "0.4, 0, 0.2, 1" is accepted. Text that
     * is not a number throws NumberFormatException.
     */
    public static float parseControlPoint(int index, String[] points) {
        float parseFloat = Float.parseFloat(points[index]);
        if (parseFloat < 0.0F || parseFloat > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + parseFloat);
        }
        return parseFloat;
    }

    /**
     * Builds a horizontal row holding an icon and a label, centered within parentWidth through
     * setX, with its background taken from color and white text. color is hex without '#', since
     * "#" is prepended before parseColor.
     */
    public static LinearLayout createMenuRow(Context context, Typeface typeface, int padding, int parentWidth,
            int rowWidth, int rowHeight, int iconRes, String text, int fontType, String color) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, rowHeight));
        layout.setOrientation(0);
        // Float division keeps the half pixel: parentWidth 901 and rowWidth 720 give x = 450.5 -
        // 360 = 90.5.
        layout.setX(parentWidth / 2.0F - rowWidth / 2.0F);
        layout.setGravity(16);
        layout.setBackgroundColor(Color.parseColor("#" + color));
        LauncherUtils.setRoundedBackground(layout, color, color, padding, 50);
        ImageView iconView = new ImageView(context);
        int iconSize;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize = rowHeight - padding, iconSize);
        params.setMargins(padding, 0, 0, 0);
        PaintUtils.setImageWithRule(params, 15, iconView, params, iconRes);
        // -1 is 0xFFFFFFFF, opaque white, so the icon does not take the row color.
        iconView.setColorFilter(-1);
        layout.addView(iconView);
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams textParams = new RelativeLayout.LayoutParams(-1, rowHeight);
        textParams.setMargins(padding, 0, 0, 0);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setGravity(19);
        LauncherUtils.styleTextView(textView, 14, fontType, "ffffff", typeface, 1);
        layout.addView(textView);
        return layout;
    }

    /**
     * Differs from createMenuRow in four ways: it uses a ButtonRowLayout built with color, sets a
     * transparent background, insets the icon with padding instead of a margin, and always uses
     * white text whatever color holds.
     */
    public static ButtonRowLayout createWhiteMenuItem(Context context, Typeface typeface, int padding, int parentWidth,
            int rowWidth, int rowHeight, int iconRes, String text, String color, int fontType) {
        ButtonRowLayout row = new ButtonRowLayout(context, color);
        row.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, rowHeight));
        row.setOrientation(0);
        // Integer division here, unlike createMenuRow: parentWidth 901 and rowWidth 720 give 450 -
        // 360 = 90, not 90.5.
        row.setX(parentWidth / 2 - rowWidth / 2);
        row.setGravity(16);
        row.setBackgroundColor(0);
        ImageView iconView = new ImageView(context);
        int iconSize;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize = rowHeight - padding, iconSize);
        PaintUtils.setImageWithRule(params, 15, iconView, params, iconRes);
        row.addView(iconView);
        iconView.setPadding(padding, 0, 0, 0);
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, rowHeight));
        textView.setText(text);
        textView.setGravity(19);
        textView.setPadding(padding, 0, 0, 0);
        LauncherUtils.styleTextView(textView, 14, fontType, "FFFFFF", typeface, 1);
        row.addView(textView);
        return row;
    }

    /**
     * Builds the same row as createWhiteMenuItem, except that the label takes textColor.
     * createAppOptionsPanel builds both of its action rows with this method.
     */
    public static ButtonRowLayout createMenuItem(Context context, Typeface typeface, int padding, int parentWidth,
            int rowWidth, int rowHeight, int iconRes, String text, String color, int fontType, String textColor) {
        ButtonRowLayout row = new ButtonRowLayout(context, color);
        row.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, rowHeight));
        row.setOrientation(0);
        row.setX(parentWidth / 2 - rowWidth / 2);
        row.setGravity(16);
        row.setBackgroundColor(0);
        ImageView iconView = new ImageView(context);
        int iconSize;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize = rowHeight - padding, iconSize);
        PaintUtils.setImageWithRule(params, 15, iconView, params, iconRes);
        row.addView(iconView);
        iconView.setPadding(padding, 0, 0, 0);
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, rowHeight));
        textView.setText(text);
        textView.setGravity(19);
        textView.setPadding(padding, 0, 0, 0);
        LauncherUtils.styleTextView(textView, 14, fontType, textColor, typeface, 1);
        row.addView(textView);
        return row;
    }

    /**
     * Its body matches createMenuItem line for line: the same ButtonRowLayout, white icon and
     * textColor label.
     */
    public static ButtonRowLayout createMenuEntry(Context context, Typeface typeface, int padding, int parentWidth,
            int rowWidth, int rowHeight, int iconRes, String text, String color, int fontType, String textColor) {
        ButtonRowLayout row = new ButtonRowLayout(context, color);
        row.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, rowHeight));
        row.setOrientation(0);
        row.setX(parentWidth / 2 - rowWidth / 2);
        row.setGravity(16);
        row.setBackgroundColor(0);
        ImageView iconView = new ImageView(context);
        int iconSize;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize = rowHeight - padding, iconSize);
        PaintUtils.setImageWithRule(params, 15, iconView, params, iconRes);
        row.addView(iconView);
        iconView.setPadding(padding, 0, 0, 0);
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, rowHeight));
        textView.setText(text);
        textView.setGravity(19);
        textView.setPadding(padding, 0, 0, 0);
        LauncherUtils.styleTextView(textView, 14, fontType, textColor, typeface, 1);
        row.addView(textView);
        return row;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable leaves unchanged. A caller
        // writes throw sneakyThrow(e), and T is inferred as an unchecked type, so a checked
        // exception needs no throws clause. The method never returns normally.
        throw (T) thrown;
    }
}

/*
 * Keeps a MaterialButton's styling values (insets, stroke, tints, ripple colour and shape) and
 * turns them into its background. The background is a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, with a surface-coloured stroke layer under the
 * tinted background layer, and whose mask is a white shape. updateBackground builds this tree, and
 * updatePadding calls it unless skipUpdate is set. Until the first build, the layer getters return
 * null and setShapeAppearance only stores the model. updateInnerColors refreshes the stroke width
 * and colours on the existing layers without rebuilding.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.lw.hitechthemer.launcher.R;

import app.shape2.MaterialShapeDrawable;
import app.shape2.MaterialShapeState;
import app.shape2.ShapeAppearanceLayer;
import app.shape2.ShapeAppearanceModel;
import androidx.core.graphics.drawable.DrawableCompat;
import ripple.ColorStateListUtils;
import theme.ThemeAttrs;

/** Builds and updates the layered ripple background of a {@link MaterialButton}. */
public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable rippleMask;
    public int alpha;
    public boolean useSurfaceColor = false;
    public boolean isCheckable;
    public boolean skipUpdate = false;
    public boolean pending = false;
    public boolean visible = true;

    public ButtonBackgroundHelper(MaterialButton button,
                                  ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final ShapeAppearanceLayer getForegroundLayer() {
        // With the ripple built by updateBackground there are two layers, content and mask, so
        // index 1, the mask, is returned; a third layer, if present, is picked first.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return ((ShapeAppearanceLayer) rippleDrawable.getDrawable(2));
            }
            return ((ShapeAppearanceLayer) rippleDrawable.getDrawable(1));
        }
        return null;
    }

    public final MaterialShapeDrawable getShapeDrawable(boolean backgroundLayer) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // The inset wraps one LayerDrawable: the surface-colour stroke layer, then the background layer.
            LayerDrawable layerDrawable =
                    ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable());
            // true selects index 0, the surface-colour layer, and false selects index 1, the
            // tinted background; the casts depend on the exact tree built by updateBackground.
            return (MaterialShapeDrawable) layerDrawable.getDrawable(backgroundLayer ? 0 : 1);
        }
        return null;
    }

    /**
     * The model is stored first so a later updateBackground uses it, then it is pushed into each
     * layer that already exists. The null checks let this run before any background is built.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }

        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }

        if (getForegroundLayer() != null) {
            getForegroundLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Moves the button's padding by the change in inset so the content shifts with it: with an old
     * insetTop of 6, a new top of 10 and paddingTop 20, the new top padding is 24. The padding and
     * the old insets are read before anything is changed.
     */
    public final void updatePadding(int top, int bottom) {
        final int buttonPaddingStart = button.getPaddingStart();
        final int buttonPaddingTop = button.getPaddingTop();
        final int buttonPaddingEnd = button.getPaddingEnd();
        final int buttonPaddingBottom = button.getPaddingBottom();
        final int oldTop = this.insetTop;
        final int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // With skipUpdate set the background is not rebuilt, but the padding shift below still
        // applies.
        if (!skipUpdate) {
            updateBackground();
        }
        button.setPaddingRelative(
                buttonPaddingStart, buttonPaddingTop + top - oldTop, buttonPaddingEnd, buttonPaddingBottom + bottom - oldBottom);
    }

    public final void updateBackground() {
        // Background layer: tinted by backgroundTint, and by tintMode when set. The stroke colour
        // is assigned and onStateChange called only when the reference differs, which resolves the
        // stateful stroke colour for the current drawable state.
        final MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        materialShapeDrawable.initializeWithContext(button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, tintMode);
        }
        // Stroke width and colour live in the drawable's shared state.
        materialShapeDrawable.drawableState.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        final MaterialShapeState backgroundState = materialShapeDrawable.drawableState;
        if (backgroundState.strokeColor != strokeColor) {
            backgroundState.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        // Surface layer: a transparent fill whose stroke uses the theme's colorSurface when
        // useSurfaceColor is on and is transparent otherwise. It is first in the LayerDrawable, so
        // it is drawn beneath the background layer.
        final MaterialShapeDrawable transparentMaterialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        transparentMaterialShapeDrawable.setTint(Color.TRANSPARENT);
        final int insetDrawableSurfaceColor = useSurfaceColor ? ThemeAttrs.resolveColor(R.attr.colorSurface, button) : Color.TRANSPARENT;
        transparentMaterialShapeDrawable.drawableState.strokeWidth = strokeWidth;
        transparentMaterialShapeDrawable.invalidateSelf();
        final ColorStateList surfaceStrokeColor = ColorStateList.valueOf(insetDrawableSurfaceColor);
        final MaterialShapeState surfaceState = transparentMaterialShapeDrawable.drawableState;
        if (surfaceState.strokeColor != surfaceStrokeColor) {
            surfaceState.strokeColor = surfaceStrokeColor;
            transparentMaterialShapeDrawable.onStateChange(transparentMaterialShapeDrawable.getState());
        }

        // The opaque white mask limits the ripple to the shape's outline; it is passed to the
        // ripple directly, so only the content gets the insets.
        rippleMask = new MaterialShapeDrawable(shapeAppearance);
        DrawableCompat.setTint(rippleMask, Color.WHITE);
        final ColorStateList rippleColor = ColorStateListUtils.withDefaults(this.rippleColor);
        final LayerDrawable innerLayers =
                new LayerDrawable(
                        new Drawable[]{transparentMaterialShapeDrawable, materialShapeDrawable});
        final InsetDrawable inset =
                new InsetDrawable(innerLayers, insetLeft, insetTop, insetRight, insetBottom);
        rippleDrawable = new RippleDrawable(rippleColor, inset, rippleMask);
        button.setInternalBackground(rippleDrawable);

        // Alpha and drawable state are applied after setInternalBackground, when the lookup finds
        // the new tree; only the background layer receives them.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setAlphaValue(alpha);
            shapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Repeats the stroke steps of updateBackground on the existing layers and leaves tints, ripple
     * and insets unchanged. It does nothing before the first build, and the surface layer is
     * updated only when the background layer exists.
     */
    public final void updateInnerColors() {
        final MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        final MaterialShapeDrawable surfaceDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.drawableState.strokeWidth = strokeWidth;
            shapeDrawable.invalidateSelf();
            final MaterialShapeState backgroundState = shapeDrawable.drawableState;
            if (backgroundState.strokeColor != strokeColor) {
                backgroundState.strokeColor = strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (surfaceDrawable != null) {
                final int surfaceColor = useSurfaceColor ? ThemeAttrs.resolveColor(R.attr.colorSurface, button) : Color.TRANSPARENT;
                surfaceDrawable.drawableState.strokeWidth = strokeWidth;
                surfaceDrawable.invalidateSelf();
                final ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                final MaterialShapeState surfaceState = surfaceDrawable.drawableState;
                if (surfaceState.strokeColor != surfaceStrokeColor) {
                    surfaceState.strokeColor = surfaceStrokeColor;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }
    }
}

/*
 * Builds the start side of a TextInputLayout: a horizontal row holding a checkable start icon
 * followed by a prefix text view, configured from a TintTypedArray read by numeric index. The
 * row's own visibility follows its children: it is shown when either the icon or the prefix is
 * visible, and each update ends with a call on the input layout. When the icon is hidden, the
 * prefix copies the attached EditText's start padding; it always copies the compound top and
 * bottom padding. The padding is refreshed on every measure so it follows that field.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lw.hitechthemer.launcher.R;

import app.ui.UiUtils;

public final class StartIconLayout extends LinearLayout {
    public boolean prefixTextHidden;
    public CharSequence prefixText;
    public final AppCompatTextView prefixView;
    public final CheckableImageButton startIcon;
    public ColorStateList startIconTint;
    public PorterDuff.Mode startIconTintMode;
    public final TextInputLayout inputLayout;
    public View.OnLongClickListener startIconLongClick;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray a) {
        super(textInputLayout.getContext());
        inputLayout = textInputLayout;
        // The row starts hidden; updateVisibility at the end of construction decides from the icon
        // and prefix state.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));

        // The icon is inflated without attaching, then added at the end so it precedes the prefix
        // in the row.
        startIcon = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(
                R.layout.design_text_input_start_icon, this, false);
        prefixView = new AppCompatTextView(getContext());

        // At large font scales the icon loses its end margin, which getTotalOffset also reads.
        if (UiUtils.isFontScaleLarge(getContext()))
            ((MarginLayoutParams) startIcon.getLayoutParams()).setMarginEnd(0);

        // startIconLongClick is still null here. Both focusability updates therefore run with no
        // long-click listener once the click handlers are cleared.
        View.OnLongClickListener startIconOnLongClickListener = startIconLongClick;
        startIcon.setOnClickListener(null);
        UiUtils.updateIconFocusability(startIcon, startIconOnLongClickListener);
        startIconLongClick = null;
        startIcon.setOnLongClickListener(null);
        UiUtils.updateIconFocusability(startIcon, null);
        // Tint and tint mode are read before the drawable so that setStartIconDrawable can apply
        // them to it.
        if (a.hasValue(69)) {
            startIconTint = UiUtils.getColorStateList(getContext(), a, 69);
        }
        if (a.hasValue(70)) {
            startIconTintMode = UiUtils.parseTintMode(a.getInt(70, -1), null);
        }

        // Set drawable and content description for start icon if provided.
        if (a.hasValue(66)) {
            setStartIconDrawable(a.getDrawable(66));

            if (a.hasValue(65)) {
                CharSequence description = a.getText(65);
                // Compared by reference, so the description is set unless the very same object is
                // already there.
                if (startIcon.getContentDescription() != description)
                    startIcon.setContentDescription(description);
            }

            // The icon is checkable unless the array says otherwise, and this is set only when a
            // drawable was given.
            startIcon.setCheckable(a.getBoolean(64, true));
        }

        int minSize = a.getDimensionPixelSize(
                67,
                getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // A negative size is rejected. The size is applied only when it differs from
        // startIconSize, which starts at 0, so a size of 0 leaves the button's minimum dimensions
        // untouched.
        if (minSize < 0)
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        if (minSize != startIconSize) {
            startIconSize = minSize;
            startIcon.setMinimumWidth(minSize);
            startIcon.setMinimumHeight(minSize);
        }
        if (a.hasValue(68)) {
            startIconScaleType = UiUtils.toScaleType(a.getInt(68, -1));
            startIcon.setScaleType(startIconScaleType);
        }

        prefixView.setVisibility(GONE);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // Let accessibility services announce prefix changes politely.
        prefixView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        // A missing text appearance resource reads as 0.
        prefixView.setTextAppearance(a.getResourceId(60, 0));
        if (a.hasValue(61)) {
            prefixView.setTextColor(a.getColorStateList(61));
        }
        CharSequence prefix = a.getText(59);
        // An empty prefix is stored as null so updateVisibility hides the prefix view, though the
        // view still receives the text.
        prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixView.setText(prefix);

        // This runs before the children are added. It sets the prefix and row visibility and calls
        // back into the input layout.
        updateVisibility();
        addView(startIcon);
        addView(prefixView);
    }

    /**
     * Returns the horizontal space before the prefix text: the row's start padding, the icon's
     * measured width plus end margin when visible, and the prefix's start padding. For example,
     * padding 0, a 48 px icon with an 8 px margin and prefix padding 0 give 56. Measured width is
     * 0 until the icon has been measured.
     */
    public final int getTotalOffset() {
        int out = 0;
        View v = startIcon;
        if (v.getVisibility() == VISIBLE)
            out = v.getMeasuredWidth() +
                    ((MarginLayoutParams) v.getLayoutParams()).getMarginEnd();
        return getPaddingStart() +
                out +
                prefixView.getPaddingStart();
    }

    public final void setStartIconDrawable(Drawable d) {
        CheckableImageButton v = startIcon;
        v.setImageDrawable(d);
        // A non-null drawable gets the stored tint before the icon becomes visible, then the tint
        // is refreshed for the current state.
        if (d != null) {
            ColorStateList tintLst = startIconTint;
            PorterDuff.Mode tintMode = startIconTintMode;
            TextInputLayout tl = inputLayout;
            UiUtils.applyIconTint(tl, v, tintLst, tintMode);
            setStartIconVisible(true);
            UiUtils.refreshIconTint(tl, v, startIconTint);
            return;
        }

        // A null drawable hides the icon and clears its listeners and description, so nothing from
        // the old icon remains.
        setStartIconVisible(false);
        View.OnLongClickListener listener = startIconLongClick;
        v.setOnClickListener(null);
        UiUtils.updateIconFocusability(v, listener);
        startIconLongClick = null;
        v.setOnLongClickListener(null);
        UiUtils.updateIconFocusability(v, null);
        if (v.getContentDescription() != null)
            v.setContentDescription(null);
    }

    public final void setStartIconVisible(boolean visible) {
        View v = startIcon;
        // Acts only when the requested state differs from the current one. It then refreshes
        // padding and visibility, because both depend on whether the icon shows.
        if (v.getVisibility() == VISIBLE != visible) {
            v.setVisibility(
                    visible
                            ? VISIBLE
                            : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText e = inputLayout.i;
        // Returns early while e is null, leaving the current padding.
        if (e == null) return;
        // When the icon is visible, the prefix needs no start padding; otherwise it takes the
        // field's start padding so it lines up with the text. Top and bottom copy the field's
        // compound padding, and the end gap is a fixed dimension.
        prefixView.setPaddingRelative(
                startIcon.getVisibility() == VISIBLE
                        ? 0
                        : e.getPaddingStart(),
                e.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(
                        R.dimen.material_input_text_to_prefix_suffix_padding),
                e.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The prefix shows only when its text is non-null and not hidden. The row shows if either
        // the icon or the prefix does.
        int prefixVisibility =
                prefixText == null || prefixTextHidden
                        ? GONE
                        : VISIBLE;
        setVisibility(startIcon.getVisibility() == VISIBLE || prefixVisibility == VISIBLE
                ? VISIBLE
                : GONE);
        prefixView.setVisibility(prefixVisibility);
        inputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Repeats the padding copy after each measure so the prefix follows any padding change in
        // the field.
        updatePrefixPadding();
    }
}

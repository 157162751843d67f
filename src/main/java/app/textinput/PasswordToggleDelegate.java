/*
 * Supplies the end icon that shows or hides a password: an icon resource, its description, a
 * checkable state and a click listener. It also reads or sets the masking of the attached
 * EditText. Visibility is judged only by whether the field's transformation method is a
 * PasswordTransformationMethod. setEditText refreshes the icon state after each new field.
 */
package app.textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.lw.hitechthemer.launcher.R;

public final class PasswordToggleDelegate extends EndIconDelegate {

    public final com.google.android.material.datepicker.m_2 clickListener;

    public EditText editText;

    public int iconRes;

    /**
     * A customEndIcon of 0 keeps the default eye drawable; any other value replaces it.
     */
    public PasswordToggleDelegate(TextInputHost textInputHost, int customEndIcon) {
        super(textInputHost);
        clickListener = new com.google.android.material.datepicker.m_2(this, 3);
        iconRes = R.drawable.design_password_eye;

        if (customEndIcon != 0) {
            iconRes = customEndIcon;
        }
    }

    @Override
    public final void refreshIcon() {
        refreshIconState();
    }

    @Override
    public final int getIconDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isPasswordVisible() {
        // With no field attached, this reports the password as visible. Otherwise the password is
        // visible unless masking is installed.
        return !(editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Refreshing here keeps the icon in step with the masking of the new field.
        refreshIconState();
    }

    @Override
    public final void maskPasswordIfNeeded() {
        // Masks only when the input type equals one of these four values exactly. Any other type,
        // or no field, leaves the transformation unchanged.
        if (editText != null &&
                (editText.getInputType() == 16 ||
                editText.getInputType() == 128 ||
                editText.getInputType() == 144 ||
                editText.getInputType() == 224))
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public final void maskPassword() {
        // Masks unconditionally, skipping only when no field is attached.
        if (editText != null)
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}

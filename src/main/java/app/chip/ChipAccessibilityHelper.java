/*
 * Supplies accessibility virtual views for a Material Chip: id 0 for the chip body and id 1 for
 * its close icon. getVisibleVirtualViews always reports 0 and adds 1 only when a chain of chip
 * state checks passes. onPopulateNodeForVirtualView fills each node; only id 1 gets a description,
 * bounds from Chip.a, the close action and the chip's enabled state. The host passed to the
 * superclass and the chip read for state are separate constructor arguments.
 */
package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.lw.hitechthemer.launcher.R;

import app.accessibility.AccessibilityActions;
import app.accessibility.NodeInfoCompat;

import app.widget.ExploreHelperBase;

import java.util.ArrayList;

/**
 * Exposes the chip body (id 0) and, when present, its close icon (id 1) as virtual views.
 */
public final class ChipAccessibilityHelper extends ExploreHelperBase {
    public final Chip chip;

    
    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed, so the chip body is always reachable.
        arrayList.add(0);
        Rect rect = Chip.x;
        Chip chip = this.chip;
        boolean closeIconAllowed = chip.c();
        boolean showCloseIcon = false;
        // Id 1 is listed only when chip.c() is true, chip.f is non-null with its Q flag set, and
        // chip.i is non-null.
        if (closeIconAllowed) {
            ChipDrawable chipDrawable = chip.f;
            if (chipDrawable != null && chipDrawable.Q) {
                if (chip.i != null) {
                    showCloseIcon = true;
                }
            }
        }
        if (showCloseIcon) {
            arrayList.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.nodeInfo;
        String str = "";
        // Every id other than 1, including 0, gets an empty description and the shared Chip.x
        // bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.x);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // An explicit close-icon description wins; otherwise a localized string is formatted with
        // the chip text.
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            boolean textEmpty = TextUtils.isEmpty(text);
            int i = R.string.mtrl_chip_close_icon_content_description;
            if (textEmpty) {
                text = str;
            }
            // Empty chip text is replaced by "" before formatting, and trim() removes any
            // whitespace left around it.
            accessibilityNodeInfo.setContentDescription(context.getString(i, text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // Announcing the close action lets accessibility services trigger the icon directly.
        nodeInfoCompat.addAction(AccessibilityActions.ACTION_CLOSE);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
    /**
     * chip2 becomes the host view for the base helper, while chip is the one whose state and text
     * are read.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }
}

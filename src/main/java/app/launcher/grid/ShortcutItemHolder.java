/*
 * Holds one shortcut item's icon and label views and hands a click on the item, along with the
 * String tag stored under TAG_CLICK, to SettingsAdapter.handleFontKey with the adapter that
 * created it.
 */
package app.launcher.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;

import app.settings.GradientBorderView;

public final class ShortcutItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final SettingsAdapter owner;
   public final ImageView icon;
   public final TextView label;

   public ShortcutItemHolder(SettingsAdapter adapter, GradientBorderView view) {
      super(view);
      this.owner = adapter;
      this.icon = (ImageView)view.getChildAt(0);
      this.label = (TextView)view.getChildAt(1);
      // The holder itself is the listener, so a click anywhere on the bordered item reaches
      // onClick; a tag that is not a String throws.
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View button) {
      String iconPackage = (String)button.getTag(R.string.TAG_CLICK);
      SettingsAdapter.handleFontKey(this.owner, iconPackage);
   }
}

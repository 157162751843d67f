package app.launcher.grid;

import android.view.View;
import android.widget.TextView;

import holder.BaseItemHolder;

public final class TitleHolder extends BaseItemHolder {
   /**
    * Left null by the constructor; must be assigned before use.
    */
   public TextView text;

   public TitleHolder(View v) {
      super(v);
   }
}

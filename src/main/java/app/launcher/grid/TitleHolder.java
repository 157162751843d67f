/*
 * Minimal RecyclerView holder for a title row, carrying a TextView reference field.
 */
package app.launcher.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
   public TextView text;

   public TitleHolder(View v) {
      super(v);
   }
}

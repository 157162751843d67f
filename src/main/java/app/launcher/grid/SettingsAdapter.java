/*
 * Builds the rows of a settings list in code, without layout inflation, and offers static handlers
 * for the tag strings that those rows carry. Each item is a SettingItem whose flags choose its row
 * kind: checked gives a header row, highlighted gives an icon row with a centered icon, and
 * anything else gives a plain icon row. getItemViewType encodes these kinds as 0, -1 and 1, and
 * onCreateViewHolder and onBindViewHolder must test the flags in the same order. The variant field
 * picks one of three families of holder classes for the same three layouts. The handlers work
 * through shared static state in GlobalSettingFragment.popupContainer and FontChoiceFragment.mode.
 */
package app.launcher.grid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;


import java.util.List;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.iconpack.settings.IconItemViewHolder;
import app.iconpack.settings.IconPackViewHolder;
import app.settings.AnimationToggleListener;
import app.settings.GradientBorderView;
import app.settings.HeaderViewHolder;
import app.settings.SettingItem;
import app.settings2.AltItemViewHolder;
import app.settings2.GlobalSettingFragment;
import app.settings2.ItemViewHolder;
import app.settings2.TextItemViewHolder;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import language.LanguagePickerFragment;
import app.touch.ColorBlockView;

/**
 * Every field is final and set once in the constructor, so a change of width, colors or font needs
 * a new adapter.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
	public final Activity activity;
	public final String textColor;
	public final int textSize;
	/**
	 * This is a raw List, and every element is cast to SettingItem; an element of any other type
	 * throws ClassCastException when its row is typed or bound.
	 */
	public final List items;
	/**
	 * Rows are a sixth of the width, so a width of 1080 gives rows of 180 and headers of 126.
	 */
	public final int rowHeight;
	public final String accentColor;
	/**
	 * The same value serves as the icon's width and height and as the horizontal inset of the row
	 * and its text.
	 */
	public final int padding;
	/**
	 * The color strings are stored without a leading "#", which is added where they are parsed.
	 * Color.parseColor throws IllegalArgumentException for a value it cannot parse.
	 */
	public final String iconColor;
	public final String titleColor;
	public final Typeface typeface;
	public final int width;
	public final Context context;
	// selects which family of view holders this adapter creates and binds
	public final int variant;

	/**
	 * The constructor takes the title color before the text color (_tc, then _txc). The activity
	 * is kept as an Activity, but handleSettingKey casts it to Launcher for the battery-saver
	 * popup.
	 */
	public SettingsAdapter(List _i, Context _cx, FragmentActivity _act, int _w, Typeface _tt, int _ts, int _pd, String _tc, String _txc, String _ac, String _ic, int _v) {
		variant = _v;
		items = _i;
		context = _cx;
		activity = _act;
		width = _w;
		typeface = _tt;
		textSize = _ts;
		padding = _pd;
		rowHeight = _w/6;
		titleColor = _tc;
		textColor = _txc;
		accentColor = _ac;
		iconColor = _ic;
	}

	@Override
	public int getItemViewType(int i) {
		switch (variant) {
			// The checked flag wins over highlighted, so an item with both flags set becomes a
			// header (0). Every variant uses the same mapping.
			case 0: default: return ((SettingItem) items.get(i)).checked ? 0 : ((SettingItem) items.get(i)).highlighted ? -1 : 1;
			case 1: return ((SettingItem) items.get(i)).checked ? 0 : ((SettingItem) items.get(i)).highlighted ? -1 : 1;
			case 2: return ((SettingItem) items.get(i)).checked ? 0 : ((SettingItem) items.get(i)).highlighted ? -1 : 1;
		}
	}

	@Override
	public int getItemCount() {
		switch (variant) {
			// The count is read from the list on each call, so adding or removing items has to be
			// followed by a RecyclerView notify call.
			case 0: default: return items.size();
			case 1: return items.size();
			case 2: return items.size();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
		switch (variant) {
			case 0:
				// Header rows get only their title; they have no icon and no click tag.
				if (((SettingItem) items.get(i)).checked) {
					TitleHolder typeItemHolder_vh = (TitleHolder) itemHolder;
					typeItemHolder_vh.text.setText(((SettingItem) items.get(i)).title);
				} else if (((SettingItem) items.get(i)).highlighted) {
					ShortcutItemHolder shortcutItemHolder_vh = (ShortcutItemHolder) itemHolder;
					shortcutItemHolder_vh.label.setText(((SettingItem) items.get(i)).title);
					int ii = ((SettingItem) items.get(i)).iconRes;
					shortcutItemHolder_vh.icon.setImageResource(ii);
					String ott = ((SettingItem) items.get(i)).tag;
					// The tag string is stored as a keyed view tag under R.string.TAG_CLICK, so it
					// can be read back later with getTag on that key.
					shortcutItemHolder_vh.itemView.setTag(R.string.TAG_CLICK, ott);
				} else {
					AppItemHolder appItemHolder_vh = (AppItemHolder) itemHolder;
					appItemHolder_vh.label.setText(((SettingItem) items.get(i)).title);
					int i2 = ((SettingItem) items.get(i)).iconRes;
					appItemHolder_vh.icon.setImageResource(i2);
					String ott = ((SettingItem) items.get(i)).tag;
					appItemHolder_vh.itemView.setTag(R.string.TAG_CLICK, ott);
				} break;
			case 1:
				if (((SettingItem) items.get(i)).checked) {
					TextItemViewHolder typeItemHolder_vh = (TextItemViewHolder) itemHolder;
					typeItemHolder_vh.label.setText(((SettingItem) items.get(i)).title);
				} else if (((SettingItem) items.get(i)).highlighted) {
					AltItemViewHolder shortcutItemHolder_vh = (AltItemViewHolder) itemHolder;
					shortcutItemHolder_vh.titleView.setText(((SettingItem) items.get(i)).title);
					int ii = ((SettingItem) items.get(i)).iconRes;
					shortcutItemHolder_vh.iconView.setImageResource(ii);
					String ott = ((SettingItem) items.get(i)).tag;
					shortcutItemHolder_vh.itemView.setTag(R.string.TAG_CLICK, ott);
				} else {
					ItemViewHolder appItemHolder_vh = (ItemViewHolder) itemHolder;
					appItemHolder_vh.titleView.setText(((SettingItem) items.get(i)).title);
					int i2 = ((SettingItem) items.get(i)).iconRes;
					appItemHolder_vh.iconView.setImageResource(i2);
					String ott = ((SettingItem) items.get(i)).tag;
					appItemHolder_vh.itemView.setTag(R.string.TAG_CLICK, ott);
				} break;
			default:
				if (((SettingItem) items.get(i)).checked) {
					HeaderViewHolder typeItemHolder_vh = (HeaderViewHolder) itemHolder;
					typeItemHolder_vh.titleView.setText(((SettingItem) items.get(i)).title);
				} else if (((SettingItem) items.get(i)).highlighted) {
					IconItemViewHolder shortcutItemHolder_vh = (IconItemViewHolder) itemHolder;
					shortcutItemHolder_vh.labelView.setText(((SettingItem) items.get(i)).title);
					int ii = ((SettingItem) items.get(i)).iconRes;
					shortcutItemHolder_vh.iconView.setImageResource(ii);
					String ott = ((SettingItem) items.get(i)).tag;
					shortcutItemHolder_vh.itemView.setTag(R.string.TAG_CLICK, ott);
				} else {
					IconPackViewHolder appItemHolder_vh = (IconPackViewHolder) itemHolder;
					appItemHolder_vh.labelView.setText(((SettingItem) items.get(i)).title);
					int i2 = ((SettingItem) items.get(i)).iconRes;
					appItemHolder_vh.iconView.setImageResource(i2);
					String ott = ((SettingItem) items.get(i)).tag;
					appItemHolder_vh.itemView.setTag(R.string.TAG_CLICK, ott);
				} break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
		switch (variant) {
			case 0:
				if (vt == 0) {
					LinearLayout ll = new LinearLayout(context);
					// Header height is 70 percent of the row height, so 180 gives 126 with integer
					// arithmetic.
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight*70/100);
					ll.setLayoutParams(llp);
					ll.setGravity(Gravity.CENTER);
					ll.setBackgroundColor(0);
					TextView tv = new TextView(context);
					RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					tv.setPadding(padding, 0, padding, 0);
					tvp.addRule(RelativeLayout.CENTER_VERTICAL);
					tv.setLayoutParams(tvp);
					tv.setGravity(Gravity.START);
					tv.setBackgroundColor(0);
					// The header text uses a fixed color literal instead of textColor, so it does
					// not follow the theme's text color.
					LauncherUtils.styleTextView(tv, 15, textSize, "A9A9A9", typeface, 0);
					ll.addView(tv);
					TitleHolder vh = new TitleHolder(ll);
					// The holder's text field is filled after construction from child 0, which is
					// the TextView just added. Binding reads that field, so the order of addView
					// calls matters.
					vh.text = (TextView) ll.getChildAt(0);
					return vh;
				} else if (vt == -1) {
					// The icon row and the plain row share this frame: a GradientBorderView sized
					// width by rowHeight and given the title color.
					GradientBorderView ll = new GradientBorderView (context, width, rowHeight, titleColor);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, rowHeight);
					ll.setLayoutParams(llp);
					// The right inset is one and a half times the left inset, rounded down by
					// integer division: a padding of 25 gives 25 on the left and 37 on the right.
					ll.setPadding(padding, 0, padding*3/2, 0);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					ll.setBackgroundColor(0);
					ll.setGravity(Gravity.CENTER);
					ImageView iv = new ImageView(context);
					RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(padding, padding);
					// Only the icon row adds this centering rule. It also differs from the plain
					// row in its text style (16 instead of 14) and in the text's start gravity.
					ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
					iv.setLayoutParams(ivp);
					ll.addView(iv);
					iv.setColorFilter(Color.parseColor("#" + iconColor));
					TextView tv = new TextView(context);
					// The weight of 1 lets the label take all the width left after the
					// padding-sized icon.
					tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					tv.setPadding(padding, 0, 0, 0);
					tv.setGravity(Gravity.START);
					LauncherUtils.styleTextView(tv, 16, textSize, textColor, typeface, 0);
					ll.addView(tv);
					// The holder receives the adapter along with its row view.
					return new ShortcutItemHolder(this, ll);
				} else {
					GradientBorderView ll = new GradientBorderView (context, width, rowHeight, titleColor);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, rowHeight);
					ll.setLayoutParams(llp);
					ll.setPadding(padding, 0, padding*3/2, 0);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					ll.setBackgroundColor(0);
					ll.setGravity(Gravity.CENTER);
					ImageView iv = new ImageView(context);
					RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(padding, padding);
					iv.setLayoutParams(ivp);
					ll.addView(iv);
					iv.setColorFilter(Color.parseColor("#" + iconColor));
					TextView tv = new TextView(context);
					tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setPadding(padding, 0, 0, 0);
					LauncherUtils.styleTextView(tv, 14, textSize, textColor, typeface, 0);
					ll.addView(tv);
					return new AppItemHolder(this, ll);
				}
			// Variant 1 builds the same three layouts as variant 0 and differs only in the holder
			// classes it creates.
			case 1:
				if (vt == 0) {
					LinearLayout ll = new LinearLayout(context);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight*70/100);
					ll.setLayoutParams(llp);
					ll.setGravity(Gravity.CENTER);
					ll.setBackgroundColor(0);
					TextView tv = new TextView(context);
					RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					tv.setPadding(padding, 0, padding, 0);
					tvp.addRule(RelativeLayout.CENTER_VERTICAL);
					tv.setLayoutParams(tvp);
					tv.setGravity(Gravity.START);
					tv.setBackgroundColor(0);
					LauncherUtils.styleTextView(tv, 15, textSize, "A9A9A9", typeface, 0);
					ll.addView(tv);
					TextItemViewHolder vh = new TextItemViewHolder(ll);
					vh.label = (TextView) ll.getChildAt(0);
					return vh;
				} else if (vt == -1) {
					GradientBorderView ll = new GradientBorderView (context, width, rowHeight, titleColor);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, rowHeight);
					ll.setLayoutParams(llp);
					ll.setPadding(padding, 0, padding*3/2, 0);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					ll.setBackgroundColor(0);
					ll.setGravity(Gravity.CENTER);
					ImageView iv = new ImageView(context);
					RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(padding, padding);
					ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
					iv.setLayoutParams(ivp);
					ll.addView(iv);
					iv.setColorFilter(Color.parseColor("#" + iconColor));
					TextView tv = new TextView(context);
					tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					tv.setPadding(padding, 0, 0, 0);
					tv.setGravity(Gravity.START);
					LauncherUtils.styleTextView(tv, 16, textSize, textColor, typeface, 0);
					ll.addView(tv);
					return new AltItemViewHolder(this, ll);
				} else {
					GradientBorderView ll = new GradientBorderView (context, width, rowHeight, titleColor);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, rowHeight);
					ll.setLayoutParams(llp);
					ll.setPadding(padding, 0, padding*3/2, 0);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					ll.setBackgroundColor(0);
					ll.setGravity(Gravity.CENTER);
					ImageView iv = new ImageView(context);
					RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(padding, padding);
					iv.setLayoutParams(ivp);
					ll.addView(iv);
					iv.setColorFilter(Color.parseColor("#" + iconColor));
					TextView tv = new TextView(context);
					tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setPadding(padding, 0, 0, 0);
					LauncherUtils.styleTextView(tv, 14, textSize, textColor, typeface, 0);
					ll.addView(tv);
					return new ItemViewHolder(this, ll);
				}
			// Any variant other than 0 or 1 lands here and uses the header and icon-pack holder
			// classes.
			default:
				if (vt == 0) {
					LinearLayout ll = new LinearLayout(context);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight*70/100);
					ll.setLayoutParams(llp);
					ll.setGravity(Gravity.CENTER);
					ll.setBackgroundColor(0);
					TextView tv = new TextView(context);
					RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					tv.setPadding(padding, 0, padding, 0);
					tvp.addRule(RelativeLayout.CENTER_VERTICAL);
					tv.setLayoutParams(tvp);
					tv.setGravity(Gravity.START);
					tv.setBackgroundColor(0);
					LauncherUtils.styleTextView(tv, 15, textSize, "A9A9A9", typeface, 0);
					ll.addView(tv);
					HeaderViewHolder vh = new HeaderViewHolder(ll);
					vh.titleView = (TextView) ll.getChildAt(0);
					return vh;
				} else if (vt == -1) {
					GradientBorderView ll = new GradientBorderView (context, width, rowHeight, titleColor);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, rowHeight);
					ll.setLayoutParams(llp);
					ll.setPadding(padding, 0, padding*3/2, 0);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					ll.setBackgroundColor(0);
					ll.setGravity(Gravity.CENTER);
					ImageView iv = new ImageView(context);
					RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(padding, padding);
					ivp.addRule(RelativeLayout.CENTER_IN_PARENT);
					iv.setLayoutParams(ivp);
					ll.addView(iv);
					iv.setColorFilter(Color.parseColor("#" + iconColor));
					TextView tv = new TextView(context);
					tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					tv.setPadding(padding, 0, 0, 0);
					tv.setGravity(Gravity.START);
					LauncherUtils.styleTextView(tv, 16, textSize, textColor, typeface, 0);
					ll.addView(tv);
					return new IconItemViewHolder(this, ll);
				} else {
					GradientBorderView ll = new GradientBorderView(context, width, rowHeight, titleColor);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, rowHeight);
					ll.setLayoutParams(llp);
					ll.setPadding(padding, 0, padding*3/2, 0);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					ll.setBackgroundColor(0);
					ll.setGravity(Gravity.CENTER);
					ImageView iv = new ImageView(context);
					RelativeLayout.LayoutParams ivp = new RelativeLayout.LayoutParams(padding, padding);
					iv.setLayoutParams(ivp);
					ll.addView(iv);
					iv.setColorFilter(Color.parseColor("#" + iconColor));
					TextView tv = new TextView(context);
					tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setPadding(padding, 0, 0, 0);
					LauncherUtils.styleTextView(tv, 14, textSize, textColor, typeface, 0);
					ll.addView(tv);
					return new IconPackViewHolder(this, ll);
				}
		}
	}

	// Handles a click on a general setting row identified by its tag
	public static void handleSettingKey(SettingsAdapter adapter, String k) {
		// Tags other than these three are ignored.
		switch (k) {
			case "BATTERY_SAVER":
				// The popup is built only when the static container exists; otherwise the click
				// does nothing.
				if (GlobalSettingFragment.popupContainer != null) {
					// Removing earlier content first keeps repeated taps from stacking several
					// popups.
					GlobalSettingFragment.popupContainer.removeAllViews();
					ViewGroup popupContainer = GlobalSettingFragment.popupContainer;
					Typeface tt = adapter.typeface;
					int ts = adapter.textSize;
					String tc = adapter.textColor;
					String bib = adapter.accentColor;
					// This cast throws ClassCastException unless the adapter's activity is a
					// Launcher.
					Launcher mt = (Launcher) adapter.activity;
					ThemePrefs tp = mt.prefs;
					int w = adapter.width;
					// The card is sized from the width: for w = 1080, pd is 27, ww is 1080 - 180 =
					// 900, and hh is 450.
					int pd = w/40;
					int ww = w - w/6;
					int hh = ww*50/100;
					ColorBlockView ll = new ColorBlockView(adapter.context, ww, hh, bib);
					RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ww,hh);
					llp.addRule(RelativeLayout.CENTER_IN_PARENT);
					ll.setLayoutParams(llp);
					ll.setClickable(true);
					ll.setBackgroundColor(Color.parseColor("#" + bib));
					TextView heading = new TextView(adapter.context);
					RelativeLayout.LayoutParams headp = new RelativeLayout.LayoutParams(ww*60/100, -2);
					// The top margin adds the adapter's padding to three pd units, so the heading
					// clears the card's top edge.
					headp.setMargins(pd*2, pd*3+adapter.padding, pd, pd);
					heading.setLayoutParams(headp);
					// The rule is added after setLayoutParams, which still takes effect because
					// the view holds the same params object.
					headp.addRule(RelativeLayout.CENTER_VERTICAL);
					heading.setText(adapter.context.getResources().getString(R.string.battery_saver_mode));
					LauncherUtils.styleTextView(heading, 16, ts, tc, tt, 0);
					ll.addView(heading);
					TextView statusView = new TextView(adapter.context);
					RelativeLayout.LayoutParams statusp = new RelativeLayout.LayoutParams(-2, -2);
					statusp.setMargins(pd, pd*3 + adapter.padding, pd*2, pd);
					statusView.setLayoutParams(statusp);
					statusView.setY(adapter.padding);
					statusp.addRule(RelativeLayout.CENTER_VERTICAL);
					statusp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					// Disabled is the default status text; the branch below replaces it when the
					// switch starts checked.
					PaintUtils.setTextFromResource(adapter.context, R.string.disabled, statusView);
					LauncherUtils.styleTextView(statusView, 12, ts, tc, tt, 0);
					ll.addView(statusView);
					SwitchCompat sv = new SwitchCompat(adapter.context);
					RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-2, -2);
					sv.setLayoutParams(lp2);
					sv.setX(-pd);
					lp2.addRule(RelativeLayout.CENTER_VERTICAL);
					lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					ll.addView(sv);
					// The switch is the inverse of the animation preference: it starts checked,
					// and the status reads enabled, only when animations are off.
					if (tp.isAnimationEnabled()) {
						sv.setChecked(false);
					} else {
						String status = adapter.context.getResources().getString(R.string.enabled);
						statusView.setText(status);
						sv.setChecked(true);
					}
					// This plain thumb tint is set first; the drawable tint lists below are set
					// after it.
					sv.setThumbTintList(ColorStateList.valueOf(-3355444));
					// ColorStateList picks the first state set that matches: a disabled thumb is
					// blue, a checked thumb takes the text color, and any other state uses a light
					// grey. The empty set last is the fallback.
					ColorStateList thumbTintList = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}}, new int[]{Color.BLUE, ShapeMath.parseColorConcat("#", tc), Color.parseColor("#D0D0D0")});
					// The track is grey whether checked or not and turns blue only when disabled.
					ColorStateList trackTintList = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
					sv.getThumbDrawable().setTintList(thumbTintList);
					sv.getTrackDrawable().setTintList(trackTintList);
					// The listener is attached after the initial setChecked, so setting the
					// starting state does not trigger it.
					sv.setOnCheckedChangeListener(new AnimationToggleListener(statusView, adapter.context, tp, mt));
					popupContainer.addView(ll);
					// The container is shown only after the card has been added to it.
					GlobalSettingFragment.popupContainer.setVisibility(View.VISIBLE);
				} break;
			case "LANGUAGE":
				LanguagePickerFragment fragment = new LanguagePickerFragment();
				LauncherUtils.showFragment(adapter.context, fragment);
				break;
			case "TIME_FORMAT":
				try {
					// The intent uses the platform's date settings action. The new-task flag lets
					// it start from adapter.context even when that context is not an Activity.
					Intent intent = new Intent("android.settings.DATE_SETTINGS");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Checking resolveActivity first skips the launch on devices with no matching
					// screen, instead of letting startActivity throw ActivityNotFoundException.
					if (adapter.context.getPackageManager().resolveActivity(intent, 0) != null) {
						adapter.context.startActivity(intent);
					}
				} catch (Exception e1) {
					// the system date settings could not be opened
				}
				break;
		}
	}

	// Opens the font chooser in type (0) or size (1) mode
	public static void handleFontKey(SettingsAdapter adapter, String k) {
		// Each case sets both the "val" argument and the static FontChoiceFragment.mode to the
		// same number before showing the fragment. Because mode is static, it is shared by every
		// FontChoiceFragment, and the most recently opened chooser sets it. Tags other than these
		// two are ignored.
		switch (k) {
			case "FONT_TYPE":
				final FontChoiceFragment fontTypeFragment = new FontChoiceFragment();
				Bundle nbdl = new Bundle();
				nbdl.putInt("val", 0);
				fontTypeFragment.setArguments(nbdl);
				FontChoiceFragment.mode = 0;
				LauncherUtils.showFragment(adapter.context, fontTypeFragment);
				break;
			case "FONT_SIZE":
				final FontChoiceFragment fontFragment = new FontChoiceFragment();
				Bundle nbundle = new Bundle();
				nbundle.putInt("val", 1);
				fontFragment.setArguments(nbundle);
				FontChoiceFragment.mode = 1;
				LauncherUtils.showFragment(adapter.context, fontFragment);
				break;
		}
	}
}

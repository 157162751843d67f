package app.shape2;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import com.lw.hitechthemer.launcher.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.HashMap;

import app.util.ThemePrefs;

/**
 * The icon pack in use. packageName is the saved pref_key__icon_pack_name: the launcher's own
 * package (default icons), "SYSTEM" (the apps' own icons) or an installed icon pack. Only an
 * installed pack is looked up; its appfilter maps "ComponentInfo{package/activity}" to a drawable
 * name in the pack.
 */
public final class IconPackState {
    public static String packageName = "com.lw.hitechthemer.launcher";
    public static boolean useExternalPack;
    public static boolean loaded;

    private static final HashMap<String, String> drawableNames = new HashMap<>();
    private static Resources packResources;

    private IconPackState() {
    }

    /**
     * Reads the saved pack name and, for an installed pack, its appfilter. A pack that cannot be
     * read leaves no mapping, so every icon falls back to the app's own.
     */
    public static synchronized void load(Context context) {
        packageName = ThemePrefs.instance.getString(R.string.pref_key__icon_pack_name,
                "com.lw.hitechthemer.launcher");
        useExternalPack = !packageName.equals("com.lw.hitechthemer.launcher") && !packageName.equals("SYSTEM");
        drawableNames.clear();
        packResources = null;
        if (useExternalPack) {
            try {
                packResources = context.getPackageManager().getResourcesForApplication(packageName);
                readAppFilter(packResources);
            } catch (Exception e) {
                packResources = null;
                drawableNames.clear();
            }
        }
        loaded = true;
    }

    /**
     * The pack's drawable for this activity, or null when no installed pack is in use or the pack
     * has none for it. A pack changed since the last load is loaded first.
     */
    public static Drawable loadPackIcon(Context context, String packageName, String activityName) {
        if (!loaded) {
            load(context);
        }
        if (!useExternalPack || packResources == null) {
            return null;
        }
        ComponentName component = new ComponentName(packageName, activityName);
        String name = drawableNames.get(component.flattenToString());
        if (name == null) {
            name = drawableNames.get(component.flattenToShortString());
        }
        if (name == null) {
            return null;
        }
        int id = packResources.getIdentifier(name, "drawable", IconPackState.packageName);
        if (id == 0) {
            return null;
        }
        return packResources.getDrawable(id, null);
    }

    private static void readAppFilter(Resources resources) throws Exception {
        XmlPullParser parser;
        InputStream stream = null;
        int xmlId = resources.getIdentifier("appfilter", "xml", packageName);
        if (xmlId != 0) {
            parser = resources.getXml(xmlId);
        } else {
            stream = resources.getAssets().open("appfilter.xml");
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(stream, null);
        }
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    // Entries look like ComponentInfo{com.example/com.example.MainActivity}.
                    if (component != null && drawable != null
                            && component.startsWith("ComponentInfo{") && component.endsWith("}")) {
                        drawableNames.put(component.substring(14, component.length() - 1), drawable);
                    }
                }
            }
        } finally {
            if (parser instanceof XmlResourceParser) {
                ((XmlResourceParser) parser).close();
            }
            if (stream != null) {
                stream.close();
            }
        }
    }
}

/*
 * Wraps one SharedPreferences file, opened from the application context, with typed getters and
 * setters whose keys are string resource ids resolved through context.getString. Every accessor
 * except getBoolean takes an optional trailing store; getPreferences picks the first one given, or
 * falls back to the default file. Writes go through apply().
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lw.hitechthemer.launcher.utils.MyApplication;

public abstract class PrefsStore {

    /* ---------------- fields ---------------- */

    public final Context context;
    public final SharedPreferences prefs;

    /* ---------------- constructor ---------------- */

    public PrefsStore(MyApplication application) {
        context = application.getApplicationContext();

        // The literal is non-empty, so the file is always named by that literal and the
        // package-name fallback is not used.
        String prefsName = TextUtils.isEmpty("com.lw.hitechthemer.launcher")
                ? context.getPackageName() + "_preferences"
                : "com.lw.hitechthemer.launcher";

        prefs = context.getSharedPreferences(prefsName, 0);
    }

    /* ---------------- boolean getters ---------------- */

    public final boolean getBoolean(int keyResId, boolean defValue) {
        String key = context.getString(keyResId);
        boolean value = defValue;
        // getBoolean builds its own one-element array from the default store, so it always reads
        // the default file.
        SharedPreferences[] prefsList = new SharedPreferences[]{prefs};

        // If the key holds a value of another type, the ClassCastException is swallowed and
        // defValue is returned.
        try {
            value = getPreferences(prefsList).getBoolean(key, defValue);
        } catch (ClassCastException ignored) {
        }

        return value;
    }

    /* ---------------- int getters ---------------- */

    public final int getInt(int keyResId, int defValue, SharedPreferences... prefsList) {
        String key = context.getString(keyResId);
        int value = defValue;

        try {
            value = getPreferences(prefsList).getInt(key, defValue);
        } catch (ClassCastException ignored) {
        }

        return value;
    }

    /* ---------------- string getters ---------------- */

    public final String getString(int keyResId, String defValue, SharedPreferences... prefsList) {
        String key = context.getString(keyResId);
        // Unlike the boolean and int getters, a type mismatch here is not caught.
        return getPreferences(prefsList).getString(key, defValue);
    }

    /* ---------------- helpers ---------------- */

    public final SharedPreferences getPreferences(SharedPreferences... prefsList) {
        // Extra stores after the first are ignored; an empty varargs call yields the default
        // store.
        return prefsList.length > 0 ? prefsList[0] : prefs;
    }

    /* ---------------- boolean setters ---------------- */

    public final void putBoolean(int keyResId, boolean value, SharedPreferences... prefsList) {
        String key = context.getString(keyResId);
        // apply() updates the in-memory values at once and writes to disk in the background.
        getPreferences(prefsList).edit().putBoolean(key, value).apply();
    }

    /* ---------------- int setters ---------------- */

    public final void putInt(int keyResId, int value, SharedPreferences... prefsList) {
        String key = context.getString(keyResId);
        getPreferences(prefsList).edit().putInt(key, value).apply();
    }

    /* ---------------- string setters ---------------- */

    public final void putString(int keyResId, String value, SharedPreferences... prefsList) {
        String key = context.getString(keyResId);
        getPreferences(prefsList).edit().putString(key, value).apply();
    }

}

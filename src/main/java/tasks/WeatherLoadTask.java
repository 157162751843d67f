package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.api.Labeled;
import app.ui.UiUtils;
import app.ui.handlers.WeatherFragment;
import app.util.ThemePrefs;

/**
 * Loads the weather of one city from the weather service and stores it where the weather widgets
 * read it (ThemePrefs temp and day keys, in Celsius; the widgets convert for "F").
 * The service address is the weather_url setting: the pref_key__weather_url preference, else the
 * weather_url string. The request is GET {url}weather?city={city}; a known city answers 200 with
 * {"city":"London","temp":12,"min":8,"max":14,"condition":"Clouds","days":[{"min":7,"max":13},...]}
 * (up to six days, for day1 to day6). Any other answer stores nothing, so the stored weather and
 * city stay as they were.
 * refresh: started by the refresh row, also records the refresh time. newCity: started for a
 * city typed in the change-city dialog, which becomes the weather city once the service knows it.
 * A city the service does not know (404) shows the dialog's error text again.
 */
public final class WeatherLoadTask extends AsyncTask<String, Void, JSONObject> {

    public static final String DATE_PATTERN = "dd-MM-yyyy hh:mm:ss aa";

    public final Context context;
    public final boolean refresh;
    public final boolean newCity;
    public String city;

    public WeatherLoadTask(Context context, boolean refresh, boolean newCity) {
        this.context = context;
        this.refresh = refresh;
        this.newCity = newCity;
    }

    public static String weatherUrl(Context context, ThemePrefs prefs) {
        return prefs.getString(R.string.pref_key__weather_url, context.getString(R.string.weather_url));
    }

    @Override
    protected void onPreExecute() {
        if (WeatherFragment.progressLayout != null) {
            WeatherFragment.progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected JSONObject doInBackground(String... cities) {
        this.city = cities[0];
        HttpURLConnection connection = null;
        try {
            String base = weatherUrl(this.context, ThemePrefs.instance);
            URL url = new URL(base + "weather?city=" + URLEncoder.encode(this.city.trim(), "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                return new JSONObject();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(JSONObject weather) {
        if (WeatherFragment.progressLayout != null) {
            WeatherFragment.progressLayout.setVisibility(View.GONE);
        }
        if (weather == null || !weather.has("temp")) {
            if (weather != null && this.newCity) {
                UiUtils.titleView.setText(this.context.getString(R.string.cityNotFound));
                UiUtils.titleView.setVisibility(View.VISIBLE);
                UiUtils.containerLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        ThemePrefs prefs = ThemePrefs.instance;
        prefs.putInt(R.string.pref_key__temp_current, weather.optInt("temp"));
        prefs.putInt(R.string.pref_key__temp_min, weather.optInt("min", weather.optInt("temp")));
        prefs.putInt(R.string.pref_key__temp_max, weather.optInt("max", weather.optInt("temp")));
        prefs.putString(R.string.pref_key__temp_condition, weather.optString("condition", prefs.getTempCondition()));
        String cityName = weather.optString("city", this.city.trim());
        prefs.putString(R.string.pref_key__temp_city, cityName);
        JSONArray days = weather.optJSONArray("days");
        if (days != null) {
            int[][] dayKeys = {
                    {R.string.pref_key__day1_min, R.string.pref_key__day1_max},
                    {R.string.pref_key__day2_min, R.string.pref_key__day2_max},
                    {R.string.pref_key__day3_min, R.string.pref_key__day3_max},
                    {R.string.pref_key__day4_min, R.string.pref_key__day4_max},
                    {R.string.pref_key__day5_min, R.string.pref_key__day5_max},
                    {R.string.pref_key__day6_min, R.string.pref_key__day6_max}};
            for (int i = 0; i < dayKeys.length && i < days.length(); i++) {
                JSONObject day = days.optJSONObject(i);
                if (day != null) {
                    prefs.putInt(dayKeys[i][0], day.optInt("min"));
                    prefs.putInt(dayKeys[i][1], day.optInt("max"));
                }
            }
        }
        // The refresh row fetches again only two hours after this time.
        String now = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(Calendar.getInstance().getTime());
        prefs.putString(R.string.pref_key__temp_last_new_call_time, now);
        if (this.refresh) {
            prefs.putString(R.string.pref_key__last_refresh_time, now);
            if (WeatherFragment.lastRefreshText != null) {
                WeatherFragment.lastRefreshText.setText(now);
            }
        }
        if (this.newCity) {
            WeatherFragment.cityName = cityName;
            if (WeatherFragment.cityNameView != null) {
                WeatherFragment.cityNameView.setText(cityName);
            }
        }
        if (Launcher.widgetState != null) {
            Launcher.widgetState.updateFaceWidgets();
            if (Launcher.widgetState.labeledItems != null) {
                for (Object item : Launcher.widgetState.labeledItems) {
                    ((Labeled) item).reset2();
                }
            }
        }
        WeatherFragment.refreshWeather(prefs);
    }
}

package com.lw.hitechthemer.launcher;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource APK that aapt links and the font asset reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void weatherLayoutInflatesWithItsViewsAndFontAssetLoads() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_weather, null);
        assertNotNull(root.findViewById(R.id.weatherBackground));
        assertNotNull(root.findViewById(R.id.weatherActivityDialogLayout));
        assertNotNull(root.findViewById(R.id.weatherProgBarLay));
        assertNotNull(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf"));
    }
}

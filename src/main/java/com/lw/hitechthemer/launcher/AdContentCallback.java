package com.lw.hitechthemer.launcher;

import com.google.android.gms.ads.FullScreenContentCallback;

import m2.b_2;

/**
 * Watches a loaded interstitial ad once it is shown full screen; set by the load callback that
 * received the ad.
 */
public class AdContentCallback extends FullScreenContentCallback
{
    public final b_2 loadCallback;

    public AdContentCallback(b_2 loadCallback)
    {
        this.loadCallback = loadCallback;
    }
}

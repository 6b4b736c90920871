// Stand-in for the ad service's full-screen ad (ads are not rebuilt here): loadAd reports loaded
// at once, and show() shows nothing and reports closed, so the app's close listener runs.
package com.dordador.livewallpaper.welovers;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed even when nothing is loaded, unlike the real ad, which then shows nothing
     * and reports no close.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}

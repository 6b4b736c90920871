/*
 * Reveals the start screen's ad view once its ad has loaded, so the banner stays hidden until
 * there is content to show.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class AdLoadedListener extends AdListener {
    final StartActivity activity;

    AdLoadedListener(StartActivity startActivity) {
        activity = startActivity;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

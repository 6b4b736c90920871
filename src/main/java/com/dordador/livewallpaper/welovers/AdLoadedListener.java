package com.dordador.livewallpaper.welovers;

import android.view.View;

class AdLoadedListener extends com.dordador.livewallpaper.welovers.AdListener {
    final StartActivity activity;

    AdLoadedListener(StartActivity startActivity) {
        activity = startActivity;
    }

    /**
     * Superclass handling runs first, then the ad view becomes visible.
     */
    public void a() {
        super.a();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

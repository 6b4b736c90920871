package com.dordador.livewallpaper.welovers;

import android.view.View;

class CropAdLoadedListener extends com.dordador.livewallpaper.welovers.AdListener {
    final ChooseCropActivity activity;

    CropAdLoadedListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    /**
     * Superclass handling runs first, then the crop screen's ad view becomes visible.
     */
    public void a() {
        super.a();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

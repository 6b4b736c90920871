/*
 * Makes the crop screen's ad view visible once its ad loads, after the base listener has handled
 * the event first.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class CropAdLoadedListener extends AdListener {
    final ChooseCropActivity activity;

    CropAdLoadedListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

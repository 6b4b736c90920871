/*
 * Reveals the photo screen's banner only after an ad has loaded, by switching the activity's
 * adView to VISIBLE.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class PhotoAdLoadedListener extends AdListener
{
    final ChoosePhoto photoActivity;

    PhotoAdLoadedListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void onAdLoaded()
    {
        // The base handler runs first. Then the ad view is made visible.
        super.onAdLoaded();
        photoActivity.adView.setVisibility(View.VISIBLE);
    }
}

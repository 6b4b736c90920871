/*
 * Makes the crop activity's ad container visible once the ad reports it has loaded, after the
 * superclass handles the event.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class FgCropAdLoadedListener extends AdListener
{
    final FgCropActivity cropActivity;

    FgCropAdLoadedListener(FgCropActivity activity)
    {
        cropActivity=activity;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        cropActivity.adContainer.setVisibility(View.VISIBLE);
    }
}

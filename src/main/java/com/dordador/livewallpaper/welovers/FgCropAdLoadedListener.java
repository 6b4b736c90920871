package com.dordador.livewallpaper.welovers;

import android.view.View;

import com.dordador.livewallpaper.welovers.AdListener;

class FgCropAdLoadedListener extends AdListener
{
    final FgCropActivity cropActivity;

    FgCropAdLoadedListener(FgCropActivity activity)
    {
        cropActivity=activity;
    }

    @Override
    public void a() 
    {
        // The base handler runs first. Then the ad container is shown.
        super.a();
        cropActivity.adContainer.setVisibility(View.VISIBLE);
    }
}

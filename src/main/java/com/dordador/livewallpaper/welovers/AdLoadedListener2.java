package com.dordador.livewallpaper.welovers;

import android.view.View;

class AdLoadedListener2 extends AdListener
{
    final ChoosePhoto photoActivity;

    AdLoadedListener2(ChoosePhoto photo)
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

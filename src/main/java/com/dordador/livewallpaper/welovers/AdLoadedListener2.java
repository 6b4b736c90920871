package com.dordador.livewallpaper.welovers;

import android.view.View;

import com.dordador.livewallpaper.welovers.AdListener;

class AdLoadedListener2 extends AdListener
{
    final ChoosePhoto photoActivity;

    AdLoadedListener2(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void a()
    {
        // The base handler runs first. Then the ad view is made visible.
        super.a();
        photoActivity.adView.setVisibility(View.VISIBLE);
    }
}

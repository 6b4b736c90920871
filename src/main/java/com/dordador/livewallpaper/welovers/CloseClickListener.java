/*
 * Finishes the ChoosePhoto activity it was constructed with when its view is clicked.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final ChoosePhoto photoActivity;

    CloseClickListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void onClick(View v)
    {
        photoActivity.finish();
    }
}

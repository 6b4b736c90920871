/*
 * Finishes the crop activity it was given when its view is clicked, without setting any result.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class FgCropCloseListener implements View.OnClickListener
{
    final FgCropActivity cropActivity;

    FgCropCloseListener(FgCropActivity activity)
    {
        cropActivity=activity;
    }

    @Override
    public void onClick(View v)
    {
        cropActivity.finish();
    }
}

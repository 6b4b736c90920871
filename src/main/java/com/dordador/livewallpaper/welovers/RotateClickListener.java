/*
 * Rotates the image in the crop activity's crop view by 90 on each click, leaving the rotation
 * itself to the crop view.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class RotateClickListener implements View.OnClickListener
{
    final FgCropActivity cropActivity;

    RotateClickListener(FgCropActivity activity)
    {
        cropActivity=activity;
    }

    @Override
    public void onClick(View v)
    {
        cropActivity.cropView.rotateImage(90);
    }
}

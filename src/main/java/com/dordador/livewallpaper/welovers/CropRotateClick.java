/*
 * Click handler that turns the crop screen's image a quarter turn, 90 degrees, on each press of
 * its button.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

class CropRotateClick implements android.view.View.OnClickListener {
    final ChooseCropActivity activity;

    CropRotateClick(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    public void onClick(View view) {
        activity.cropView.rotateImage(90);
    }
}

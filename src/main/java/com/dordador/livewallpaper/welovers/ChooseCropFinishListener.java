/*
 * Click handler that closes the crop screen by finishing its activity; nothing is saved or
 * returned here.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;

final class ChooseCropFinishListener implements android.view.View.OnClickListener {
    final ChooseCropActivity activity;

    ChooseCropFinishListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}

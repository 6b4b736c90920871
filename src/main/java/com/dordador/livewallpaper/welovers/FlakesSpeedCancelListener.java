/*
 * Cancel button of the flake speed dialog: it closes the dialog without writing, so the slider
 * value held in the options screen is not saved.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.view.View;

class FlakesSpeedCancelListener implements android.view.View.OnClickListener {
    final FlakesSpeedDialogClick owner;
    private final Dialog dialog;

    FlakesSpeedCancelListener(FlakesSpeedDialogClick flakesSpeedDialogClick, Dialog dialog) {
        owner = flakesSpeedDialogClick;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}

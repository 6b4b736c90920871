/*
 * Save button of the flake speed dialog: writes the slider value held in the options screen under
 * "Snow_Flakes_speed", which each Flake reads back on every update, then closes the dialog.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FlakesSpeedSaveListener implements android.view.View.OnClickListener {
    final FlakesSpeedDialogClick owner;
    private final Dialog dialog;

    FlakesSpeedSaveListener(FlakesSpeedDialogClick flakesSpeedDialogClick, Dialog dialog) {
        owner = flakesSpeedDialogClick;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = owner.settings.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).edit();
        editor.putInt("Snow_Flakes_speed", owner.settings.flakesSpeed);
        editor.commit();
        // The dialog closes only after the commit, so it stays up until the value is written.
        dialog.cancel();
    }
}

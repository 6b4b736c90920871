/*
 * Stores the colour picked in the flake colour dialog under "flakes_color", which Snowfall rereads
 * each time it draws; cancelling the dialog leaves the stored colour as it was.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

final class FlakesColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FlakesColorPickClick owner;

    FlakesColorChangeListener(FlakesColorPickClick flakesColorPickClick) {
        owner = flakesColorPickClick;
    }

    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        SharedPreferences.Editor editor = owner.settings.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).edit();
        editor.putInt("flakes_color", color);
        editor.commit();
    }
}

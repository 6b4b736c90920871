/*
 * Stores the colour picked in the text colour dialog under "color_Text"; the engine uses it for
 * the first three stops of the message gradient. Cancelling leaves the stored colour unchanged.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

final class TextColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPickClick owner;

    TextColorChangeListener(TextColorPickClick textColorPickClick) {
        owner = textColorPickClick;
    }

    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        SharedPreferences.Editor editor = owner.settings.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).edit();
        editor.putInt("color_Text", color);
        editor.commit();
    }
}

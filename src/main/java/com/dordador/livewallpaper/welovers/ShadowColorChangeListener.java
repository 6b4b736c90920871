/*
 * Stores the colour picked in the shadow colour dialog under "scolor_Text"; the engine uses it as
 * the far end of the message text gradient. Cancelling keeps the stored colour unchanged.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ShadowColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ShadowColorPickClick owner;

    ShadowColorChangeListener(ShadowColorPickClick shadowColorPickClick) {
        owner = shadowColorPickClick;
    }

    public void onCancel(AmbilWarnaDialog colorPickerDialog) {
    }

    public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        SharedPreferences.Editor editor = owner.settings.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).edit();
        editor.putInt("scolor_Text", color);
        editor.commit();
    }
}

/*
 * Opens a colour picker over the options screen starting at green, the engine's default shadow
 * colour; ShadowColorChangeListener saves the choice when OK is pressed.
 */
package com.dordador.livewallpaper.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ShadowColorPickClick implements android.preference.Preference.OnPreferenceClickListener {
    final OptionsSettings settings;

    ShadowColorPickClick(OptionsSettings optionsSettings) {
        settings = optionsSettings;
    }

    public boolean onPreferenceClick(Preference preference) {
        new AmbilWarnaDialog(settings, Color.GREEN,
                new ShadowColorChangeListener(this)).show();
        return false;
    }
}

/*
 * Opens a colour picker over the options screen, starting at white, whose OK result
 * FlakesColorChangeListener saves; returning false leaves further click handling to the framework.
 */
package com.dordador.livewallpaper.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

final class FlakesColorPickClick implements android.preference.Preference.OnPreferenceClickListener {
    final OptionsSettings settings;

    FlakesColorPickClick(OptionsSettings optionsSettings) {
        this.settings = optionsSettings;
    }

    public boolean onPreferenceClick(Preference preference) {
        new AmbilWarnaDialog(settings, Color.WHITE,
                new FlakesColorChangeListener(this)).show();
        return false;
    }
}

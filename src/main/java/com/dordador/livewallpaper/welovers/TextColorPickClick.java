/*
 * Opens a colour picker over the options screen starting at red, the engine's default text colour;
 * TextColorChangeListener saves the chosen value when OK is pressed.
 */
package com.dordador.livewallpaper.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

final class TextColorPickClick implements android.preference.Preference.OnPreferenceClickListener {
    final OptionsSettings settings;

    TextColorPickClick(OptionsSettings optionsSettings) {
        this.settings = optionsSettings;
    }

    public boolean onPreferenceClick(Preference preference) {
        new AmbilWarnaDialog(settings, Color.RED,
                new TextColorChangeListener(this)).show();
        return false;
    }
}

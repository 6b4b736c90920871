/*
 * Builds and shows the flake speed dialog when its preference is clicked. The slider starts at the
 * stored speed, each slider move goes to the options screen's flakesSpeed field, and the Save and
 * Cancel listeners share that field and the same dialog instance.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

final class FlakesSpeedDialogClick implements android.preference.Preference.OnPreferenceClickListener {
    final OptionsSettings settings;

    FlakesSpeedDialogClick(OptionsSettings optionsSettings) {
        settings = optionsSettings;
    }

    public boolean onPreferenceClick(Preference preference) {
        Dialog dialog = new Dialog(settings);
        dialog.setTitle("");
        dialog.setContentView(R.layout.flakes_speed);
        SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.volume_bar);
        Button saveButton = (Button) dialog.findViewById(R.id.btnDialogSave);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnDialogCancel);
        // Reloads the stored speed first, so the slider and the value Save writes both start from
        // the saved setting rather than from an unsaved earlier drag.
        settings.flakesSpeed = PreferenceHelper.getIntValueOrDefault(settings, "Snow_Flakes_speed");
        seekbar.setProgress(settings.flakesSpeed);
        seekbar.setOnSeekBarChangeListener(new FlakesSpeedSeekListener(this));
        saveButton.setOnClickListener(new FlakesSpeedSaveListener(this, dialog));
        cancelButton.setOnClickListener(new FlakesSpeedCancelListener(this, dialog));
        dialog.show();
        return false;
    }
}

/*
 * One object serves as both the preference's click listener and the dialog's seek-bar listener.
 * Each click builds a fresh dialog from the flakes_speed layout and reloads Message_Size into the
 * settings field. It then hands Save and Cancel this listener and the dialog.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

/**
 * Opens the message-size dialog, the speed dialog's shape, seeded from the stored size. The bar
 * only changes the settings field; Save stores it.
 */
final class MessageSizeClickListener implements android.preference.Preference.OnPreferenceClickListener,
        SeekBar.OnSeekBarChangeListener {
    final OptionsSettings settings;

    MessageSizeClickListener(OptionsSettings optionsSettings) {
        settings = optionsSettings;
    }

    public boolean onPreferenceClick(Preference preference) {
        Dialog dialog = new Dialog(settings);
        dialog.setTitle("");
        dialog.setContentView(R.layout.flakes_speed);
        SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.volume_bar);
        Button saveButton = (Button) dialog.findViewById(R.id.btnDialogSave);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnDialogCancel);
        // Defaults to 45 when nothing is stored. Reloading on every open discards any unsaved
        // value left in the field by a cancelled dialog.
        settings.messageSize = settings.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).getInt("Message_Size", 45);
        // Sizes range from 0 to 100.
        seekbar.setMax(100);
        seekbar.setProgress(settings.messageSize);
        seekbar.setOnSeekBarChangeListener(this);
        saveButton.setOnClickListener(new MessageSizeSaveListener(this, dialog));
        cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();
        // Returning false tells the preference framework the click was not fully handled, so its
        // default handling also runs.
        return false;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        settings.messageSize = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Mirrors every slider move into the options screen's flakesSpeed field; nothing is stored until
 * Save is pressed, so touch start and stop need no handling.
 */
package com.dordador.livewallpaper.welovers;

import android.widget.SeekBar;

final class FlakesSpeedSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final FlakesSpeedDialogClick owner;

    FlakesSpeedSeekListener(FlakesSpeedDialogClick flakesSpeedDialogClick) {
        owner = flakesSpeedDialogClick;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.settings.flakesSpeed = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

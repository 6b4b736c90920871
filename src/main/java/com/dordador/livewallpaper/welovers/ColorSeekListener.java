/*
 * Keeps ChoosePhoto's static red, green and blue values in step with the activity's three seek
 * bars, and refreshes the preview once a drag ends.
 */
package com.dordador.livewallpaper.welovers;

import android.widget.SeekBar;

class ColorSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final ChoosePhoto photoActivity;

    ColorSeekListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // All three bars are read, not just the one that changed, so the three fields always match
        // the bars together.
        ChoosePhoto.red = photoActivity.redSeekBar.getProgress();
        ChoosePhoto.green = photoActivity.greenSeekBar.getProgress();
        ChoosePhoto.blue = photoActivity.blueSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        photoActivity.updatePreview();
    }
}

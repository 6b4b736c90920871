/*
 * Handles the apply button on a ChoosePhoto screen. If the interstitial is loaded it shows the ad;
 * otherwise it saves the selected bitmap with SavePhotoTask, or asks for a photo when none is
 * selected.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;
import android.widget.Toast;

class ApplyClickListener implements View.OnClickListener
{
    final ChoosePhoto photoActivity;

    ApplyClickListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void onClick(View v)
    {
        // Showing the ad skips the save here, and InterstitialCloseListener performs the same
        // bitmap check and save when an ad closes.
        if (photoActivity.interstitial.isLoaded())
        {
            photoActivity.interstitial.show();
        }
        else if (photoActivity.selectedBitmap != null)
        {
            SavePhotoTask saveTask = new SavePhotoTask(photoActivity);
            saveTask.execute();
        }
        else
        {
            Toast.makeText(photoActivity, "Please pick any photo...", Toast.LENGTH_SHORT).show();
        }
    }

}

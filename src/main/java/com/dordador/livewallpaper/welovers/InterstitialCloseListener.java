/*
 * When an ad closes, calls resetAd on the activity and then performs the save that
 * ApplyClickListener skipped while showing the ad. If no bitmap is selected, it asks for a photo
 * instead.
 */
package com.dordador.livewallpaper.welovers;

import android.widget.Toast;

class InterstitialCloseListener extends AdListener
{
    final ChoosePhoto photoActivity;

    InterstitialCloseListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void onAdClosed()
    {
        photoActivity.resetAd();

        if (photoActivity.selectedBitmap != null)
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

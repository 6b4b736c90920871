/*
 * Decodes the photo at ChoosePhoto.imagePath in the background, bounded by the activity's maxWidth
 * and maxHeight, and stores it in both selectedBitmap and the photo holder. A non-cancelable
 * loading dialog covers the work. When the work ends, the dialog is dismissed and
 * ChooseCropActivity is started for result with request code 3.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;

class LoadPhotoTask extends AsyncTask<Void, Void, Void>
{
    final ChoosePhoto photoActivity;

    LoadPhotoTask(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    protected Void loadInBackground(Void... params)
    {
        // imagePath is static and CameraClickListener clears it before a capture, so it must be
        // set before this task runs.
        photoActivity.selectedBitmap = BitmapUtils.decodeFile(new File(ChoosePhoto.imagePath), photoActivity.maxWidth, photoActivity.maxHeight);
        photoActivity.photoHolder.setPhotoBitmap(photoActivity.selectedBitmap);
        return null;
    }

    protected void onLoadFinished(Void result)
    {
        super.onPostExecute(result);
        try
        {
            photoActivity.loadingDialog.dismiss();
        }
        catch (Exception e1)
        {
        }
        // show crop photo activity now
        final Intent intent = new Intent(photoActivity, ChooseCropActivity.class);
        photoActivity.startActivityForResult(intent, 3);
    }

    // Overrides
    @Override
    protected Void doInBackground(Void... params)
    {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        onLoadFinished(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // show loading dialog
        photoActivity.loadingDialog = LoadingDialog.createDialog(photoActivity, "", "");
        photoActivity.loadingDialog.setCancelable(false);
        photoActivity.loadingDialog.show();
    }
}

/*
 * onPreExecute shows an uncancelable LoadingDialog on the main thread, doInBackground delegates to
 * cropInBackground, and onPostExecute delegates to onCropFinished. The task has no state of its
 * own. It reads and writes the crop activity's fields, so it needs an activity whose onCreate has
 * already run.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Crops the image off the UI thread and caps it at screen size. It then hands it to the wallpaper
 * store, saves it in preferences, and closes the crop screen with RESULT_OK.
 */
class CropImageTask extends AsyncTask<Void, Void, Void>
{
    final ChooseCropActivity cropActivity;

    CropImageTask(ChooseCropActivity activity)
    {
        cropActivity = activity;
    }

    protected Void cropInBackground(Void... params)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        // The display size sets the limit the crop is held to.
        cropActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // This replaces any earlier crop held in the activity field.
        cropActivity.croppedBitmap = cropActivity.cropView.getCroppedImage();

        Log.i("width", "" + cropActivity.croppedBitmap.getWidth());
        Log.i("height", "" + cropActivity.croppedBitmap.getHeight());

        // The crop is resized only when its width or height reaches the screen's. Smaller crops
        // are kept unchanged.
        if (cropActivity.croppedBitmap.getWidth() >= width || cropActivity.croppedBitmap.getHeight() >= height)
        {
            // On a 1080x1920 screen, a 1200x800 crop reaches the width, scales by min(0.9, 2.4)
            // and becomes 1080x720; an 800x800 crop is kept as it is.
            cropActivity.croppedBitmap = cropActivity.resizeBitmap(cropActivity.croppedBitmap, height, width);
        }

        // The application's photo bitmap now holds the crop, which ChoosePhoto.onActivityResult
        // displays.
        cropActivity.wallpaperStore.setPhotoBitmap(cropActivity.croppedBitmap);

        // The bitmap is stored as an encoded string under "image_bg". commit() writes
        // synchronously, which is acceptable because this runs on the worker thread.
        cropActivity.prefsEditor.putString("image_bg", ChooseCropActivity.encodeBitmap(cropActivity.croppedBitmap));
        // image_bg is also the key that ServiceWallpaper.loadOwnImage decodes and SaveImageTask
        // writes.
        cropActivity.prefsEditor.commit();

        Log.i("preference set...", "ok");

        return null;
    }

    protected void onCropFinished(Void result)
    {
        super.onPostExecute(result);

        // A failed dismiss is ignored so the result is still set and the activity still finishes.
        try
        {
            cropActivity.progressDialog.dismiss();
        }
        catch (Exception e1)
        {
        }

        // crop is done - exit activity
        final Intent intent = new Intent();

        // The empty intent carries no data; the caller reads the crop from the application's photo
        // bitmap.
        cropActivity.setResult(Activity.RESULT_OK, intent);
        cropActivity.finish();
    }

    // Overrides
    @Override
    protected Void doInBackground(Void... params)
    {
        return cropInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        onCropFinished(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // The dialog is created here so the field is set before onCropFinished dismisses it.
        cropActivity.progressDialog = LoadingDialog.createDialog(cropActivity, "", "");
        // Not cancelable, so the user cannot leave while the crop runs.
        cropActivity.progressDialog.setCancelable(false);
        cropActivity.progressDialog.show();
    }

}

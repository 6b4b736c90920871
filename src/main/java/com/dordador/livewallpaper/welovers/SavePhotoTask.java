/*
 * Saves the photo from ChoosePhoto's photo holder stacked with a tag image, then finishes the
 * activity. onPreExecute shows a short wait toast, the background step does the stacking and the
 * saveTag call, and the post-execute step closes the screen.
 */
package com.dordador.livewallpaper.welovers;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

 class SavePhotoTask  extends AsyncTask<Void, Void, Void>
{
    final ChoosePhoto photoActivity;

    SavePhotoTask(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    protected Void saveInBackground(Void... params)
    {
        try
        {
            // A one-second pause runs before saving, and an interrupt only ends the pause early.
            Thread.sleep(1000);
        }
        catch (InterruptedException ex)
        {
        }
        // The tag depends on the static selectedName. "Heart1" in any letter case stacks
        // R.drawable.tags; any other name stacks R.drawable.tag.
        if (ChoosePhoto.selectedName.equalsIgnoreCase("Heart1"))
            photoActivity.saveTag(BitmapUtils.stackBitmaps(BitmapFactory.decodeResource(photoActivity.getResources(), R.drawable.tags), photoActivity.photoHolder.getPhotoBitmap()));
        else
            photoActivity.saveTag(BitmapUtils.stackBitmaps(BitmapFactory.decodeResource(photoActivity.getResources(), R.drawable.tag), photoActivity.photoHolder.getPhotoBitmap()));
        return null;
    }

    protected void onSaveFinished(Void result)
    {
        super.onPostExecute(result);
        photoActivity.finish();
    }

    // Overrides
    @Override
    protected Void doInBackground(Void... params)
    {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        onSaveFinished(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
                try
                {
                    Toast.makeText(photoActivity, "Please wait Saving...", Toast.LENGTH_SHORT).show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
    }

}

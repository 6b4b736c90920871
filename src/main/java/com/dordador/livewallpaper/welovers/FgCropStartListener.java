/*
 * Starts a new FgCropImageTask on the shared thread-pool executor for each click, rather than on
 * AsyncTask's default serial executor.
 */
package com.dordador.livewallpaper.welovers;

import android.os.AsyncTask;
import android.view.View;

class FgCropStartListener implements View.OnClickListener
{
    final FgCropActivity cropActivity;

    FgCropStartListener(FgCropActivity activity)
    {
        cropActivity=activity;
    }

    @Override
    public void onClick(View v)
    {
        new FgCropImageTask(cropActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

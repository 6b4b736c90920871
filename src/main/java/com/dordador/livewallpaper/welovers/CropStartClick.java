/*
 * Starts a fresh crop task on each click on the shared thread-pool executor, so crop work runs off
 * the UI thread and repeated clicks can run concurrently.
 */
package com.dordador.livewallpaper.welovers;

import android.os.AsyncTask;
import android.view.View;

class CropStartClick implements android.view.View.OnClickListener {
    final ChooseCropActivity activity;

    CropStartClick(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    public void onClick(View view) {
        new CropImageTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

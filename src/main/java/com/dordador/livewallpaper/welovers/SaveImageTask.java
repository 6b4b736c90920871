/*
 * Encodes the foreground bitmap as Base64 PNG and commits it under image_bg on a worker thread,
 * then raises ServiceWallpaper.ownImageVisible. onPostExecute finishes the picker on the main
 * thread, only after that write has completed.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stores the picker's foreground as the wallpaper's own background, then closes the picker.
 */
class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final FgWallpaperPhoto wallpaperActivity;

    SaveImageTask(FgWallpaperPhoto photo) {
        wallpaperActivity = photo;
    }

    @Override
    protected Void doInBackground(Void... params) {
        wallpaperActivity.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).edit()
                .putString("image_bg", ChooseCropActivity.encodeBitmap(wallpaperActivity.wallpaperHolder.getForegroundBitmap()))
                .commit();
        ServiceWallpaper.ownImageVisible = true;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        wallpaperActivity.finish();
    }
}

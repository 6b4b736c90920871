/*
 * When the ad closes, prepares FgWallpaperPhoto's image. It then starts a SaveImageTask, but only
 * if the wallpaper holder exists and already has a foreground bitmap; the holder is checked first.
 */
package com.dordador.livewallpaper.welovers;

class FgWallpaperAdClosedListener extends AdListener
{
    final FgWallpaperPhoto wallpaperActivity;

    FgWallpaperAdClosedListener(FgWallpaperPhoto photo)
    {
        wallpaperActivity=photo;
    }

    @Override
    public void onAdClosed()
    {
        wallpaperActivity.prepareImage();

        if (wallpaperActivity.wallpaperHolder != null && wallpaperActivity.wallpaperHolder.getForegroundBitmap() != null)
        {
            SaveImageTask saveTask = new SaveImageTask(wallpaperActivity);
            saveTask.execute();
        }
    }
}

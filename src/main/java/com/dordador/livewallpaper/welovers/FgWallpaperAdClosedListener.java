package com.dordador.livewallpaper.welovers;

import com.dordador.livewallpaper.welovers.AdListener;

class FgWallpaperAdClosedListener extends AdListener
{
    final FgWallpaperPhoto wallpaperActivity;

    FgWallpaperAdClosedListener(FgWallpaperPhoto photo)
    {
        wallpaperActivity=photo;
    }

    @Override
    public void c()
    {
        // prepareImage always runs first. Saving starts only when a holder exists and holds a
        // foreground bitmap. Otherwise nothing more happens.
        wallpaperActivity.prepareImage();

        if (wallpaperActivity.wallpaperHolder != null && wallpaperActivity.wallpaperHolder.getForegroundBitmap() != null)
        {
            SaveImageTask saveTask = new SaveImageTask(wallpaperActivity);
            saveTask.execute();
        }
    }
}

/*
 * On an adapter item click, decodes the thumbnail resource at that position scaled to the
 * activity's width and height. It then makes that bitmap the holder's foreground and shows it in
 * the preview view.
 */
package com.dordador.livewallpaper.welovers;

import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener
{
    final FgWallpaperPhoto wallpaperActivity;

    WallpaperItemClickListener(FgWallpaperPhoto photo)
    {
        wallpaperActivity=photo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes thumbnails directly, so the adapter's item order must match that array.
        wallpaperActivity.previewBitmap = BitmapUtils.decodeResourceScaled(wallpaperActivity, wallpaperActivity.thumbnails[position],
                wallpaperActivity.width, wallpaperActivity.height);

        wallpaperActivity.wallpaperHolder.setForegroundBitmap(wallpaperActivity.previewBitmap);
        wallpaperActivity.previewView.setImageBitmap(wallpaperActivity.previewBitmap);
    }
}

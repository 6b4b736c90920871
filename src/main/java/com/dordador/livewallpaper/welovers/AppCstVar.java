/*
 * Holds three bitmaps in the Application object so activities, tasks and the wallpaper service can
 * pass images to each other without intents or files. Each getter returns whatever was last set,
 * or null before any set. Nothing is copied, so every caller shares the same Bitmap instance.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * The application: holds the bitmaps that the screens and the wallpaper hand each other.
 */
public class AppCstVar extends Application {
    // The wallpaper's cached background.
    private Bitmap backgroundBitmap;
    // The photo picked or cropped on the photo screen.
    private Bitmap photoBitmap;
    // The background chosen in the picker.
    private Bitmap foregroundBitmap;

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    public void setPhotoBitmap(Bitmap bitmap) {
        photoBitmap = bitmap;
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }

    public void setForegroundBitmap(Bitmap bitmap) {
        foregroundBitmap = bitmap;
    }
}

/*
 * Runs the wallpaper's own-image load on its own thread, sized to the current static screen
 * dimensions, and stores the resulting bitmap on the wallpaper for later frames.
 */
package com.dordador.livewallpaper.welovers;

class BackgroundBitmapLoader extends Thread {
    final ServiceWallpaper wallpaper;

    BackgroundBitmapLoader(ServiceWallpaper serviceWallpaper) {
        wallpaper = serviceWallpaper;
    }

    public void run() {
        wallpaper.ownImageBitmap = wallpaper.loadOwnImage(ServiceWallpaper.screenWidth,
                ServiceWallpaper.screenHeight);
    }
}

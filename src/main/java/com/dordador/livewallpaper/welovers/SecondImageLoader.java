/*
 * Background thread that loads the second swinging image and stores it on the wallpaper for
 * drawing.
 */
package com.dordador.livewallpaper.welovers;

class SecondImageLoader extends Thread {
    final ServiceWallpaper wallpaper;

    SecondImageLoader(ServiceWallpaper serviceWallpaper) {
        wallpaper = serviceWallpaper;
    }

    public void run() {
        wallpaper.image2Bitmap = wallpaper.loadImage2();
    }
}

/*
 * Background thread that loads the first swinging image and stores it on the wallpaper for the
 * next drawn frame.
 */
package com.dordador.livewallpaper.welovers;

class FirstImageLoader extends Thread {
    final ServiceWallpaper wallpaper;

    FirstImageLoader(ServiceWallpaper serviceWallpaper) {
        wallpaper = serviceWallpaper;
    }

    public void run() {
        wallpaper.image1Bitmap = wallpaper.loadImage1();
    }
}

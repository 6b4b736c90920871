/*
 * One frame of the wallpaper animation, posted by the engine's draw: it refreshes the screen size,
 * advances the snowfall flakes within that size, then draws and reschedules.
 */
package com.dordador.livewallpaper.welovers;

class DrawLoop implements Runnable {
    final WallpaperEngine engine;

    DrawLoop(WallpaperEngine wallpaperEngine) {
        engine = wallpaperEngine;
    }

    public void run() {
        engine.service.updateScreenSize();
        if ((engine.service.heartsEnabled) && (engine.service.snowfall != null)) {
            engine.service.snowfall.setSize(ServiceWallpaper.screenWidth, ServiceWallpaper.screenHeight);
        }
        engine.draw();
    }
}

/*
 * Hosts ServiceWallpaper the way the system does: the constructor binds the service, attaches it
 * through its binder interface and pulls out the engine it creates. After that, show and hide
 * switch visibility. frames advances the paused main looper and returns the shadow canvas whose
 * recorded calls the tests inspect. Only show sleeps, waiting for work that does not run on the
 * main looper.
 */
package com.dordador.livewallpaper.welovers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: binds ServiceWallpaper the way the system does, shows it, and reads what its
 * frames drew (legacy graphics mode). The start launcher uses it too.
 */
final class WallpaperHost {
    final ServiceWallpaper service;
    final WallpaperEngine engine;
    private IWallpaperEngine attached;

    WallpaperHost() throws Exception {
        service = Robolectric.buildService(ServiceWallpaper.class).create().get();
        // Only attachEngine matters: it captures the engine binder. The other callbacks are
        // ignored, and setWallpaper hands back no file.
        IWallpaperConnection connection = new IWallpaperConnection.Stub() {
            public void attachEngine(IWallpaperEngine engine, int displayId) {
                attached = engine;
            }

            public void engineShown(IWallpaperEngine engine) {
            }

            public ParcelFileDescriptor setWallpaper(String name) {
                return null;
            }

            public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
            }

            public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
            }
        };
        // Attaches as a non-preview system wallpaper on the default display, asking for a 320 by
        // 470 size with no padding.
        IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
                .attach(connection, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, 320, 470,
                        new Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
        // The service creates its engine through a message posted to the main looper, so
        // attachEngine has run only after this idle.
        shadowOf(getMainLooper()).idle();
        // The engine sits in the wrapper's private mEngine field; if attachEngine never ran,
        // attached is null and this read fails.
        engine = ReflectionHelpers.getField(attached, "mEngine");
    }

    /**
     * Shows the wallpaper, as the system does when the home screen shows (Robolectric's display
     * has no power state, so the host reports it), and waits up to two seconds for what the
     * loaders should bring.
     */
    void show(BooleanSupplier loaded) throws Exception {
        engine.onVisibilityChanged(true);
        // Up to 100 sleeps of 20 ms, two seconds in all. Sleeping does not run the main looper, so
        // only work on other threads can make loaded true. A timeout returns quietly and leaves
        // the caller's assertions to fail.
        for (int i = 0; i < 100 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    void hide() {
        engine.onVisibilityChanged(false);
    }

    /**
     * Forgets what earlier frames drew, lets some 18 ms frames run, and gives what they drew.
     */
    ShadowLegacyCanvas frames(int count) {
        SurfaceHolder holder = engine.getSurfaceHolder();
        // One lock and post yields the canvas whose shadow records drawing; clearing its history
        // leaves only what the frames below draw.
        Canvas canvas = holder.lockCanvas(null);
        holder.unlockCanvasAndPost(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        drawn.resetCanvasHistory();
        // Moves the paused looper's clock on by count times 18 ms and runs every frame due by
        // then; frames(20) advances 360 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(18L * count));
        return drawn;
    }
}

/*
 * Two runs that print or write output rather than assert anything. One launches the start screen
 * as the launcher would and renders it to a PNG. The other shows the wallpaper, lets 20 frames
 * pass, and prints what one more frame drew.
 */
package com.dordador.livewallpaper.welovers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app as Android would. The plain test run leaves this
 * out; it launches the start screen and writes its picture, then runs the wallpaper and prints its
 * last frame.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchStartScreen() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen written to " + file.getAbsolutePath());
    }

    @Test
    public void runWallpaper() throws Exception {
        WallpaperHost host = new WallpaperHost();
        host.show(() -> true);
        // These frames only move the animation on; the next call discards what they drew.
        host.frames(20);
        ShadowLegacyCanvas frame = host.frames(1);
        System.out.println("Last wallpaper frame, background and hung images:\n" + frame.getDescription());
        for (int i = 0; i < frame.getTextHistoryCount(); i++) {
            System.out.println("Message: " + frame.getDrawnTextEvent(i).text);
        }
        System.out.println("Hearts: " + frame.getOvalPaintHistoryCount());
    }
}

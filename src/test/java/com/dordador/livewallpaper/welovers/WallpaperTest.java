/*
 * Runs ServiceWallpaper through WallpaperHost and checks its frames against stored settings, and
 * checks the swing and snowfall motion directly. prefs() and encoded() are shared with the other
 * tests: settings live in the app's own preferences file, and images are stored as encoded strings
 * that the service's loaders decode after show. Every write uses commit, so it is written before
 * the engine next reads it.
 */
package com.dordador.livewallpaper.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the file name is the app's package-name constant, the same file
        // the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.packageName, 0);
    }

    static String encoded(int width, int height) {
        // A blank ARGB bitmap of the given size, encoded the way the app stores its images.
        return ChooseCropActivity.encodeBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void drawsBackgroundTagsMessageAndHeartsWhileVisible() throws Exception {
        prefs().edit().putString("image1", encoded(30, 40)).putString("image2", encoded(50, 60)).commit();
        WallpaperHost host = new WallpaperHost();
        host.show(() -> host.service.image1Bitmap != null && host.service.image2Bitmap != null);
        ShadowLegacyCanvas drawn = host.frames(1);
        String description = drawn.getDescription();
        // With no own image stored, the background is drawn from a 64 by 96 source.
        assertTrue(description, description.startsWith("Bitmap at (0,0) with height=0 and width=0 taken from Rect(0, 0 - 64, 96)"));
        // Each hung image is shifted left by half its width before it rotates: -15 for the 30-wide
        // image and -25 for the 50-wide one.
        assertTrue(description, description.contains("post=[translate -15.0 0.0, rotate"));
        assertTrue(description, description.contains("post=[translate -25.0 0.0, rotate"));
        assertEquals(1, drawn.getTextHistoryCount());
        // Defaults give one line of text reading I Love You and 200 hearts.
        assertEquals("I Love You", drawn.getDrawnTextEvent(0).text);
        assertEquals(200, drawn.getOvalPaintHistoryCount());

        // An own background, once stored, replaces the default one when next shown.
        prefs().edit().putString("image_bg", encoded(100, 150)).commit();
        // Selects the own background. The hidden engine draws nothing over three frames, and
        // showing it again loads the stored 100 by 150 image.
        ServiceWallpaper.ownImageVisible = true;
        host.hide();
        assertEquals("", host.frames(3).getDescription());
        host.show(() -> host.service.ownImageBitmap != null);
        assertTrue(host.frames(1).getDescription().startsWith("Bitmap at (0,0) with height=0 and width=0 taken from Rect(0, 0 - 100, 150)"));
    }

    @Test
    public void committedSettingsReachTheNextFrame() throws Exception {
        WallpaperHost host = new WallpaperHost();
        host.show(() -> true);
        // These are written after show, while the wallpaper is visible; the very next frame
        // already uses them without a new show.
        prefs().edit().putBoolean("flakes_enable", false).putString("preflovetext", "Us").putInt("Message_Size", 60).commit();
        ShadowLegacyCanvas drawn = host.frames(1);
        assertEquals(0, drawn.getOvalPaintHistoryCount());
        assertEquals("Us", drawn.getDrawnTextEvent(0).text);
        assertEquals(60f, drawn.getDrawnTextEvent(0).paint.getTextSize(), 0f);
        prefs().edit().putBoolean("holiday_enable", false).commit();
        // Turning holiday_enable off removes the message text.
        assertEquals(0, host.frames(1).getTextHistoryCount());
    }

    @Test
    public void imagesSwingBackAtTheirBounds() throws Exception {
        WallpaperHost host = new WallpaperHost();
        ServiceWallpaper service = host.service;
        service.image1Bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        service.image2Bitmap = service.image1Bitmap;
        // Both images share one 4 by 4 bitmap and start at their angle bounds. One draw must step
        // each angle back inside by 1, and a second draw keeps moving the same way.
        service.image1Angle = service.image1MaxAngle;
        service.image2Angle = -service.image2MaxAngle;
        host.engine.draw();
        assertEquals(service.image1MaxAngle - 1, service.image1Angle);
        assertEquals(-service.image2MaxAngle + 1, service.image2Angle);
        host.engine.draw();
        assertEquals(service.image1MaxAngle - 2, service.image1Angle);
    }

    @Test
    public void flakesWrapAtTheEdges() {
        Snowfall snowfall = new Snowfall(3, 6, RuntimeEnvironment.getApplication());
        snowfall.width = 100;
        snowfall.height = 100;
        Flake flake = new Flake(snowfall);
        // With no incline the flake moves one pixel left a step, and falls at the stored speed.
        flake.x = 0.5;
        flake.y = 97;
        flake.update();
        // Past the left edge the flake reappears at the right (0.5 gives 99), and past the bottom
        // it restarts above the top (97 gives -5).
        assertEquals(99, flake.x, 0);
        assertEquals(-5, flake.y, 0);
        flake.x = 101.5;
        flake.update();
        // Past the right edge it reappears at the left, with 101.5 giving 1.
        assertEquals(1, flake.x, 0);
        assertEquals(-1, flake.y, 0);
    }
}

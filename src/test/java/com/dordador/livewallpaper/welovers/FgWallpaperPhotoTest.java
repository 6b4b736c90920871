/*
 * Drives the photo-background screen through choosing a tile, cropping and applying, then checks
 * that the wallpaper service draws the result. Setup makes AsyncTask bodies run inline and raises
 * the target to N before the activity starts, so loads and saves finish on the calling thread and
 * must cope with the stricter file rules. Results posted back to the main looper still need it
 * idled. The crop screen is built by hand from the intent the photo screen started, and its result
 * is handed back with receiveResult.
 */
package com.dordador.livewallpaper.welovers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FgWallpaperPhotoTest {
    private FgWallpaperPhoto activity;

    @Before
    public void open() {
        // Runs each AsyncTask body at once on the calling thread, so a save is done before the
        // next line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // From target N the platform refuses world-readable files; every save has to hold there too.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        activity = Robolectric.setupActivity(FgWallpaperPhoto.class);
    }

    @Test
    public void chosenCroppedBackgroundIsWhatTheWallpaperDraws() throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Position 1 picks the second tile; its full-width preview reaches the wallpaper holder
        // without any idling.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(activity.width, activity.previewBitmap.getWidth());
        assertEquals(activity.previewBitmap, activity.wallpaperHolder.getForegroundBitmap());

        activity.findViewById(R.id.crop).performClick();
        // Robolectric only records the crop request, so the test starts the crop screen itself
        // from that same intent.
        Intent cropRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        FgCropActivity crop = Robolectric.buildActivity(FgCropActivity.class, cropRequest).setup().get();
        crop.findViewById(R.id.rotate).performClick();
        shadowOf(getMainLooper()).idle();
        crop.findViewById(R.id.crop).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(crop.croppedBitmap, activity.wallpaperHolder.getForegroundBitmap());
        // Delivers the crop result the way the system would once the crop screen finishes.
        shadowOf(activity).receiveResult(cropRequest, Activity.RESULT_OK, null);

        // Cleared first so that the later assertion shows apply itself sets the flag.
        ServiceWallpaper.ownImageVisible = false;
        activity.findViewById(R.id.apply).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ServiceWallpaper.ownImageVisible);

        WallpaperHost host = new WallpaperHost();
        host.show(() -> host.service.ownImageBitmap != null);
        // The source rectangle must match the screen size the photo screen used for its preview.
        assertTrue(host.frames(1).getDescription().startsWith("Bitmap at (0,0) with height=0 and width=0 taken from Rect(0, 0 - "
                + activity.width + ", " + activity.height + ")"));
    }

    @Test
    public void applyWithNothingChosenSavesNothing() {
        activity.findViewById(R.id.apply).performClick();
        shadowOf(getMainLooper()).idle();
        // With no tile chosen, apply stores no own background and leaves the screen open.
        assertNull(WallpaperTest.prefs().getString("image_bg", null));
        assertFalse(activity.isFinishing());
    }
}

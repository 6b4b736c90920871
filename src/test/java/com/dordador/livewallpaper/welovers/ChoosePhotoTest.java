/*
 * Robolectric tests of the tag-making flow on ChoosePhoto, opened for Heart1. One test drives a
 * fake camera, the real crop screen, the colour dialog and Apply, then checks that only image1 is
 * stored and its flag raised. The other checks that, with no photo, Colour opens nothing and Apply
 * only shows a toast. Background work runs on the calling thread, while main-looper posts run only
 * when the looper is idled.
 */
package com.dordador.livewallpaper.welovers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ChoosePhotoTest {
    private ChoosePhoto activity;

    @Before
    public void openForTagOne() {
        // Tasks run their background part at once; their results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // From target N the platform refuses world-readable files; every save has to hold there too.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        // setup() runs create, start and resume, so the listeners from onCreate are wired before
        // any click.
        activity = Robolectric.buildActivity(ChoosePhoto.class,
                new Intent().putExtra("selectedName", "Heart1")).setup().get();
    }

    /**
     * The system's media store, which Robolectric lacks: it answers the scan that handing a file
     * to the camera asks for, leaving the file's address as it is.
     */
    public static class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A camera that writes a picture (one of the app's PNGs) where it is told and returns OK.
     */
    private void takePhoto() throws Exception {
        // Registering this resolver entry makes the image-capture intent resolve to a fake camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The click goes through createImageFile, so ChoosePhoto.imagePath names the file the
        // camera must fill.
        activity.findViewById(R.id.camera).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        try (InputStream in = activity.getResources().openRawResource(R.drawable.bg1);
             FileOutputStream out = new FileOutputStream(ChoosePhoto.imagePath)) {
            // Fills that file with the bytes of the bg1 drawable.
            in.transferTo(out);
        }
        // Delivers OK under the request's own code; idling then runs LoadPhotoTask's main-thread
        // part.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void takenCroppedColouredPhotoBecomesTagOne() throws Exception {
        takePhoto();
        assertEquals(48, activity.selectedBitmap.getWidth());
        // Loading the photo is expected to start the crop screen, and its intent builds a real
        // ChooseCropActivity.
        Intent cropRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseCropActivity crop = Robolectric.buildActivity(ChooseCropActivity.class, cropRequest).setup().get();
        crop.findViewById(R.id.rotate).performClick();
        shadowOf(getMainLooper()).idle();
        crop.findViewById(R.id.crop).performClick();
        // Idling delivers CropImageTask's onPostExecute, which finishes the crop screen with OK.
        shadowOf(getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // This is the same Bitmap instance, since the task hands its field to the application
        // unchanged.
        assertEquals(crop.croppedBitmap, activity.photoHolder.getPhotoBitmap());
        // Feeds the crop's OK back to ChoosePhoto so it shows the cropped photo.
        shadowOf(activity).receiveResult(cropRequest, Activity.RESULT_OK, null);

        activity.findViewById(R.id.color).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar red = (SeekBar) dialog.findViewById(R.id.redSeek);
        red.setProgress(200);
        // The stop callback is called directly, and the static red field is then expected to hold
        // 200.
        activity.seekListener.onStopTrackingTouch(red);
        assertEquals(200, ChoosePhoto.red);
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());

        // The flag is cleared first so the assertion below proves that Apply raised it.
        ServiceWallpaper.image1Visible = false;
        activity.findViewById(R.id.apply).performClick();
        // Idling runs the save's main-thread part, which is expected to finish the screen.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotNull(WallpaperTest.prefs().getString("image1", null));
        // Heart1 must write image1 only.
        assertNull(WallpaperTest.prefs().getString("image2", null));
        assertTrue(ServiceWallpaper.image1Visible);
    }

    @Test
    public void withoutAPhotoApplyAsksForOneAndColourDoesNothing() {
        activity.findViewById(R.id.color).performClick();
        // With no photo loaded, no dialog appears at all.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.apply).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Please pick any photo...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

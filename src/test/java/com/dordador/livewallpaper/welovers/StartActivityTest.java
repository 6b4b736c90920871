/*
 * Checks the start screen: its buttons open the platform's live-wallpaper chooser and the settings
 * screen, and leaving it asks once for a rating. The answer is written to the shared preferences,
 * so a later start screen reads it and leaves without asking. The target is raised to N before
 * each test, so those saves must also work under the stricter file rules.
 */
package com.dordador.livewallpaper.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void refuseWorldReadable() {
        // From target N the platform refuses world-readable files; every save has to hold there too.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
    }

    @Test
    public void setsTheWallpaperAndOpensOptions() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // The stub banner reports loaded inside loadAd, so the view is expected to be visible
        // right after setup.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        activity.findViewById(R.id.setWallpaper).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        // The component extra names ServiceWallpaper, so the chooser opens on this wallpaper.
        ComponentName component = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(ServiceWallpaper.class.getName(), component.getClassName());
        activity.findViewById(R.id.options).performClick();
        assertEquals(OptionsSettings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForARatingUntilAnswered() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // The first back press shows the rating dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.rateLater).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Rate later stores 1 under WeloverLwpRate, and the next start screen reads that value.
        assertEquals(1, WallpaperTest.prefs().getInt("WeloverLwpRate", 0));

        // Clears the record of the latest dialog, so the null check below proves that no new
        // dialog appeared.
        ShadowDialog.reset();
        StartActivity again = Robolectric.setupActivity(StartActivity.class);
        again.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    @Test
    public void rateNowWithoutAStoreStillRecordsTheAnswer() {
        // Makes startActivity throw ActivityNotFoundException when nothing can take the intent, as
        // on a device without a store; rate now must still close the dialog, finish and set
        // isFirstt.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateNow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(WallpaperTest.prefs().getBoolean("isFirstt", false));
    }
}

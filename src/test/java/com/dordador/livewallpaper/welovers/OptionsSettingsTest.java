/*
 * Taps the settings screen's preferences and checks what each colour dialog, slider dialog or
 * checkbox leaves in the shared preferences and in the wallpaper's frames. The tap helper clicks a
 * preference and idles the main looper, so the dialog it opens or the change it makes is in place
 * before the test reads it. The slide helper then drives the seek-bar dialogs opened that way.
 */
package com.dordador.livewallpaper.welovers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class OptionsSettingsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh, fully set up
     * settings screen.
     */
    private final OptionsSettings activity = Robolectric.setupActivity(OptionsSettings.class);

    private void tap(String key) {
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pickedColoursAreStored() {
        String[] keys = {"flakes_color", "color_Text", "scolor_Text"};
        // Pressing OK without picking stores the colour each dialog opened with; flakes_color, for
        // one, must come out as opaque white.
        int[] opening = {0xffffffff, 0xffff0000, 0xff00ff00};
        for (int i = 0; i < keys.length; i++) {
            tap(keys[i]);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            // The key is used as the assertion message, naming which of the three failed.
            assertEquals(keys[i], opening[i], WallpaperTest.prefs().getInt(keys[i], 0));
        }
    }

    /**
     * Opens the dialog under key, moves its bar, and presses the button.
     */
    private Dialog slide(String key, int progress, int button) {
        tap(key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.volume_bar)).setProgress(progress);
        dialog.findViewById(button).performClick();
        // Both Save and Cancel must close the dialog.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void speedDialogSavesOnlyOnSave() {
        slide("Snow_Flakes_speed", 9, R.id.btnDialogSave);
        assertEquals(9, WallpaperTest.prefs().getInt("Snow_Flakes_speed", 0));
        // Cancel after moving the bar to 2 keeps the 9 that was saved before.
        slide("Snow_Flakes_speed", 2, R.id.btnDialogCancel);
        assertEquals(9, WallpaperTest.prefs().getInt("Snow_Flakes_speed", 0));
    }

    @Test
    public void sizeDialogStartsAtTheStoredSizeAndSavesOnlyOnSave() {
        tap("Message_Size");
        // With nothing stored yet, the bar opens at 45.
        assertEquals(45, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.volume_bar)).getProgress());
        slide("Message_Size", 70, R.id.btnDialogSave);
        assertEquals(70, WallpaperTest.prefs().getInt("Message_Size", 0));
        slide("Message_Size", 20, R.id.btnDialogCancel);
        assertEquals(70, WallpaperTest.prefs().getInt("Message_Size", 0));
    }

    @Test
    public void checkBoxesSwitchWhatTheWallpaperDraws() throws Exception {
        WallpaperHost host = new WallpaperHost();
        host.show(() -> true);
        // Default settings draw 200 hearts per frame.
        assertEquals(200, host.frames(1).getOvalPaintHistoryCount());
        // Each tap turns its checkbox off, and the wallpaper, already visible, drops hearts and
        // message in the next frame without being shown again.
        tap("flakes_enable");
        tap("holiday_enable");
        ShadowLegacyCanvas drawn = host.frames(1);
        assertEquals(0, drawn.getOvalPaintHistoryCount());
        assertEquals(0, drawn.getTextHistoryCount());
    }
}

/*
 * Preference screen whose five custom entries open colour pickers or slider dialogs through
 * listeners that receive this activity. The two int fields are scratch values that those slider
 * dialogs write while they are open.
 */
package com.dordador.livewallpaper.welovers;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The options, also the wallpaper's settings screen. Everything is stored in the file that the
 * wallpaper listens on.
 */
public class OptionsSettings extends PreferenceActivity {
    // The flake speed being edited in its dialog.
    int flakesSpeed;
    // The message size being edited in its dialog.
    int messageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before addPreferencesFromResource so the inflated preferences read and
        // write the shared file instead of the default one.
        getPreferenceManager().setSharedPreferencesName(StartActivity.packageName);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("flakes_color").setOnPreferenceClickListener(new FlakesColorPickClick(this));
        findPreference("color_Text").setOnPreferenceClickListener(new TextColorPickClick(this));
        findPreference("scolor_Text").setOnPreferenceClickListener(new ShadowColorPickClick(this));
        findPreference("Snow_Flakes_speed").setOnPreferenceClickListener(new FlakesSpeedDialogClick(this));
        findPreference("Message_Size").setOnPreferenceClickListener(new MessageSizeClickListener(this));
    }
}

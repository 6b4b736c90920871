/*
 * Launcher screen with a banner and two buttons, one to pick the live wallpaper and one to open
 * OptionsSettings. Its packageName constant names the preference file that every screen and the
 * wallpaper service share. Back shows a rate dialog until the stored WeloverLwpRate value is 1.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * The launcher: sets the wallpaper, opens the options, and asks for a rating on the way out.
 */
public class StartActivity extends Activity {
    // The one preference file. The wallpaper may run before this screen ever starts, so it is a
    // constant, not set in onCreate.
    static final String packageName = "com.dordador.livewallpaper.welovers";
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new AdLoadedListener(this));
        adView.loadAd();
        findViewById(R.id.setWallpaper).setOnClickListener(new LiveWallpaperChooserClick(this));
        findViewById(R.id.options).setOnClickListener(new OptionsOpenClick(this));
    }

    /**
     * Shows the rate dialog until it has been answered; after that Back just closes.
     */
    @Override
    public void onBackPressed() {
        // Only a stored 1 skips the dialog; a missing key reads as 0.
        if (getSharedPreferences(packageName, MODE_PRIVATE).getInt("WeloverLwpRate", 0) == 1) {
            finish();
            return;
        }
        // A new dialog is built on every Back press, and its buttons are handed this activity and
        // the dialog.
        Dialog dialog = new Dialog(this);
        dialog.setTitle("");
        dialog.setContentView(R.layout.rate_dialog);
        dialog.findViewById(R.id.rateNow).setOnClickListener(new RateNowClick(this, dialog));
        dialog.findViewById(R.id.rateLater).setOnClickListener(new RateLaterClick(this, dialog));
        dialog.show();
    }
}

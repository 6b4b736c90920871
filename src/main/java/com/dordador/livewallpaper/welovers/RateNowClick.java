package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateNowClick implements android.view.View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateNowClick(StartActivity startActivity, Dialog dialog) {
        activity = startActivity;
        this.dialog = dialog;
    }

    /**
     * Opens the app's store page where there is one, records the rating prompt as answered, then
     * closes the dialog and the start screen. It differs from Rate Later only in writing isFirstt
     * as true.
     */
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app on the device: the answer is still recorded and the screen closes.
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).edit();
        editor.putInt("WeloverLwpRate", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}

package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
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
     * Opens the app's store page, records the rating prompt as answered, then closes the dialog
     * and the start screen. It differs from Rate Later only in writing isFirstt as true.
     */
    public void onClick(View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.packageName,
                Context.MODE_WORLD_READABLE).edit();
        editor.putInt("WeloverLwpRate", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}

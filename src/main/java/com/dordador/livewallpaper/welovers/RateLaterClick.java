/*
 * Rate Later handler: marks the rating prompt as answered under "WeloverLwpRate" with "isFirstt"
 * false, commits, then closes both the dialog and the start screen.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class RateLaterClick implements android.view.View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateLaterClick(StartActivity startActivity, Dialog dialog) {
        activity = startActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).edit();
        editor.putInt("WeloverLwpRate", 1);
        editor.putBoolean("isFirstt", false);
        // Commits before finishing, so both flags are written before the activity goes away.
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}

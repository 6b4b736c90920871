/*
 * Opens the options settings screen over the start screen when its button is clicked; the start
 * screen is not finished and stays underneath.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Intent;
import android.view.View;

class OptionsOpenClick implements android.view.View.OnClickListener {
    final StartActivity activity;

    OptionsOpenClick(StartActivity startActivity) {
        activity = startActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, OptionsSettings.class);
        activity.startActivity(intent);
    }
}

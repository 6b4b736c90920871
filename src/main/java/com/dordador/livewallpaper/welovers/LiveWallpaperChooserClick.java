/*
 * Sends the user to set this app's live wallpaper by asking for the wallpaper service directly,
 * and falls back to the general live wallpaper chooser with a hint toast.
 */
package com.dordador.livewallpaper.welovers;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LiveWallpaperChooserClick implements android.view.View.OnClickListener {
    final StartActivity activity;

    LiveWallpaperChooserClick(StartActivity startActivity) {
        activity = startActivity;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(activity, ServiceWallpaper.class));
            activity.startActivity(intent);
        } catch (Exception exception) {
            Intent intent1 = new Intent();
            intent1.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            activity.startActivity(intent1);
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.choose_app_name), Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Builds a centered Theme_Panel dialog from the custome_dialog layout. It starts the loading
 * image's background animation whenever the window focus changes.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends Dialog
{
    public LoadingDialog(Context context, int theme)
    {
        super(context, theme);
    }

    // Creates the custom progress dialog
    public static LoadingDialog createDialog(Context context, String title, String message)
    {
        LoadingDialog dialog;

        // Both branches create the same Theme_Panel dialog, so title and message have no effect on
        // the result.
        if (title.length() != 0 && title != null)
        {
            dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        }
        else
        {
            dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        }

        dialog.setContentView(R.layout.custome_dialog);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        ImageView loading_hour_glass = (ImageView) findViewById(R.id.loadingImageView);
        // The cast requires the image background to be an AnimationDrawable, and start runs on
        // both gaining and losing focus.
        AnimationDrawable animationhourglass = (AnimationDrawable) loading_hour_glass.getBackground();
        animationhourglass.start();
    }


}

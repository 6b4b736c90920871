/*
 * Confirms the color dialog. It copies the three seek-bar values into ChoosePhoto's static color
 * fields, applies the heart mask to the activity's frame bitmap, and then closes the dialog.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.view.View;

class DoneClickListener  implements View.OnClickListener
{
    final ColorDialogClickListener clickOwner;

    private final Dialog dialog;

    DoneClickListener(ColorDialogClickListener owner, Dialog dialog)
    {
        this.dialog = dialog;
        clickOwner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // The bars are read again so the mask uses their current values even when no progress
        // change was reported.
        ChoosePhoto.red = clickOwner.photoActivity.redSeekBar.getProgress();
        ChoosePhoto.green = clickOwner.photoActivity.greenSeekBar.getProgress();
        ChoosePhoto.blue = clickOwner.photoActivity.blueSeekBar.getProgress();
        clickOwner.photoActivity.applyMask(clickOwner.photoActivity.frameBitmap, R.drawable.heartmask);
        dialog.cancel();
    }
}

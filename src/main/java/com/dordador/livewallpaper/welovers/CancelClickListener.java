/*
 * Dismisses the color dialog built by ColorDialogClickListener without applying the mask.
 * ChoosePhoto's static color fields keep whatever values the seek bars last reported.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final ColorDialogClickListener clickOwner;

    private final Dialog dialog;

    CancelClickListener(ColorDialogClickListener owner, Dialog dialog)
    {
        this.dialog = dialog;
        clickOwner = owner;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
    }
}

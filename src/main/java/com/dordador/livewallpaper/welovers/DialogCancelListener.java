/*
 * Cancel button handler for a dialog opened by the message-size click listener: it only cancels
 * the dialog it was given, leaving any stored size untouched.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements android.view.View.OnClickListener {
    final MessageSizeClickListener owner;
    private final Dialog dialog;

    DialogCancelListener(MessageSizeClickListener messageSizeClickListener, Dialog dialog) {
        owner = messageSizeClickListener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}

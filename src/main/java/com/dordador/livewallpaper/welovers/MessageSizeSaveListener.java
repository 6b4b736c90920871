/*
 * Save button for the message size dialog: closes the dialog, then writes the size held in the
 * options screen so the engine's preference listener rebuilds the text.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class MessageSizeSaveListener implements View.OnClickListener {
    final MessageSizeClickListener owner;
    private final Dialog dialog;

    MessageSizeSaveListener(MessageSizeClickListener messageSizeClickListener, Dialog dialog) {
        owner = messageSizeClickListener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Cancelling before the write is harmless, because the size lives in the options screen,
        // not in the dialog.
        dialog.cancel();
        SharedPreferences.Editor edit = owner.settings.getSharedPreferences(StartActivity.packageName,
                Context.MODE_PRIVATE).edit();
        // Stores the settings field messageSize under "Message_Size"; the engine reads it
        // back with 45 as the default.
        edit.putInt("Message_Size", owner.settings.messageSize);
        edit.commit();
    }
}

/*
 * Opens a full-height color dialog, but only when ChoosePhoto already holds a selected bitmap. It
 * stores the dialog's preview image and three seek bars in fields of the activity, so
 * ColorSeekListener and DoneClickListener reach the bars through the activity. Done and Cancel get
 * their listeners before the dialog is shown.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class ColorDialogClickListener implements View.OnClickListener
{
    final ChoosePhoto photoActivity;

    ColorDialogClickListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void onClick(View v)
    {
        if (photoActivity.selectedBitmap != null)
        {
            final Dialog dialog = new Dialog(photoActivity, R.style.FullHeightDialog);

            dialog.setTitle("");
            dialog.setContentView(R.layout.addphotocolor);

            // These fields are reassigned on each opening, so the activity refers to the views of
            // the most recently built dialog.
            photoActivity.selectedImage = (ImageView) dialog.findViewById(R.id.image_selected);
            photoActivity.selectedImage.setImageBitmap(BitmapFactory.decodeResource(photoActivity.getResources(), R.drawable.heartframe));

            TextView done = (TextView) dialog.findViewById(R.id.done);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

            photoActivity.redSeekBar = (SeekBar) dialog.findViewById(R.id.redSeek);
            photoActivity.greenSeekBar = (SeekBar) dialog.findViewById(R.id.greenSeek);
            photoActivity.blueSeekBar = (SeekBar) dialog.findViewById(R.id.blueSeek);
            // Each opening resets all three channels to 10. seekListener is attached only
            // afterwards, so these calls do not update ChoosePhoto's static color fields until a
            // bar is moved or Done is pressed.
            photoActivity.redSeekBar.setProgress(10);
            photoActivity.greenSeekBar.setProgress(10);
            photoActivity.blueSeekBar.setProgress(10);
            photoActivity.redSeekBar.setOnSeekBarChangeListener(photoActivity.seekListener);
            photoActivity.greenSeekBar.setOnSeekBarChangeListener(photoActivity.seekListener);
            photoActivity.blueSeekBar.setOnSeekBarChangeListener(photoActivity.seekListener);

            done.setOnClickListener(new DoneClickListener(this,dialog));
            cancel.setOnClickListener(new CancelClickListener(this,dialog));
            dialog.show();
        }
    }
}

package com.dordador.livewallpaper.welovers;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class CameraClickListener implements View.OnClickListener
{
    final ChoosePhoto photoActivity;

    CameraClickListener(ChoosePhoto photo)
    {
        photoActivity = photo;
    }

    @Override
    public void onClick(View v)
    {
        // The previous path is cleared first, even when no camera app is found or the file cannot
        // be created.
        ChoosePhoto.imagePath = "";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(photoActivity.getPackageManager()) != null)
        {
            // Create the File where the photo should go
            File photoFile = null;
            try
            {
                photoFile = photoActivity.createImageFile();
            }
            catch (IOException ex)
            {
                // Error occurred while creating the File: the camera is not started
                Toast.makeText(photoActivity, "Could not create the photo file...", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null)
            {
                // With this output URI the camera writes the full photo to the file rather than
                // returning a small image in the result.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                // Request code 1 marks the camera result.
                photoActivity.startActivityForResult(cameraIntent, 1);
            }
        }
    }
}

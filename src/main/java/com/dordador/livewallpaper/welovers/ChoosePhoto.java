/*
 * Builds one of the wallpaper's two tag images from a camera photo. The camera writes to a
 * temporary file whose path is held in the static imagePath. The result arrives in
 * onActivityResult, which either loads the photo through LoadPhotoTask or, after the crop screen,
 * shows the crop. The application's photo bitmap is the working image, and both the crop and
 * applyMask replace it. The frame colour lives in the static red, green and blue fields, and
 * saveTag finally stores the tag under image1 or image2 and raises the wallpaper's matching flag.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;

/**
 * Makes one of the wallpaper's two photo tags: a camera photo, cropped, cut to a heart in a
 * coloured frame, hung under the tag drawable.
 */
public class ChoosePhoto extends Activity {
    // Where the camera writes the photo.
    static String imagePath = "";
    // The heart frame's colour.
    static int red;
    static int green;
    static int blue;
    // "Heart1" or "Heart2": which tag this screen makes.
    static String selectedName;
    Bitmap selectedBitmap;
    Bitmap frameBitmap;
    InterstitialAd interstitial;
    AdView adView;
    ImageView selectedImage;
    SeekBar redSeekBar;
    SeekBar greenSeekBar;
    SeekBar blueSeekBar;
    ColorSeekListener seekListener;
    int maxWidth;
    int maxHeight;
    AppCstVar photoHolder;
    LoadingDialog loadingDialog;
    private ImageView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_photo);
        // It is static, so saveTag reads the value from the latest launch of this screen.
        selectedName = getIntent().getStringExtra("selectedName");
        photoHolder = (AppCstVar) getApplication();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        maxWidth = metrics.widthPixels;
        maxHeight = metrics.heightPixels;
        previewView = (ImageView) findViewById(R.id.preview);
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new PhotoAdLoadedListener(this));
        adView.loadAd();
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new InterstitialCloseListener(this));
        interstitial.loadAd();
        seekListener = new ColorSeekListener(this);
        findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.color).setOnClickListener(new ColorDialogClickListener(this));
        findViewById(R.id.apply).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
    }

    void resetAd() {
        interstitial.loadAd();
    }

    File createImageFile() throws IOException {
        // Each call makes a new uniquely named file in the app's external pictures folder and
        // records it in imagePath, so only the latest photo's path is kept.
        File file = File.createTempFile("photo", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        imagePath = file.getAbsolutePath();
        return file;
    }

    /**
     * The heart frame in the chosen colour, shown in the colour dialog.
     */
    void updatePreview() {
        Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.heartframe);
        frameBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps each frame pixel's alpha and replaces its colour, so the whole frame takes
        // one flat colour. For example, 200,0,0 turns every visible pixel red.
        paint.setColorFilter(new PorterDuffColorFilter(Color.rgb(red, green, blue), PorterDuff.Mode.SRC_IN));
        new Canvas(frameBitmap).drawBitmap(frame, 0, 0, paint);
        selectedImage.setImageBitmap(frameBitmap);
    }

    /**
     * Cuts the photo to the mask's shape and lays the frame, when one was coloured, over it.
     */
    void applyMask(Bitmap frame, int maskId) {
        Bitmap photo = photoHolder.getPhotoBitmap();
        int width = photo.getWidth();
        int height = photo.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        Paint paint = new Paint();
        // DST_IN keeps the photo only where the mask is opaque, scaling the photo's alpha by the
        // mask's, so everything outside the shape becomes transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        Bitmap mask = BitmapFactory.decodeResource(getResources(), maskId);
        // The mask is stretched to the photo's size, so a non-square photo gives a stretched
        // shape.
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, width, height, true), 0, 0, paint);
        // The frame is drawn after the mask so the cut does not remove it.
        if (frame != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(frame, width, height, true), 0, 0, null);
        }
        // The result replaces the working photo, so a second call cuts the already cut image
        // again.
        photoHolder.setPhotoBitmap(result);
        previewView.setImageBitmap(result);
    }

    /**
     * Stores the finished tag for the wallpaper, which hangs it when next shown.
     */
    void saveTag(Bitmap bitmap) {
        // Only Heart1, in any letter case, selects image1; every other name, Heart2 included, goes
        // to image2.
        boolean first = selectedName.equalsIgnoreCase("Heart1");
        // commit() writes synchronously on the calling thread.
        getSharedPreferences(StartActivity.packageName, MODE_PRIVATE).edit()
                .putString(first ? "image1" : "image2", ChooseCropActivity.encodeBitmap(bitmap)).commit();
        // The static flag tells a running wallpaper that the key now exists, because its onCreate
        // checks for keys only at start.
        if (first) {
            ServiceWallpaper.image1Visible = true;
        } else {
            ServiceWallpaper.image2Visible = true;
        }
    }

    /**
     * 1: the camera wrote the photo, so load it; 3: the crop is done, so show it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop returns without touching the held photo.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            new LoadPhotoTask(this).execute();
        } else if (requestCode == 3) {
            // CropImageTask already replaced the application's photo with the crop, so here it is
            // only displayed.
            previewView.setImageBitmap(photoHolder.getPhotoBitmap());
        }
    }
}

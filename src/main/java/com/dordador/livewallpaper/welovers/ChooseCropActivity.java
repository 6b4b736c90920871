/*
 * Crop screen for the tag photo: it shows the application's photo bitmap in a CropImageView and
 * wires the rotate, crop and close buttons to listeners. CropImageTask works directly on this
 * activity's fields. It writes croppedBitmap and progressDialog and uses wallpaperStore and
 * prefsEditor, so onCreate must have run before a crop starts. The static helpers are shared with
 * FgCropActivity and the wallpaper service.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import com.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;

/**
 * Crops the photo that the photo screen loaded.
 */
public class ChooseCropActivity extends Activity {
    AdView adView;
    CropImageView cropView;
    Bitmap croppedBitmap;
    AppCstVar wallpaperStore;
    SharedPreferences.Editor prefsEditor;
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        wallpaperStore = (AppCstVar) getApplication();
        prefsEditor = getSharedPreferences(StartActivity.packageName, MODE_PRIVATE).edit();
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new CropAdLoadedListener(this));
        adView.loadAd();
        cropView = (CropImageView) findViewById(R.id.cropView);
        // The photo is read once, at creation, and a later change to it is not picked up.
        cropView.setImageBitmap(wallpaperStore.getPhotoBitmap());
        findViewById(R.id.rotate).setOnClickListener(new CropRotateClick(this));
        findViewById(R.id.crop).setOnClickListener(new CropStartClick(this));
        findViewById(R.id.close).setOnClickListener(new ChooseCropFinishListener(this));
    }

    /**
     * Scales the bitmap to fit within width by height, keeping its shape.
     */
    static Bitmap resizeBitmap(Bitmap bitmap, int height, int width) {
        // The smaller ratio wins so both sides fit: 2000x1000 into 1080 wide by 1920 high gives
        // 0.54 and 1080x540. The parameters come height first, then width.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Each side is at least 1 pixel, since createScaledBitmap rejects a zero size.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /**
     * The bitmap as Base64 PNG, the form in which images are stored in the preference file.
     */
    static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // DEFAULT inserts line breaks; readers decode with Base64.DEFAULT, as
        // ServiceWallpaper.loadStored does.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}

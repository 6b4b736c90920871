/*
 * Crop screen for the background picker, with the same layout and buttons as ChooseCropActivity
 * but showing the application's foreground bitmap. Its fields mirror the other crop screen's. The
 * two helpers delegate to ChooseCropActivity's static versions, so both crop screens scale and
 * encode the same way.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.edmodo.cropper.CropImageView;

/**
 * Crops the background chosen in the picker.
 */
public class FgCropActivity extends Activity {
    AdView adContainer;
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
        adContainer = (AdView) findViewById(R.id.adView);
        adContainer.setAdListener(new FgCropAdLoadedListener(this));
        adContainer.loadAd();
        cropView = (CropImageView) findViewById(R.id.cropView);
        // The foreground is read once here, and later changes to it are not shown.
        cropView.setImageBitmap(wallpaperStore.getForegroundBitmap());
        findViewById(R.id.rotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.crop).setOnClickListener(new FgCropStartListener(this));
        findViewById(R.id.close).setOnClickListener(new FgCropCloseListener(this));
    }

    /**
     * This keeps the height-then-width argument order of the static version.
     */
    Bitmap resizeBitmap(Bitmap bitmap, int height, int width) {
        return ChooseCropActivity.resizeBitmap(bitmap, height, width);
    }

    static String encodeBitmap(Bitmap bitmap) {
        return ChooseCropActivity.encodeBitmap(bitmap);
    }
}

/*
 * Background picker made of a grid built from the thumbnails array, a preview, a crop button that
 * starts FgCropActivity with request code 2, and Apply. Apply shows the interstitial if it has
 * loaded. Otherwise it calls FgWallpaperAdClosedListener.onAdClosed itself, so the same
 * continuation runs with or without an ad. The chosen image travels through the application's
 * foreground bitmap, which the crop screen, prepareImage and SaveImageTask read or replace.
 */
package com.dordador.livewallpaper.welovers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The background picker: a grid of backgrounds, a preview of the chosen one, a crop, and Apply,
 * which makes it the wallpaper's own background.
 */
public class FgWallpaperPhoto extends Activity {
    final int[] thumbnails = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};
    ImageView previewView;
    Bitmap previewBitmap;
    int width;
    int height;
    AppCstVar wallpaperHolder;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fg_wallpaper);
        wallpaperHolder = (AppCstVar) getApplication();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size in pixels: the exact size prepareImage stretches the foreground to.
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        previewView = (ImageView) findViewById(R.id.preview);
        // One item a thumbnail, in the same order, so a grid position indexes thumbnails.
        List<Map<String, Integer>> items = new ArrayList<Map<String, Integer>>();
        for (int thumbnail : thumbnails) {
            items.add(Collections.singletonMap("image", thumbnail));
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        // SimpleAdapter binds each map's image value, a drawable id, to the thumbnail ImageView in
        // every cell.
        grid.setAdapter(new SimpleAdapter(this, items, R.layout.thumbnail, new String[]{"image"},
                new int[]{R.id.thumbnail}));
        grid.setOnItemClickListener(new WallpaperItemClickListener(this));
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new FgWallpaperAdClosedListener(this));
        interstitial.loadAd();
        findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(FgWallpaperPhoto.this, FgCropActivity.class), 2);
            }
        });
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    // Without a loaded ad, the closed handler is called directly on a fresh
                    // listener so Apply still proceeds.
                    new FgWallpaperAdClosedListener(FgWallpaperPhoto.this).onAdClosed();
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The chosen background, scaled to the screen, becomes the holder's foreground; nothing when
     * none is chosen.
     */
    void prepareImage() {
        Bitmap foreground = wallpaperHolder.getForegroundBitmap();
        if (foreground != null) {
            // The image is stretched to exactly the screen size, ignoring aspect ratio: an 800x600
            // image on a 1080x1920 screen becomes 1080x1920.
            wallpaperHolder.setForegroundBitmap(Bitmap.createScaledBitmap(foreground, width, height, true));
        }
    }

    /**
     * The crop screen made the crop the foreground: preview it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result, not only the crop's code 2, refreshes the
        // preview.
        if (resultCode == RESULT_OK) {
            previewBitmap = wallpaperHolder.getForegroundBitmap();
            previewView.setImageBitmap(previewBitmap);
        }
    }
}

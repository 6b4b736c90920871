/*
 * Live wallpaper service holding the state that its WallpaperEngine draws. Static flags record
 * which of image_bg, image1 and image2 exist in the preference file. onCreate seeds them from key
 * presence, and the editing screens set them after saving. Stored images are Base64 PNG strings
 * decoded through loadStored and decodeStream, optionally bounded by the static screen size.
 * Loader threads are started through the three start methods, and the handler posts to the main
 * looper.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The live wallpaper. Its engine draws what this service holds: the background, the two hung
 * images, the message and the hearts.
 */
public class ServiceWallpaper extends WallpaperService {
    static int screenWidth;
    static int screenHeight;
    // Whether an own background, image 1 and image 2 are stored; set again by whoever stores one.
    static boolean ownImageVisible;
    static boolean image1Visible;
    static boolean image2Visible;

    final Handler handler = new Handler(Looper.getMainLooper());
    AppCstVar appConstants;
    Snowfall snowfall;
    Paint shadowPaint;
    Paint textPaint;
    // The default background, R.drawable.i0.
    Bitmap defaultBackground;
    Bitmap ownImageBitmap;
    Bitmap image1Bitmap;
    Bitmap image2Bitmap;
    // The first image's angle, bound and step, then the second's.
    int image1Angle;
    int image1MaxAngle = 10;
    int image1Step = 1;
    int image2Angle;
    int image2MaxAngle = 8;
    int image2Step = -1;
    int ownImageCounter;
    int image1Counter;
    int image2Counter;
    boolean messageEnabled;
    boolean heartsEnabled;
    int textSizeValue;
    int textColor;
    int shadowColor;
    String text;
    Matrix shaderMatrix;
    Typeface typeface;

    /**
     * Scales by the display density of resources: 10 dp at density 2.0 gives 20 px, and the cast
     * truncates any fraction.
     */
    static int dpToPx(Context context, Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences(StartActivity.packageName, MODE_PRIVATE);
        // Only presence is checked here; the bitmaps themselves are decoded later through the load
        // methods.
        ownImageVisible = prefs.contains("image_bg");
        image1Visible = prefs.contains("image1");
        image2Visible = prefs.contains("image2");
    }

    @Override
    public Engine onCreateEngine() {
        // Every engine receives this service, so all engines share its fields.
        return new WallpaperEngine(this);
    }

    /**
     * Decodes the stream, scaled down to fit width by height; sizes of 0 mean no bound.
     */
    Bitmap decodeStream(InputStream stream, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        // A null decode or a missing bound returns the bitmap unchanged, and an image that already
        // fits is never enlarged.
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        // For example, a 2160x3840 image bounded by 1080 by 1920 scales by 0.5 to 1080x1920.
        return ChooseCropActivity.resizeBitmap(bitmap, height, width);
    }

    /**
     * The message, centred at three quarters of the height, in the text gradient.
     */
    void drawText(Canvas canvas) {
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSizeValue);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // textPaint must already carry a shader, since getShader() returns null otherwise; the
        // matrix positions the gradient.
        textPaint.getShader().setLocalMatrix(shaderMatrix);
        // The y value is the text baseline, which is 1440 on a 1920-high canvas.
        canvas.drawText(text, canvas.getWidth() / 2f, canvas.getHeight() * 3 / 4f, textPaint);
    }

    /**
     * The own background once one is loaded, else the default one.
     */
    Bitmap loadBackImage() {
        return ownImageBitmap != null ? ownImageBitmap : defaultBackground;
    }

    void updateScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Both fields are static and stay 0 until this runs, which leaves loadImage1 and
        // loadImage2 unbounded until then.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    void startBackgroundBitmapLoader() {
        new BackgroundBitmapLoader(this).start();
    }

    void startFirstImageLoader() {
        new FirstImageLoader(this).start();
    }

    void startSecondImageLoader() {
        new SecondImageLoader(this).start();
    }

    /**
     * Decodes the stored own background and hands it to the application, so the next frame draws it.
     */
    Bitmap loadOwnImage(int width, int height) {
        Bitmap bitmap = loadStored("image_bg", width, height);
        if (bitmap != null) {
            // appConstants must be set whenever a stored background exists.
            appConstants.setBackgroundBitmap(bitmap);
        }
        return bitmap;
    }

    Bitmap loadImage1() {
        return loadStored("image1", screenWidth, screenHeight);
    }

    Bitmap loadImage2() {
        return loadStored("image2", screenWidth, screenHeight);
    }

    /**
     * A bitmap stored by ChooseCropActivity.encodeBitmap, or null when none is stored.
     */
    private Bitmap loadStored(String key, int width, int height) {
        // Every call rereads the file, so a freshly committed image is found without restarting
        // the service.
        String encoded = getSharedPreferences(StartActivity.packageName, MODE_PRIVATE).getString(key, null);
        if (encoded == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on a malformed string.
        return decodeStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)), width, height);
    }
}

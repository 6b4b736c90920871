/*
 * Renders the live wallpaper frame by frame: a stretched background, two images swinging about the
 * top centre, optional message text and snowfall. draw paints one frame and, while the engine is
 * visible, posts DrawLoop on the service handler 18 ms later, which calls draw again, so
 * visibility starts and stops the loop. Settings arrive through a listener on the app's shared
 * preferences that refreshes the switches and rebuilds the text paint. Most state, including
 * bitmaps, angles, paints and screen size, lives on the service and is shared with the loader
 * threads and the settings screens.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

class WallpaperEngine extends WallpaperService.Engine
        implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    final ServiceWallpaper service;
    /**
     * A single DrawLoop instance, so removeCallbacks in draw can clear the one pending post before
     * adding the next.
     */
    private final Runnable drawLoop = new DrawLoop(this);
    private SharedPreferences prefs = null;
    /**
     * Last visibility reported by the framework; draw reschedules itself only while this is true.
     */
    private boolean visible;

    WallpaperEngine(ServiceWallpaper serviceWallpaper) {
        serviceWallpaper.super();
        service = serviceWallpaper;
        service.defaultBackground = service.decodeStream(service.getResources().openRawResource(R.drawable.i0),
                ServiceWallpaper.screenWidth, ServiceWallpaper.screenHeight);
        DisplayMetrics displaymetrics = serviceWallpaper.getApplicationContext().getResources().getDisplayMetrics();
        serviceWallpaper.screenWidth = displaymetrics.widthPixels;
        serviceWallpaper.screenHeight = displaymetrics.heightPixels;
        // The application context must be an AppCstVar or this cast throws; it holds the cached
        // background bitmap.
        serviceWallpaper.appConstants = (AppCstVar) serviceWallpaper.getApplicationContext();
        Resources resources = serviceWallpaper.getResources();
        // Flake size bounds are dpToPx of 3 and 6; Snowfall needs the second to be larger than the
        // first.
        serviceWallpaper.snowfall = new Snowfall(ServiceWallpaper.dpToPx(serviceWallpaper, resources,
                3), ServiceWallpaper.dpToPx(serviceWallpaper, resources, 6), serviceWallpaper);
        prefs = serviceWallpaper.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
        // Registers this engine so every commit made by the settings screens' listeners calls
        // onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        serviceWallpaper.shadowPaint = new Paint();
        serviceWallpaper.shadowPaint.setAntiAlias(true);
        serviceWallpaper.shadowPaint.setFilterBitmap(true);
        serviceWallpaper.shadowPaint.setDither(true);
        // A null key loads both switches and every text setting once, before any frame is drawn.
        onSharedPreferenceChanged(prefs, null);
    }

    void draw() {
        Canvas canvas = null;
        SurfaceHolder surfaceholder = getSurfaceHolder();
        try {
            // lockCanvas can return null when the surface is not ready; the frame is then skipped,
            // but the loop is still rescheduled below.
            canvas = surfaceholder.lockCanvas(null);
            if (canvas != null) {
                synchronized (surfaceholder) {
                    if (service.appConstants.getBackgroundBitmap() != null) {
                        try {
                            // The whole bitmap is scaled into the full canvas, so its proportions
                            // follow the screen, not the image.
                            canvas.drawBitmap(service.appConstants.getBackgroundBitmap(),
                                    new Rect(0, 0, service.appConstants.getBackgroundBitmap().getWidth(),
                                            service.appConstants.getBackgroundBitmap().getHeight()),
                                    new Rect(0, 0, canvas.getWidth(),
                                            canvas.getHeight()), service.shadowPaint);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        // With no cached background, this frame loads one instead of drawing it;
                        // it appears from the next frame on.
                        service.appConstants.setBackgroundBitmap(service.loadBackImage());
                    }
                    // Swings one degree per frame between -image1MaxAngle and image1MaxAngle. For
                    // example, with image1MaxAngle 10 the angle runs 0 to 10, down to -10, and back
                    // again.
                    if (service.image1Bitmap != null) {
                        if (service.image1Angle >= service.image1MaxAngle) {
                            service.image1Step = -1;
                        } else if (service.image1Angle <= -service.image1MaxAngle) {
                            service.image1Step = 1;
                        }
                        service.image1Angle = service.image1Angle + service.image1Step;
                        Matrix matrix = new Matrix();
                        // Moves the image left by half its width so its top centre sits at the
                        // origin, rotates about that point, then moves it to the canvas's
                        // horizontal centre. For a 200 px image on a 1080 px canvas, the pivot
                        // ends at x 540, y 0.
                        matrix.postTranslate(-service.image1Bitmap.getWidth() / 2, 0.0f);
                        matrix.postRotate(service.image1Angle);
                        matrix.postTranslate(canvas.getWidth() / 2, 0.0f);
                        canvas.drawBitmap(service.image1Bitmap, matrix, null);
                    }
                    // The same swing for the second image, bounded by image2MaxAngle, with
                    // image2Step as the direction.
                    if (service.image2Bitmap != null) {
                        if (service.image2Angle >= service.image2MaxAngle) {
                            service.image2Step = -1;
                        } else if (service.image2Angle <= -service.image2MaxAngle) {
                            service.image2Step = 1;
                        }
                        service.image2Angle = service.image2Angle + service.image2Step;
                        Matrix matrix1 = new Matrix();
                        matrix1.postTranslate(-service.image2Bitmap.getWidth() / 2, 0.0f);
                        matrix1.postRotate(service.image2Angle);
                        // The second image hangs 10 px lower than the first.
                        matrix1.postTranslate(canvas.getWidth() / 2, 10f);
                        canvas.drawBitmap(service.image2Bitmap, matrix1, null);
                    }
                    // messageEnabled gates the message text and heartsEnabled gates the snowfall;
                    // onSharedPreferenceChanged shows which key feeds each.
                    if (service.messageEnabled) {
                        service.drawText(canvas);
                    }
                    if (service.heartsEnabled && service.snowfall != null) {
                        service.snowfall.draw(canvas);
                    }
                }
            }
        } finally {
            // Unlocking in finally posts whatever was drawn even if drawing throws; a failed post
            // is only logged.
            if (canvas != null) {
                try {
                    surfaceholder.unlockCanvasAndPost(canvas);
                } catch (Throwable throwable) {
                    Log.e("draw", "unlockCanvasAndPost", throwable);
                }
            }
        }
        // Removing first keeps at most one pending frame, so calls from onSurfaceChanged or
        // onVisibilityChanged do not stack extra loops; 18 ms gives roughly 55 frames per second.
        service.handler.removeCallbacks(drawLoop);
        if (visible) {
            service.handler.postDelayed(drawLoop, 18L);
        }
    }

    public void onCreate(SurfaceHolder surfaceholder) {
        super.onCreate(surfaceholder);
        // Touch events are enabled, but onTouchEvent only passes them to the base class.
        setTouchEventsEnabled(true);
    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
            int yPixelOffset) {
    }

    /**
     * A null key reloads both switches; otherwise only the switch named by the key changes. The
     * holiday-enable key feeds messageEnabled, and "flakes_enable" feeds heartsEnabled.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String key) {
        Resources resources = service.getResources();
        if (key == null) {
            service.messageEnabled = sharedpreferences.getBoolean(resources.getString(R.string.preferences_holiday_enable_key),
                    Boolean.valueOf(resources.getString(R.string.preferences_holiday_enable_default)));
            service.heartsEnabled = sharedpreferences.getBoolean("flakes_enable", true);
        } else if (key.equals(resources.getString(R.string.preferences_holiday_enable_key))) {
            service.messageEnabled = sharedpreferences.getBoolean(key,
                    Boolean.valueOf(resources.getString(R.string.preferences_holiday_enable_default)));
        } else if (key.equals("flakes_enable")) {
            service.heartsEnabled = sharedpreferences.getBoolean(key, true);
        }
        // Every call, whatever the key, rereads size, colours and text and rebuilds the paint, so
        // any committed change shows on the next frame.
        service.textSizeValue = sharedpreferences.getInt("Message_Size", 45);
        service.textColor = sharedpreferences.getInt("color_Text", Color.RED);
        service.shadowColor = sharedpreferences.getInt("scolor_Text", Color.GREEN);
        service.text = sharedpreferences.getString("preflovetext", service.getString(R.string.text_newyear));
        service.shaderMatrix = new Matrix();
        // The font asset is loaded anew on each preference change.
        service.typeface = Typeface.createFromAsset(service.getAssets(), "ubun.ttf");
        service.textPaint = new Paint();
        service.textPaint.setColor(Color.GRAY);
        service.textPaint.setFakeBoldText(true);
        service.textPaint.setAntiAlias(true);
        // Text colour fills 0 to 60 percent of a 200 px span and blends to the shadow colour at
        // 200 px; MIRROR then reflects it, so 0 to 120 px is solid, 120 to 200 blends out, 200 to
        // 280 blends back and the pattern repeats every 400 px.
        int[] colors = {service.textColor, service.textColor, service.textColor, service.shadowColor};
        LinearGradient lineargradient = new LinearGradient(0.0f, 0.0f, 200.0f, 0.0f,
                colors, new float[]{0.0f, 0.3f, 0.6f, 1.0f}, Shader.TileMode.MIRROR);
        service.textPaint.setShader(lineargradient);
    }

    public void onSurfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceholder, format, width, height);
        // These static fields are what DrawLoop passes to Snowfall and what the own-image loader
        // uses for bitmap size.
        ServiceWallpaper.screenWidth = width;
        ServiceWallpaper.screenHeight = height;
        // Draws at once so the new size shows without waiting; this also restarts the loop if the
        // engine is visible.
        draw();
    }

    public void onSurfaceCreated(SurfaceHolder surfaceholder) {
        super.onSurfaceCreated(surfaceholder);
    }

    public void onSurfaceDestroyed(SurfaceHolder surfaceholder) {
        super.onSurfaceDestroyed(surfaceholder);
        // Clearing visible and the pending post stops the loop, so draw does not reschedule onto a
        // destroyed surface.
        visible = false;
        service.handler.removeCallbacks(drawLoop);
    }

    public void onTouchEvent(MotionEvent motionevent) {
        super.onTouchEvent(motionevent);
    }

    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            // Each time the wallpaper becomes visible, enabled images are reloaded on new threads
            // and their counters incremented; the first frame draws whatever bitmaps are already
            // set.
            if (ServiceWallpaper.ownImageVisible) {
                service.ownImageCounter++;
                service.startBackgroundBitmapLoader();
            }
            if (ServiceWallpaper.image1Visible) {
                service.image1Counter++;
                service.startFirstImageLoader();
            }
            if (ServiceWallpaper.image2Visible) {
                service.image2Counter++;
                service.startSecondImageLoader();
            }
            // Starts the loop, since visible is now true.
            draw();
        } else {
            // Hiding only drops the pending frame; bitmaps and angles stay, so the swing resumes
            // where it stopped.
            service.handler.removeCallbacks(drawLoop);
        }
    }
}

/*
 * Static bitmap helpers with no state: bounded decoding of a file, stacking two images vertically
 * on one canvas, and decoding a resource to an exact size.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.File;

final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Decodes the file at the largest power-of-two reduction that still covers maxWidth by
     * maxHeight, so a camera photo does not fill the memory.
     */
    static Bitmap decodeFile(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, so the loop can pick a sample size
        // before any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still covers both bounds. For a 4000x3000
        // file with bounds 1000 by 700 it stops at 4, giving 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Top above bottom, both centred: the tag hangs above the photo.
     */
    static Bitmap stackBitmaps(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        // The canvas is as wide as the wider input and as tall as both together. A 100x40 top over
        // a 200x300 bottom makes 200x340, with the top drawn at x 50.
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, (width - top.getWidth()) / 2, 0, null);
        canvas.drawBitmap(bottom, (width - bottom.getWidth()) / 2, top.getHeight(), null);
        return result;
    }

    static Bitmap decodeResourceScaled(Context context, int resId, int width, int height) {
        // Stretches to exactly width by height, ignoring the resource's aspect ratio.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), resId), width, height, true);
    }
}

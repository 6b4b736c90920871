/*
 * Holds a fixed set of flakes in a width-by-height area, creating them on the first resize and
 * moving them on each later one, then draws them as ovals in the stored flake colour. The engine's
 * DrawLoop calls setSize once per frame before draw, so setSize acts as both the resize and the
 * animation tick.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Snowfall {
    Context context;
    int speed;
    // Flakes
    private List<Flake> flakes;
    private int flakeCount;
    private int maxSize;
    private int minSize;
    /**
     * Counts the flakes made by spawnFlakes; zero means none have been spawned yet, which setSize
     * uses to spawn only once.
     */
    private int index;

    // Size
    int width;
    int height;

    // Movement in pixels / update
    int drift;

    public Snowfall(int minSize, int maxSize, Context context) {
        this.flakes = new ArrayList<>();
        this.index = 0;
        this.width = 1100;
        this.height = 800;
        this.flakeCount = 200;
        this.speed = 4;
        this.drift = 0;

        this.minSize = minSize;
        this.maxSize = maxSize;
        this.context = context;

    }

    private void spawnFlakes() {
        if (this.flakes == null) {
            this.flakes = new ArrayList<>();
        }

        this.flakes.clear();
        this.index = 0;

        while (this.index < this.flakeCount) {
            Random random = new Random();
            Flake flake = new Flake(this);
            flake.x = random.nextInt(this.width);
            flake.y = random.nextInt(this.height);
            flake.angleDegrees = -Math.PI + (Math.PI * Math.random());
            flake.alpha = random.nextInt(20) + 90;
            // maxSize must exceed minSize or nextInt throws; with minSize 3 and maxSize 6 each
            // side is 3, 4 or 5.
            flake.width = this.minSize + random.nextInt(this.maxSize - this.minSize);
            flake.height = this.minSize + random.nextInt(this.maxSize - this.minSize);
            this.flakes.add(flake);
            this.index++;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (this.index == 0) {
            this.spawnFlakes();
        }

        if (this.flakes == null)
            return;

        for (Flake flake : this.flakes) {
            flake.update();
        }
    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // The colour is reread on every draw so a newly picked colour shows on the next frame;
        // setAlpha then overrides that colour's own alpha for each flake.
        paint.setColor(PreferenceHelper.getIntValue(context, "flakes_color"));

        if(this.flakes == null)
            return;

        for (Flake flake : this.flakes) {
            paint.setAlpha(flake.alpha);

            int halfHeight = flake.height / 2;
            int halfWidth = flake.width / 2;

            canvas.drawOval(
                new RectF(
                    (int) flake.x - halfWidth,
                    (int) flake.y - halfHeight,
                    (int) flake.x + halfWidth,
                    (int) flake.y + halfHeight
                ), paint);
        }
    }

}

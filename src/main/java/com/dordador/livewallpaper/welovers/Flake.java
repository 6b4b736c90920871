/*
 * One particle of the snowfall, drifting sideways and falling on each update, then wrapping around
 * its owner's width and height.
 */
package com.dordador.livewallpaper.welovers;

class Flake {
    final Snowfall owner;
    double x;
    double y;
    double angleDegrees; // incline of the path, in degrees
    int alpha;
    int width;
    int height;
    double swayRadians; // current sway, in radians

    Flake(Snowfall snowfall) {
        owner = snowfall;
    }

    public void update() {
        owner.speed = PreferenceHelper.getIntValueOrDefault(this.owner.context, "Snow_Flakes_speed");
        swayRadians += Math.PI * (angleDegrees / 180);
        x -= Math.cos(swayRadians) + owner.drift;
        y += owner.speed;

        // loop
        if (y >= owner.height) {
            y = -5;
        }
        if (x >= owner.width) {
            x = 1;
        }
        if (x <= 0) {
            x = owner.width - 1;
        }
    }
}

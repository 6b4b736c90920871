/*
 * Two integer lookups in the shared preference file that differ only in the fallback returned when
 * the key is absent. A stored value, even 0, is always returned as is; the fallback applies only
 * to a missing key.
 */
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.graphics.Color;

/**
 * Reads whole numbers from the one preference file that the settings screens write.
 */
final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /**
     * A colour; white, where the flake picker opens, until one is stored.
     */
    static int getIntValue(Context context, String key) {
        return context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt(key, Color.WHITE);
    }

    /**
     * The flake speed; 4, the speed Snowfall starts with, until one is stored.
     */
    static int getIntValueOrDefault(Context context, String key) {
        return context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt(key, 4);
    }
}

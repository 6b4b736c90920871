// Stand-in for the ad service's banner (ads are not rebuilt here): an empty view whose loadAd
// reports loaded at once.
package com.dordador.livewallpaper.welovers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Without setAdListener first, this throws NullPointerException in this stub; the real banner
     * loads fine with no listener set.
     */
    public void loadAd() {
        listener.onAdLoaded();
    }
}

// Stand-in for the ad service's listener (ads are not rebuilt here): onAdLoaded() is called once an
// ad has loaded, onAdClosed() once a shown interstitial has closed.
package com.dordador.livewallpaper.welovers;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

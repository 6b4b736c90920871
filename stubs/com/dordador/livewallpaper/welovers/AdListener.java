// Stand-in for the ad service's listener (ads are not rebuilt here): a() is called once an ad has
// loaded, c() once a shown interstitial has closed.
package com.dordador.livewallpaper.welovers;

public class AdListener {
    public void a() {
    }

    public void c() {
    }
}

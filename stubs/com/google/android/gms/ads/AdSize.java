// Stand-in for AdMob's AdSize (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

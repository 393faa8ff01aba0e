// Stand-in for the ad SDK: an interstitial ad. It never loads an ad, so c() is always false and
// every screen takes its no-ad path.
package com.facebook.ads;

import android.content.Context;

public class j implements a {

    public j(Context context, String placementId) {
    }

    /** Load: the stand-in loads no ad. */
    public void a() {
    }

    /** Listener: never called, since no ad loads. */
    public void a(m listener) {
    }

    /** Destroy. */
    public void b() {
    }

    /** Is an ad loaded: never. */
    public boolean c() {
        return false;
    }

    /** Show: there is no ad to show. */
    public void d() {
    }
}

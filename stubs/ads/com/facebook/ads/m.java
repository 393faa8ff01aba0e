// Stand-in for the ad SDK: the interstitial's listener. The stand-in never calls it, since it
// loads no ad.
package com.facebook.ads;

public interface m {
    void a(a ad, c adError);

    void a(a ad);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}

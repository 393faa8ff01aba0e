// Stand-in for the ad SDK: an ad, as its listener's callbacks name it. No ad is ever loaded.
package com.facebook.ads;

public interface a {
}

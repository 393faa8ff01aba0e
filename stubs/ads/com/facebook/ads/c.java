// Stand-in for the ad SDK: an ad error, as its listener's error callback names it.
package com.facebook.ads;

public class c {
}

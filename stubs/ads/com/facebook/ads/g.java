// Stand-in for the ad SDK: a banner view. It loads no ad and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class g extends View {

    public g(Context context, String placementId, f size) {
        super(context);
    }

    /** Load: the stand-in loads no ad. */
    public void a() {
    }

    /** Destroy. */
    public void b() {
    }
}

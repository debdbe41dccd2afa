package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** EarlyBird: aged sepia-like warmth, faded, vignette. */
public class EarlyBirdFilter extends LookFilter {

    public EarlyBirdFilter(Context context) {
        super(0.6f, 0.9f, 0.3f, 1.05f, 0.92f, 0.72f, 0.08f, 0.05f, 0.03f);
    }
}

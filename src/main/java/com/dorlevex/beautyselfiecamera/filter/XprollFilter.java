package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Xproll: cross-processed, punchy, yellow highlights over blue shadows, strong vignette. */
public class XprollFilter extends LookFilter {

    public XprollFilter(Context context) {
        super(1.3f, 1.3f, 0.3f, 1.05f, 1.05f, 0.8f, 0, 0, 0.1f);
    }
}

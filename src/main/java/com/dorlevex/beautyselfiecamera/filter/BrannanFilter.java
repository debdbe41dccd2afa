package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Brannan: metallic, low saturation, hard contrast, yellow-green cast. */
public class BrannanFilter extends LookFilter {

    public BrannanFilter(Context context) {
        super(0.7f, 1.35f, 0, 1.02f, 1.02f, 0.9f, 0.02f, 0.02f, 0);
    }
}

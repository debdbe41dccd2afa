package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Amaro: bright and airy, cool lifted shadows, light vignette. */
public class AmaroFilter extends LookFilter {

    public AmaroFilter(Context context) {
        super(1.1f, 0.95f, 0.45f, 1.08f, 1.06f, 1f, 0.03f, 0.04f, 0.07f);
    }
}

package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Hefe: rich warm colour, strong contrast, vignette. */
public class HefeFilter extends LookFilter {

    public HefeFilter(Context context) {
        super(1.3f, 1.2f, 0.35f, 1.08f, 1f, 0.9f, 0, 0, 0);
    }
}

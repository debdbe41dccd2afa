package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Inkwell: black and white, a little more contrast. */
public class InkwellFilter extends LookFilter {

    public InkwellFilter(Context context) {
        super(0, 1.15f, 0, 1f, 1f, 1f, 0, 0, 0);
    }
}

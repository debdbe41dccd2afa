package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Sutro: dark, muted purple-brown, heavy vignette. */
public class SutroFilter extends LookFilter {

    public SutroFilter(Context context) {
        super(0.6f, 1.1f, 0.25f, 0.9f, 0.8f, 0.85f, 0.03f, 0, 0.03f);
    }
}

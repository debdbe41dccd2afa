package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Lomofi: very saturated, deep contrast, dark corners. */
public class LomofiFilter extends LookFilter {

    public LomofiFilter(Context context) {
        super(1.5f, 1.4f, 0.3f, 1f, 1f, 1f, 0, 0, 0);
    }
}

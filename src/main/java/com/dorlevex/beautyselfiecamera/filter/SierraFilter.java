package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Sierra: faded and soft, muted warm, vignette. */
public class SierraFilter extends LookFilter {

    public SierraFilter(Context context) {
        super(0.8f, 0.8f, 0.4f, 0.95f, 0.92f, 0.85f, 0.08f, 0.07f, 0.07f);
    }
}

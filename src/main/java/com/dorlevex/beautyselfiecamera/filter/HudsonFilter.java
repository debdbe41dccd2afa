package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Hudson: icy blue, crisp contrast, vignette. */
public class HudsonFilter extends LookFilter {

    public HudsonFilter(Context context) {
        super(1f, 1.15f, 0.35f, 0.9f, 1f, 1.12f, 0, 0.01f, 0.04f);
    }
}

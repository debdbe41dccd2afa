package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Rise: soft golden glow, low contrast. */
public class RiseFilter extends LookFilter {

    public RiseFilter(Context context) {
        super(0.95f, 0.85f, 0, 1.1f, 1.02f, 0.85f, 0.07f, 0.05f, 0.02f);
    }
}

/*
 * Contrast and saturation 0.8 with a red lift of 0.14, the largest lift; no vignette.
 */
package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** 1977: rosy red, washed-out retro. */
public class Year1977Filter extends LookFilter {

    public Year1977Filter(Context context) {
        super(0.8f, 0.8f, 0, 1.05f, 0.9f, 0.9f, 0.14f, 0.04f, 0.06f);
    }
}

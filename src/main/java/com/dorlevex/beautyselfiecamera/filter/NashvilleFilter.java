/*
 * Contrast 0.9, saturation 0.9 and lifts of 0.08, 0.04, 0.12 fade shadows toward blue; no
 * vignette.
 */
package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Nashville: pastel, faded, pink-lilac shadows. */
public class NashvilleFilter extends LookFilter {

    public NashvilleFilter(Context context) {
        super(0.9f, 0.9f, 0, 1f, 0.92f, 0.92f, 0.08f, 0.04f, 0.12f);
    }
}

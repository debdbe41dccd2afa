/*
 * Softens contrast to 0.85 and cuts blue gain to 0.85 while lifting blue 0.08; no vignette.
 */
package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Walden: washed-out, bright, pale yellow. */
public class WaldenFilter extends LookFilter {

    public WaldenFilter(Context context) {
        super(0.85f, 0.85f, 0, 1.05f, 1.05f, 0.85f, 0.06f, 0.06f, 0.08f);
    }
}

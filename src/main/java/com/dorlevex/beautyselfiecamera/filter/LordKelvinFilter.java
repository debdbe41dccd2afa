/*
 * Warms with red gain 1.2 and blue gain 0.6, saturation 1.2, contrast 1.1, no vignette.
 */
package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** LordKelvin: saturated yellow-orange, no vignette. */
public class LordKelvinFilter extends LookFilter {

    public LordKelvinFilter(Context context) {
        super(1.2f, 1.1f, 0, 1.2f, 1f, 0.6f, 0.08f, 0.04f, 0);
    }
}

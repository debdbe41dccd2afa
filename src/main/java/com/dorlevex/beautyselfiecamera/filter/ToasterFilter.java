/*
 * Boosts saturation 1.1 and contrast 1.2, gains red 1.15 over blue 0.75, vignettes from 0.3.
 */
package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Toaster: burnt orange-red, contrasty, vignette. */
public class ToasterFilter extends LookFilter {

    public ToasterFilter(Context context) {
        super(1.1f, 1.2f, 0.3f, 1.15f, 0.95f, 0.75f, 0.08f, 0.02f, 0);
    }
}

package com.dorlevex.beautyselfiecamera.filter;

import android.content.Context;

/** Valencia: gently faded, warm with a rosy cast. */
public class ValenciaFilter extends LookFilter {

    public ValenciaFilter(Context context) {
        super(1.05f, 0.95f, 0, 1.05f, 0.95f, 0.95f, 0.05f, 0.03f, 0.04f);
    }
}

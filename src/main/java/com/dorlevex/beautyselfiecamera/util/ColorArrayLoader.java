package com.dorlevex.beautyselfiecamera.util;

import android.content.res.Resources;
import android.content.res.TypedArray;

/**
 * Reads a colour array resource.
 */
public class ColorArrayLoader {

    /**
     * Returns the array's colours in order.
     */
    public static int[] loadColors(Resources resources, int arrayId) {
        TypedArray array = resources.obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        return colors;
    }
}

package com.dorlevex.beautyselfiecamera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decode options for the editor's overlays: ARGB_8888, unscaled so masks keep their size.
 */
public class BitmapOptions {
    public static final BitmapFactory.Options DECODE_OPTIONS = new BitmapFactory.Options();

    static {
        DECODE_OPTIONS.inPreferredConfig = Bitmap.Config.ARGB_8888;
        DECODE_OPTIONS.inScaled = false;
    }
}

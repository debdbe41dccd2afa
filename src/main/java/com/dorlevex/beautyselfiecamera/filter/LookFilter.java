package com.dorlevex.beautyselfiecamera.filter;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Base of the editor's looks: saturation, contrast around mid grey, a gain and a lift per channel,
 * all in one colour matrix, then a dark vignette when vignette is above 0. Only GPUImage's own
 * filters, so nothing touches GL before GPUImage initialises the group.
 */
class LookFilter extends GPUImageFilterGroup {

    /**
     * saturation 0 is grey and 1 unchanged, contrast 1 unchanged, vignette the distance from the
     * centre where darkening starts; the colour becomes gain * contrasted colour + lift.
     */
    LookFilter(float saturation, float contrast, float vignette, float gainR, float gainG, float gainB,
               float liftR, float liftG, float liftB) {
        float[] luma = {0.2125f, 0.7154f, 0.0721f};
        float[] gain = {gainR, gainG, gainB};
        float[] lift = {liftR, liftG, liftB};
        float[] matrix = new float[16];
        for (int out = 0; out < 3; out++) {
            for (int in = 0; in < 3; in++) {
                matrix[4 * out + in] = gain[out] * contrast
                        * ((1 - saturation) * luma[in] + (in == out ? saturation : 0));
            }
            // the alpha input (1 for photos) carries the offset
            matrix[4 * out + 3] = gain[out] * 0.5f * (1 - contrast) + lift[out];
        }
        matrix[15] = 1;
        addFilter(new GPUImageColorMatrixFilter(1, matrix));
        if (vignette > 0) {
            addFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[3], vignette, 0.8f));
        }
    }
}

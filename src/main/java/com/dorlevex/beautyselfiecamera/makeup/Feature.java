package com.dorlevex.beautyselfiecamera.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.Arrays;

/**
 * Finds one face from its skin-toned pixels and places its landmarks by the usual proportions of
 * a face. Layout per face (left and right as seen in the image):
 * 0-4 left eye: centre, left corner, right corner, upper lid, lower lid; 5-9 right eye alike;
 * 10-11 left brow: left end, right end; 12-13 right brow alike; 14-15 left and right cheek
 * centres; 16-25 lips outline, a closed polygon going round from the left corner.
 */
public class Feature {

    /** Landmarks per face. */
    static final int COUNT = 26;

    /**
     * Returns the landmarks of the largest skin region when it is big enough and shaped like a
     * face, otherwise an empty array. The model name is unused.
     */
    public static PointF[] detectLandmarks(Context context, Bitmap bitmap, String model) {
        // Skin map on a grid of about 160 cells along the longer side.
        int s = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 160);
        int gw = bitmap.getWidth() / s, gh = bitmap.getHeight() / s, n = gw * gh;
        boolean[] skin = new boolean[n];
        int[] row = new int[bitmap.getWidth()];
        for (int y = 0; y < gh; y++) {
            bitmap.getPixels(row, 0, row.length, 0, y * s + s / 2, row.length, 1);
            for (int x = 0; x < gw; x++) {
                int c = row[x * s + s / 2], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                // The usual RGB skin rule, leaving out strong reds such as lips.
                skin[y * gw + x] = r > 95 && g > 40 && b > 20 && r - g > 15 && r > b
                        && r - Math.min(g, b) > 15 && 2 * g > r;
            }
        }

        // Largest 4-connected skin region, by flood fill.
        int[] label = new int[n], stack = new int[n];
        int best = 0, bestSize = 0;
        for (int i = 0, k = 0; i < n; i++) {
            if (!skin[i] || label[i] != 0) continue;
            int size = 0, top = 0;
            label[i] = ++k;
            stack[top++] = i;
            while (top > 0) {
                int c = stack[--top];
                size++;
                for (int d : new int[]{c % gw > 0 ? c - 1 : -1, c % gw < gw - 1 ? c + 1 : -1, c - gw, c + gw}) {
                    if (d >= 0 && d < n && skin[d] && label[d] == 0) {
                        label[d] = k;
                        stack[top++] = d;
                    }
                }
            }
            if (size > bestSize) {
                best = k;
                bestSize = size;
            }
        }
        if (bestSize <= 0.025f * n) return new PointF[0];

        // Bounding box, and each row's extent of the region.
        int[] minX = new int[gh], maxX = new int[gh];
        int x0 = gw, y0 = gh, x1 = 0, y1 = 0;
        Arrays.fill(minX, gw);
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                if (label[y * gw + x] != best) continue;
                minX[y] = Math.min(minX[y], x);
                maxX[y] = x;
                x0 = Math.min(x0, x);
                x1 = Math.max(x1, x);
                y0 = Math.min(y0, y);
                y1 = y;
            }
        }
        int bw = x1 - x0 + 1, bh = y1 - y0 + 1;
        float fill = bestSize / (float) (bw * bh);
        if (fill < 0.45f || fill > 0.9f || bh < 0.7f * bw || bh > 2.5f * bw) return new PointF[0];

        // Holes: cells inside the region's row extent that are not skin (eyes, lips).
        boolean[] hole = new boolean[n];
        for (int i = 0; i < n; i++) {
            hole[i] = label[i] != best && minX[i / gw] < i % gw && i % gw < maxX[i / gw];
        }

        // Grid units below; a neck under the face is cut off by capping the height.
        float l = x0, t = y0, w = bw, h = Math.min(bh, 1.5f * bw);
        PointF[] p = new PointF[COUNT];
        for (int i = 0; i < 2; i++) {
            float o = .4f * i;
            float[] e = find(hole, gw, l + (.12f + o) * w, t + .3f * h, l + (.48f + o) * w, t + .56f * h,
                    new float[]{l + (.3f + o) * w, t + .42f * h, .11f * w, .05f * w});
            float x = e[0] * s, y = e[1] * s, ew = e[2] * s, eh = e[3] * s, by = y - eh - .05f * h * s;
            p[5 * i] = new PointF(x, y);
            p[5 * i + 1] = new PointF(x - ew, y);
            p[5 * i + 2] = new PointF(x + ew, y);
            p[5 * i + 3] = new PointF(x, y - eh);
            p[5 * i + 4] = new PointF(x, y + eh);
            p[10 + 2 * i] = new PointF(x - 1.3f * ew, by);
            p[11 + 2 * i] = new PointF(x + 1.3f * ew, by);
            p[14 + i] = new PointF(x, y + .22f * h * s);
        }
        float[] m = find(hole, gw, l + .25f * w, t + .62f * h, l + .75f * w, t + .92f * h,
                new float[]{l + .5f * w, t + .78f * h, .17f * w, .06f * h});
        // Lips: corners, upper lip with its dip in the middle, lower lip.
        float[] lx = {-1, -.5f, -.15f, 0, .15f, .5f, 1, .5f, 0, -.5f}, ly = {0, -.8f, -1, -.7f, -1, -.8f, 0, .85f, 1, .85f};
        for (int i = 0; i < 10; i++) {
            p[16 + i] = new PointF((m[0] + lx[i] * m[2]) * s, (m[1] + ly[i] * m[3]) * s);
        }
        return p;
    }

    /**
     * Box of the holes inside a window (grid units) as {centre x, centre y, half width, half
     * height}, or def when there are fewer than 3 or they fill most of the window.
     */
    private static float[] find(boolean[] hole, int gw, float wx0, float wy0, float wx1, float wy1, float[] def) {
        int ax = gw, ay = Integer.MAX_VALUE, bx = -1, by = -1, count = 0;
        for (int y = (int) wy0; y < wy1; y++) {
            for (int x = (int) wx0; x < wx1; x++) {
                if (!hole[y * gw + x]) continue;
                count++;
                ax = Math.min(ax, x);
                bx = Math.max(bx, x);
                ay = Math.min(ay, y);
                by = y;
            }
        }
        float w = bx - ax + 1, h = by - ay + 1;
        if (count < 3 || w > .9f * (wx1 - wx0) || h > .9f * (wy1 - wy0)) return def;
        return new float[]{(ax + bx + 1) / 2f, (ay + by + 1) / 2f, w / 2, h / 2};
    }
}

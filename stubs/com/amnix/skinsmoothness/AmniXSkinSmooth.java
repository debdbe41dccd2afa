// Stand-in for the native skin-smoothing library com.amnix.skinsmoothness, which no registry
// serves: the same job done on the pixels in plain Java.
package com.amnix.skinsmoothness;

import android.graphics.Bitmap;

/**
 * Smooths the skin of a stored photo. Each skin-toned pixel is blended toward the mean of the
 * square around it (box blur, radius 1 + level / 100) with weight level / 1000, less the more it
 * differs from that mean, so strong edges stay. Other pixels stay as they are.
 */
public class AmniXSkinSmooth {
    /** Summed channel difference from the mean at which a pixel counts as an edge and stays. */
    private static final int EDGE = 96;

    private static AmniXSkinSmooth instance;

    private Bitmap stored;
    private int width, height;
    private int[] pixels, smoothed;

    public static AmniXSkinSmooth getInstance() {
        if (instance == null) {
            instance = new AmniXSkinSmooth();
        }
        return instance;
    }

    /** Keeps an ARGB_8888 copy of bitmap, and recycles bitmap when recycle is true. */
    public void storeBitmap(Bitmap bitmap, boolean recycle) {
        stored = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (recycle) {
            bitmap.recycle();
        }
    }

    /** Reads the stored copy's pixels for the next run. */
    public void initSdk() {
        width = stored.getWidth();
        height = stored.getHeight();
        pixels = new int[width * height];
        stored.getPixels(pixels, 0, width, 0, 0, width, height);
        smoothed = pixels.clone();
    }

    /** Smooths with level 0 to 1000; 0 leaves the photo as it is. */
    public void startSkinSmoothness(float level) {
        smoothed = pixels.clone();
        if (level <= 0) {
            return;
        }
        int radius = 1 + (int) (level / 100);
        int[] rows = new int[pixels.length];
        int[] mean = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            boxBlur(pixels, rows, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            boxBlur(rows, mean, x, width, height, radius);
        }
        float weight = level / 1000;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            if (!isSkin(r, g, b)) {
                continue;
            }
            int m = mean[i];
            int mr = (m >> 16) & 0xff, mg = (m >> 8) & 0xff, mb = m & 0xff;
            int diff = Math.abs(r - mr) + Math.abs(g - mg) + Math.abs(b - mb);
            if (diff >= EDGE) {
                continue;
            }
            float k = weight * (EDGE - diff) / EDGE;
            smoothed[i] = (p & 0xff000000)
                    | Math.round(r + (mr - r) * k) << 16
                    | Math.round(g + (mg - g) * k) << 8
                    | Math.round(b + (mb - b) * k);
        }
    }

    /** The smoothed photo, as a new ARGB_8888 bitmap. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(smoothed, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Drops the pixels of the last run; the stored copy stays. */
    public void unInitSdk() {
        pixels = null;
        smoothed = null;
    }

    /** Drops everything held. */
    public void onDestroy() {
        unInitSdk();
        stored = null;
    }

    /** The common RGB skin rule: r > 95, g > 40, b > 20, r > b, r - g > 15, r - min(g, b) > 15. */
    private static boolean isSkin(int r, int g, int b) {
        return r > 95 && g > 40 && b > 20 && r > b && r - g > 15 && r - Math.min(g, b) > 15;
    }

    /**
     * Means of one line of len pixels, start and step apart, over a window of radius r that
     * shrinks at the ends. Alpha is not kept.
     */
    private static void boxBlur(int[] src, int[] dst, int start, int step, int len, int r) {
        int sr = 0, sg = 0, sb = 0, n = 0;
        for (int i = -r; i < len; i++) {
            if (i + r < len) {
                int p = src[start + (i + r) * step];
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
                n++;
            }
            if (i - r - 1 >= 0) {
                int p = src[start + (i - r - 1) * step];
                sr -= (p >> 16) & 0xff;
                sg -= (p >> 8) & 0xff;
                sb -= p & 0xff;
                n--;
            }
            if (i >= 0) {
                dst[start + i * step] = (sr / n) << 16 | (sg / n) << 8 | sb / n;
            }
        }
    }
}

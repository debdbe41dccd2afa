package com.dorlevex.beautyselfiecamera.makeup;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Arrays;

/**
 * Draws cosmetics at the landmarks Feature found (layout there). Every apply works on a copy of
 * the bitmap it is handed, never the bitmap itself, and keeps that copy as the result.
 */
public class Makeup {

    private final Bitmap base;
    private final PointF[] points;
    private Bitmap result;

    public Makeup(Bitmap base, PointF[] landmarks) {
        this.base = base;
        this.points = landmarks;
        result = base;
    }

    public Bitmap getBaseBitmap() {
        return base;
    }

    /** The bitmap the latest apply made. */
    public Bitmap getResult() {
        return result;
    }

    /** Fills the lips' outline with the colour at alpha percent. */
    public void applyLipstick(Bitmap bitmap, int color, int alpha) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        PointF[] lips = Arrays.copyOfRange(points, 16, Feature.COUNT);
        RectF box = new RectF(lips[0].x, lips[0].y, lips[0].x, lips[0].y);
        for (PointF q : lips) {
            box.union(q.x, q.y);
        }
        paint(box, null, false, lips, color, alpha / 100f);
    }

    /** Lays the mask, tinted with the colour, on each cheek at alpha percent. */
    public void applyBlush(Bitmap bitmap, Bitmap mask, int face, int color, float alpha) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int f = face * Feature.COUNT;
        float size = 0.55f * (points[f + 5].x - points[f].x);
        for (int i = 14; i <= 15; i++) {
            paint(around(points[f + i], size, mask), mask, false, null, color, alpha / 100f);
        }
    }

    /** Lays the lens picture, scaled to the iris, on each eye. */
    public void applyLens(Bitmap bitmap, Bitmap lens, int face) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int e = face * Feature.COUNT; e < face * Feature.COUNT + 10; e += 5) {
            float iris = Math.min(points[e + 4].y - points[e + 3].y, (points[e + 2].x - points[e + 1].x) / 2);
            paint(around(points[e], iris, lens), lens, false, null, Color.TRANSPARENT, 0.7f);
        }
    }

    /** Lays the lash mask, tinted, along each upper lid (mirrored for the right eye), alpha 0 to 1. */
    public void applyEyeLash(Bitmap bitmap, Bitmap lash, int color, float alpha) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int e = 0; e < 10; e += 5) {
            float width = 1.2f * (points[e + 2].x - points[e + 1].x);
            RectF r = around(points[e + 3], width, lash);
            r.offset(0, -0.3f * r.height());
            paint(r, lash, e > 0, null, color, alpha);
        }
    }

    /** Lays the brow mask, tinted, on each brow (mirrored for the right one) at alpha percent. */
    public Bitmap applyEyeBrow(Bitmap bitmap, Bitmap mask, int color, float alpha) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int b = 10; b < 14; b += 2) {
            RectF r = around(points[b], points[b + 1].x - points[b].x, mask);
            r.offset(r.width() / 2, 0);
            paint(r, mask, b > 10, null, color, alpha / 100f);
        }
        return result;
    }

    /** A box of the given width centred on c, as tall as the mask's proportions make it. */
    private static RectF around(PointF c, float width, Bitmap mask) {
        float height = width * mask.getHeight() / mask.getWidth();
        return new RectF(c.x - width / 2, c.y - height / 2, c.x + width / 2, c.y + height / 2);
    }

    /**
     * Blends the colour (Color.TRANSPARENT: the mask's own) into the result inside dst at a times
     * the coverage: the mask's alpha stretched over dst, maybe mirrored, or else the polygon.
     */
    private void paint(RectF dst, Bitmap mask, boolean mirror, PointF[] poly, int color, float a) {
        Rect r = new Rect();
        dst.roundOut(r);
        if (a <= 0 || !r.intersect(0, 0, result.getWidth(), result.getHeight())) return;
        int w = r.width(), h = r.height(), mw = 0, mh = 0;
        int[] px = new int[w * h], m = null;
        result.getPixels(px, 0, w, r.left, r.top, w, h);
        if (mask != null) {
            mw = mask.getWidth();
            mh = mask.getHeight();
            m = new int[mw * mh];
            mask.getPixels(m, 0, mw, 0, 0, mw, mh);
        }
        for (int i = 0; i < px.length; i++) {
            float x = r.left + i % w + 0.5f, y = r.top + i / w + 0.5f, k;
            int c = color;
            if (m == null) {
                k = inside(poly, x, y) ? 1 : 0;
            } else {
                int mx = (int) ((x - dst.left) / dst.width() * mw), my = (int) ((y - dst.top) / dst.height() * mh);
                if (mx < 0 || mx >= mw || my < 0 || my >= mh) continue;
                int mc = m[my * mw + (mirror ? mw - 1 - mx : mx)];
                k = Color.alpha(mc) / 255f;
                if (color == Color.TRANSPARENT) c = mc;
            }
            float f = Math.min(1, a * k);
            int d = px[i];
            px[i] = Color.argb(Color.alpha(d), mix(Color.red(d), Color.red(c), f),
                    mix(Color.green(d), Color.green(c), f), mix(Color.blue(d), Color.blue(c), f));
        }
        result.setPixels(px, 0, w, r.left, r.top, w, h);
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }

    /** Even-odd test of a point against a closed polygon. */
    private static boolean inside(PointF[] poly, float x, float y) {
        boolean in = false;
        for (int i = 0, j = poly.length - 1; i < poly.length; j = i++) {
            if ((poly[i].y > y) != (poly[j].y > y)
                    && x < (poly[j].x - poly[i].x) * (y - poly[i].y) / (poly[j].y - poly[i].y) + poly[i].x) {
                in = !in;
            }
        }
        return in;
    }
}

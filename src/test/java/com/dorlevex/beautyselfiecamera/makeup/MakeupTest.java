/*
 * Applies five cosmetics through Makeup to a photo with a face and uses change() to compare each
 * result with the photo. Change must appear only near that cosmetic's landmarks, must shrink at
 * lower alpha and must vanish at alpha 0, and the input bitmap must stay untouched. cosmetics and
 * places are paired by index.
 */
package com.dorlevex.beautyselfiecamera.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;
import com.dorlevex.beautyselfiecamera.util.BitmapOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeupTest {

    /**
     * Gives the different Makeup calls one shape. Most return getResult() afterwards, the eyebrow
     * call returns its bitmap directly, and the eyelash call takes alpha as a fraction (100
     * becomes 1.0).
     */
    private interface Apply {
        Bitmap on(Makeup m, Bitmap in, int alpha);
    }

    /** Each cosmetic changes only its place, more at higher alpha, not at 0; the input stays. */
    @Test
    public void eachCosmeticChangesOnlyItsPlace() {
        // An immutable copy taken before any cosmetic runs, used to prove the input and the
        // alpha-0 outputs match it.
        Bitmap photo = TestHost.photo(true), before = photo.copy(Bitmap.Config.ARGB_8888, false);
        PointF[] p = Feature.detectLandmarks(RuntimeEnvironment.getApplication(), photo, "");
        Bitmap blush = mask(R.drawable.blush_mask_00), lash = mask(R.drawable.eyelash1),
                brow = mask(R.drawable.eye_brow_mask_1), lens = mask(R.drawable.eyelens1);
        Apply[] cosmetics = {
                (m, b, a) -> { m.applyLipstick(b, Color.MAGENTA, a); return m.getResult(); },
                (m, b, a) -> { m.applyBlush(b, blush, 0, Color.MAGENTA, a); return m.getResult(); },
                (m, b, a) -> { m.applyEyeLash(b, lash, Color.BLACK, a / 100f); return m.getResult(); },
                (m, b, a) -> m.applyEyeBrow(b, brow, Color.BLACK, a),
                (m, b, a) -> { m.applyLens(b, lens, 0); return m.getResult(); },
        };
        // Landmark indices for each cosmetic, in the same order as cosmetics: lips, blush, lashes,
        // brows, lens.
        int[][] places = {{16, 19, 22, 24}, {14, 15}, {3, 8}, {10, 11, 12, 13}, {0, 5}};
        for (int c = 0; c < cosmetics.length; c++) {
            // Each cosmetic gets its own Makeup built from the same photo and landmarks.
            Makeup makeup = new Makeup(photo, p);
            long[] full = change(photo, cosmetics[c].on(makeup, photo, 100), p, places[c]);
            String name = "cosmetic " + c;
            assertTrue(name, full[0] > 0);
            // A change of 0 outside means no pixel beyond the 30 px boxes around the listed
            // landmarks differs.
            assertEquals(name, 0, full[1]);
            // The lens, at index 4, takes no alpha, so only the first four are checked at 30 and
            // 0.
            if (c < 4) {
                assertTrue(name, change(photo, cosmetics[c].on(makeup, photo, 30), p, places[c])[0] < full[0]);
                assertTrue(name, cosmetics[c].on(makeup, photo, 0).sameAs(before));
            }
            assertTrue(name, photo.sameAs(before));
        }
    }

    private static Bitmap mask(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id,
                BitmapOptions.DECODE_OPTIONS);
    }

    /** Colour change summed within 30 px of the place's landmarks, and outside. */
    private static long[] change(Bitmap a, Bitmap b, PointF[] p, int[] place) {
        int w = a.getWidth(), h = a.getHeight();
        int[] pa = new int[w * h], pb = new int[w * h];
        a.getPixels(pa, 0, w, 0, 0, w, h);
        b.getPixels(pb, 0, w, 0, 0, w, h);
        long[] sum = new long[2];
        for (int i = 0; i < pa.length; i++) {
            int d = Math.abs(Color.red(pa[i]) - Color.red(pb[i])) + Math.abs(Color.green(pa[i]) - Color.green(pb[i]))
                    + Math.abs(Color.blue(pa[i]) - Color.blue(pb[i]));
            boolean in = false;
            for (int k : place) {
                in |= Math.abs(p[k].x - i % w) < 30 && Math.abs(p[k].y - i / w) < 30;
            }
            sum[in ? 0 : 1] += d;
        }
        return sum;
    }
}

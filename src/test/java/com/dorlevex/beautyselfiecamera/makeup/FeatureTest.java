/*
 * Checks Feature.detectLandmarks on photos from TestHost. A photo with a face yields 26 points,
 * and four of them must lie within 5 px of fixed positions. A photo without one yields an empty
 * array.
 */
package com.dorlevex.beautyselfiecamera.makeup;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.dorlevex.beautyselfiecamera.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureTest {

    /** Eye centres and lip corners land where the face was drawn. */
    @Test
    public void findsDrawnFace() {
        PointF[] p = Feature.detectLandmarks(RuntimeEnvironment.getApplication(), TestHost.photo(true), "");
        assertEquals(26, p.length);
        near(p[0], 160, 210);
        near(p[5], 240, 210);
        near(p[16], 165, 332);
        near(p[22], 235, 332);
    }

    /** A photo without a face gives no landmarks. */
    @Test
    public void plainPhotoHasNoFace() {
        assertEquals(0, Feature.detectLandmarks(RuntimeEnvironment.getApplication(), TestHost.photo(false), "").length);
    }

    /**
     * Allows 5 px in each axis, so x = 164 passes for 160 and x = 166 fails.
     */
    private static void near(PointF p, float x, float y) {
        assertEquals(x, p.x, 5);
        assertEquals(y, p.y, 5);
    }
}

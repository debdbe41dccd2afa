/*
 * Checks that ColorArrayLoader.loadColors turns R.array.arr_lip_colors into eight ints in resource
 * order, with Color.TRANSPARENT first.
 */
package com.dorlevex.beautyselfiecamera.util;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;

import com.dorlevex.beautyselfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorArrayLoaderTest {

    /** The lipstick shades load in order, "none" first as transparent. */
    @Test
    public void loadsLipColors() {
        // assertArrayEquals compares by index, so any reordering or extra entry in the resource
        // array fails the test.
        int[] expected = {Color.TRANSPARENT, 0xFFC2185B, 0xFFD32F2F, 0xFFAD1457, 0xFFE57373, 0xFF8E2430,
                0xFFFF5E7E, 0xFFB5485D};
        assertArrayEquals(expected,
                ColorArrayLoader.loadColors(RuntimeEnvironment.getApplication().getResources(), R.array.arr_lip_colors));
    }
}

package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivityProcessImageTest {

    @Before
    public void setUp() {
        TestHost.setUpPhone();
    }

    @Test
    public void smoothsFaceAndSaves() throws Exception {
        File photo = TestHost.writeJpeg(TestHost.photo(true), new File(TestHost.downloads("in"), "face.jpg"));
        Intent intent = new Intent().putExtra("IMAGE_URI", Uri.fromFile(photo).toString());
        ActivityProcessImage editor = Robolectric.buildActivity(ActivityProcessImage.class, intent).setup().get();
        TestHost.idle();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.api_ll_Save).performClick();
        TestHost.idle();
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivitySavePhoto.class.getName(), saved.getComponent().getClassName());
        assertTrue(new File(saved.getStringExtra("IMAGE_PATH")).length() > 0);
    }

    @Test
    public void noFaceCloses() throws Exception {
        File photo = TestHost.writeJpeg(TestHost.photo(false), new File(TestHost.downloads("in"), "plain.jpg"));
        Intent intent = new Intent().putExtra("IMAGE_URI", Uri.fromFile(photo).toString());
        ActivityProcessImage editor = Robolectric.buildActivity(ActivityProcessImage.class, intent).setup().get();
        TestHost.idle();
        assertTrue(editor.isFinishing());
        assertEquals("No face detected", ShadowToast.getTextOfLatestToast());
    }
}

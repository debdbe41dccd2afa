/*
 * Robolectric test of the saved-photo screen: it writes a JPEG into the Face Beauty downloads
 * folder and opens the screen with that file's path as the IMAGE_PATH extra. It then clicks Share
 * and Home in turn. Each started intent is taken from the activity shadow with
 * getNextStartedActivity, which hands back started intents one at a time, so the share checks must
 * run before the home checks.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivitySavePhotoTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the phone setup TestHost provides.
        TestHost.setUpPhone();
    }

    /** The saved photo is shown, shared through the provider, and home returns to the dashboard. */
    @Test
    public void sharesAndGoesHome() throws Exception {
        File file = TestHost.writeJpeg(TestHost.photo(false), new File(TestHost.downloads("Face Beauty"), "IMG_FACE_BEAUTY_1.jpg"));
        Intent intent = new Intent().putExtra("IMAGE_PATH", file.getPath());
        // setup() drives the activity through its lifecycle until it is resumed, so the photo view
        // and buttons exist when they are looked up.
        ActivitySavePhoto saved = Robolectric.buildActivity(ActivitySavePhoto.class, intent).setup().get();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.asp_img_Photo).getVisibility());

        saved.findViewById(R.id.asp_ll_Share).performClick();
        Intent share = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The space in "Face Beauty" is percent-encoded as %20. The path after the provider
        // authority follows the file's place under external storage, in Download.
        assertEquals("content://com.dorlevex.beautyselfiecamera.provider/external/Download/Face%20Beauty/IMG_FACE_BEAUTY_1.jpg",
                uri.toString());
        // Reading through the content resolver proves the URI resolves to the same bytes as the
        // file on disk, not just that it is well formed. Try-with-resources closes the stream.
        try (InputStream in = saved.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        saved.findViewById(R.id.asp_ll_Home).performClick();
        Intent home = shadowOf(saved).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is tested with a bit mask because other flags may also be set on the home
        // intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Going home must also finish the saved-photo screen.
        assertTrue(saved.isFinishing());
    }
}

/*
 * Checks the saved-status screen against a Story Saver folder holding one JPEG and one .mp4 file.
 * The pager has two pages, and the image list and the video list each show one row with its
 * download icon gone. Tapping the Video tab moves the pager to page 1 and turns that tab's text
 * white.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivitySavedWhatsappStatusTest {

    @Test
    public void imagesAndVideosOfStorySaverWithoutDownload() throws Exception {
        TestHost.setUpPhone();
        File dir = TestHost.downloads("Face Beauty/Story Saver");
        TestHost.writeJpeg(TestHost.photo(false), new File(dir, "IMG_FACE_BEAUTY_a.jpg"));
        // The .mp4 file holds 1500 zero bytes rather than a real video.
        Files.write(new File(dir, "IMG_FACE_BEAUTY_c.mp4").toPath(), new byte[1500]);
        ActivitySavedWhatsappStatus activity = Robolectric.setupActivity(ActivitySavedWhatsappStatus.class);
        // Called before the lists are read, so work queued while the activity opened has already
        // run.
        TestHost.idle();
        ViewPager pager = activity.findViewById(R.id.aws_vp_WhatsappStatus);
        assertEquals(2, pager.getAdapter().getCount());
        // The same checks run on both lists: the image list and the video list.
        for (int id : new int[]{R.id.fwsi_rc_Images, R.id.fwsv_rc_Video}) {
            RecyclerView list = activity.findViewById(id);
            assertEquals(1, list.getAdapter().getItemCount());
            // Row 0 is the only row. Files already in Story Saver show no download icon.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ilws_img_download).getVisibility());
        }
        activity.findViewById(R.id.aws_ll_tab_Video).performClick();
        assertEquals(1, pager.getCurrentItem());
        // 0xFFFFFFFF is opaque white, the text colour of the selected tab.
        assertTrue(((TextView) activity.findViewById(R.id.aws_tv_tab_Video)).getCurrentTextColor() == 0xFFFFFFFF);
    }
}

/*
 * Exercises the WhatsApp status screen over files placed in WhatsApp/Media/.Statuses and in the
 * Face Beauty/Story Saver downloads folder. Static helpers create status files, open the activity
 * with the isFromSaved extra, click a button in a list's first row, fire a swipe refresh through
 * the layout's private listener, and test whether a tab looks selected. open and click idle after
 * acting, so lists, started intents and toasts are in place before the asserts run. The tests
 * cover the tabs, the how-to dialog and downloads icon, saved-story mode, and download, share and
 * repost of images and videos. They also cover refreshes whose background loads overlap and where
 * ad rows fall in both list adapters, online and offline.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;
import com.dorlevex.beautyselfiecamera.adapter.SavedVideoAdapter;
import com.dorlevex.beautyselfiecamera.adapter.WhatsappStatusAdapter;
import com.dorlevex.beautyselfiecamera.model.StatusVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ActivityWhatsappStatusTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUpPhone();
    }

    /** A file in WhatsApp's statuses folder: a JPEG for images, bytes otherwise. */
    static File status(String name) throws Exception {
        // Status files go under external storage at WhatsApp/Media/.Statuses, the folder the
        // non-saved screen lists.
        File file = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/" + name);
        if (name.endsWith(".jpg")) {
            return TestHost.writeJpeg(TestHost.photo(false), file);
        }
        // Non-JPEG names are written here directly, so the folder is created first. Any other
        // name, such as .mp4 or .txt, gets 1500 zero bytes.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1500]);
        return file;
    }

    /**
     * Builds and fully sets up the activity with isFromSaved, then idles so both lists have been
     * filled before a test reads them.
     */
    static ActivityWhatsappStatus open(boolean saved) {
        Intent intent = new Intent().putExtra("isFromSaved", saved);
        ActivityWhatsappStatus activity = Robolectric.buildActivity(ActivityWhatsappStatus.class, intent).setup().get();
        TestHost.idle();
        return activity;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Clicks the button in child 0, the first laid-out row, then idles so the click's work
     * finishes before the asserts.
     */
    static void click(Activity activity, int list, int button) {
        list(activity, list).getChildAt(0).findViewById(button).performClick();
        TestHost.idle();
    }

    /** Pulls the list in the refresh layout down. */
    static void refresh(Activity activity, int id) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it runs the same code as a pull, without a touch gesture. This depends on that field
        // name in the androidx library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(id))).onRefresh();
    }

    /**
     * A tab counts as selected only when both hold: its background was inflated from
     * bg_selected_tab_background, and its label text is white.
     */
    static boolean selected(Activity activity, int tab, int text) {
        View view = activity.findViewById(tab);
        return shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.bg_selected_tab_background
                && ((TextView) activity.findViewById(text)).getCurrentTextColor() == Color.WHITE;
    }

    @Test
    public void tabsOverStatusesWithHowToAndDownloads() throws Exception {
        File image = status("a.jpg");
        ActivityWhatsappStatus activity = open(false);
        assertEquals("Whatsapp status", ((TextView) activity.findViewById(R.id.aws_tv_Title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.aws_vp_WhatsappStatus);
        PagerAdapter pages = pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Images Video Message", pages.getPageTitle(0) + " " + pages.getPageTitle(1) + " " + pages.getPageTitle(2));
        assertTrue(selected(activity, R.id.aws_ll_tab_Images, R.id.aws_tv_tab_Images));

        // Tapping the only image row opens the image viewer with the one path, position 0 and
        // isFromSaved false.
        click(activity, R.id.fwsi_rc_Images, R.id.ilws_cl_MainBackground);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDisplayImage.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Collections.singletonList(image.getAbsolutePath()), viewer.getStringArrayListExtra("paths"));
        assertEquals(0, viewer.getIntExtra("pos", -1));
        // The default of true means this passes only if the extra is actually set to false.
        assertFalse(viewer.getBooleanExtra("isFromSaved", true));

        activity.findViewById(R.id.aws_ll_tab_Video).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.aws_ll_tab_Video, R.id.aws_tv_tab_Video));
        assertFalse(selected(activity, R.id.aws_ll_tab_Images, R.id.aws_tv_tab_Images));
        activity.findViewById(R.id.aws_ll_tab_Messages).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.aws_ll_tab_Messages, R.id.aws_tv_tab_Messages));

        // The information icon shows the how-to dialog, and its Got it button must dismiss it.
        activity.findViewById(R.id.aws_img_Information).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dlhtu_btn_Gotit).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.aws_img_Downloads).performClick();
        assertEquals(ActivitySavedWhatsappStatus.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedStoryReadsStorySaverWithoutDownload() throws Exception {
        // With one file in Story Saver and one in the statuses folder, saved mode must list the
        // Story Saver file, not the status.
        File saved = TestHost.writeJpeg(TestHost.photo(false), new File(TestHost.downloads("Face Beauty/Story Saver"), "s.jpg"));
        status("a.jpg");
        ActivityWhatsappStatus activity = open(true);
        assertEquals("Saved Story", ((TextView) activity.findViewById(R.id.aws_tv_Title)).getText().toString());
        // In saved mode the first image row hides its download layout.
        assertEquals(View.GONE, list(activity, R.id.fwsi_rc_Images).getChildAt(0).findViewById(R.id.ilmc_ll_Download).getVisibility());
        click(activity, R.id.fwsi_rc_Images, R.id.ilws_cl_MainBackground);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Collections.singletonList(saved.getAbsolutePath()), viewer.getStringArrayListExtra("paths"));
        assertTrue(viewer.getBooleanExtra("isFromSaved", false));
    }

    @Test
    public void imagesDownloadShareRepost() throws Exception {
        File image = status("a.jpg");
        // notes.txt is neither image nor video, so the image list holds only a.jpg and the video
        // page shows its not-found view.
        status("notes.txt");
        ActivityWhatsappStatus activity = open(false);
        assertEquals(1, list(activity, R.id.fwsi_rc_Images).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fwsv_cl_NotFound).getVisibility());

        // Download copies the status into Story Saver with the IMG_FACE_BEAUTY_ prefix: a.jpg
        // becomes IMG_FACE_BEAUTY_a.jpg, byte for byte.
        click(activity, R.id.fwsi_rc_Images, R.id.ilws_img_download);
        File copy = new File(TestHost.downloads("Face Beauty/Story Saver"), "IMG_FACE_BEAUTY_a.jpg");
        assertTrue(Arrays.equals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath())));
        assertEquals("Download successfully...", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.fwsi_rc_Images, R.id.ilws_img_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // With checkActivities on, Robolectric's startActivity throws when no activity can handle
        // the intent. Repost without WhatsApp must then show the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.fwsi_rc_Images, R.id.ilws_img_repost);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        // Once WhatsApp is installed, the repost intent is started and carries the same stream URI
        // as the share intent above.
        TestHost.installWhatsApp();
        click(activity, R.id.fwsi_rc_Images, R.id.ilws_img_repost);
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM),
                shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videosPlayDownloadRepost_refreshFillsEmptyImages() throws Exception {
        File video = status("c.mp4");
        ActivityWhatsappStatus activity = open(false);
        // With only a video present, the image page shows its not-found view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fwsi_cl_NotFound).getVisibility());
        assertEquals(1, list(activity, R.id.fwsv_rc_Video).getAdapter().getItemCount());

        click(activity, R.id.fwsv_rc_Video, R.id.ilws_cl_MainBackground);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDisplayVideo.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), player.getStringExtra("VIDEO_PATH"));
        click(activity, R.id.fwsv_rc_Video, R.id.ilws_img_download);
        // The downloaded video keeps the 1500-byte length of the status file it was copied from.
        assertEquals(1500, new File(TestHost.downloads("Face Beauty/Story Saver"), "IMG_FACE_BEAUTY_c.mp4").length());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.fwsv_rc_Video, R.id.ilws_img_repost);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        TestHost.installWhatsApp();
        click(activity, R.id.fwsv_rc_Video, R.id.ilws_img_repost);
        // The repost stream is the FileProvider URI of the original status file under the app's
        // provider authority, not of the downloaded copy.
        assertEquals(FileProvider.getUriForFile(activity, "com.dorlevex.beautyselfiecamera.provider", video),
                shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));

        // Adding b.jpg and then refreshing the image page fills its empty list and hides the
        // not-found view.
        status("b.jpg");
        refresh(activity, R.id.fwsi_SwipeRefresh);
        TestHost.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fwsi_cl_NotFound).getVisibility());
        assertEquals(1, list(activity, R.id.fwsi_rc_Images).getAdapter().getItemCount());
    }

    /** A refresh keeps the shown list until its own is loaded; overlapping ones list nothing twice. */
    @Test
    public void refreshReplacesListWhenLoaded() throws Exception {
        status("a.jpg");
        status("c.mp4");
        ActivityWhatsappStatus activity = open(false);
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is put into loads instead of being run, so each refresh stays pending
        // until the test runs it.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        int[][] lists = {{R.id.fwsi_SwipeRefresh, R.id.fwsi_rc_Images}, {R.id.fwsv_SwipeRefresh, R.id.fwsv_rc_Video}};
        for (int[] ids : lists) {
            // Two refreshes in a row queue two loads for the same list. Until they run, the list
            // still shows its old single row.
            refresh(activity, ids[0]);
            refresh(activity, ids[0]);
            assertEquals(1, list(activity, ids[1]).getAdapter().getItemCount());
        }
        // Running every queued load must still leave one row per list, so overlapping loads
        // replace the list rather than append to it.
        loads.forEach(Runnable::run);
        TestHost.idle();
        for (int[] ids : lists) {
            assertEquals(1, list(activity, ids[1]).getAdapter().getItemCount());
        }
    }

    /** Online, rows 3 and 10 of both status lists are ads between the items, so row 4 shows item 3; offline, none. */
    @Test
    public void adRowsOnlineOnly() throws Exception {
        // Four images and four videos, named a to d.
        for (String name : new String[]{"a", "b", "c", "d"}) {
            status(name + ".jpg");
            status(name + ".mp4");
        }
        ActivityWhatsappStatus activity = open(false);
        Set<String> played = new HashSet<>();
        // Row 3 is an ad, so rows 0, 1, 2 and 4 are the four videos. Four distinct paths show no
        // item was skipped or repeated.
        for (int row : new int[]{0, 1, 2, 4}) {
            list(activity, R.id.fwsv_rc_Video).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ilws_cl_MainBackground).performClick();
            played.add(shadowOf(activity).getNextStartedActivity().getStringExtra("VIDEO_PATH"));
        }
        assertEquals(4, played.size());
        list(activity, R.id.fwsi_rc_Images).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ilws_cl_MainBackground).performClick();
        // Image row 4 comes after the ad at row 3, so it maps to item index 3 in the viewer.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));

        Context context = RuntimeEnvironment.getApplication();
        // Eleven items, so the list is long enough to reach the second ad position, row 10.
        ArrayList<String> paths = new ArrayList<>(Collections.nCopies(11, "x.jpg"));
        ArrayList<StatusVideo> videos = new ArrayList<>(Collections.nCopies(11, new StatusVideo("x", "", "", "x.mp4", null, null, "", 0)));
        for (boolean online : new boolean[]{true, false}) {
            if (!online) {
                // For the offline pass the active network is cleared before the adapters are built
                // again.
                shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            RecyclerView.Adapter<?>[] adapters = {new WhatsappStatusAdapter(paths, context, null, false),
                    new SavedVideoAdapter(videos, context, null, false)};
            for (RecyclerView.Adapter<?> adapter : adapters) {
                StringBuilder ads = new StringBuilder();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // View type 1 marks an ad row.
                    if (adapter.getItemViewType(i) == 1) ads.append(i).append(' ');
                }
                assertEquals(online ? "3 10 " : "", ads.toString());
                // Online, two ads are added: 11 + 2 = 13 rows. Items 0–2 sit at rows 0–2, ad,
                // items 3–8 at rows 4–9, ad, items 9–10 at rows 11–12. Offline there are no ads,
                // so the row count equals the 11 items.
                assertEquals(online ? 13 : 11, adapter.getItemCount());
            }
        }
    }
}

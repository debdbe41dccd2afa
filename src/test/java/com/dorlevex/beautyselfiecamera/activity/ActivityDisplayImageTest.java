/*
 * Opens ActivityDisplayImage on three plain JPEGs written to Downloads/in and checks its pager,
 * bars and actions. open puts the paths list, a start position and one true boolean flag into the
 * intent, builds the activity through setup and then idles the main looper so posted work has run.
 * The tests cover titles while paging, tapping to toggle the bars and their hiding after five
 * seconds, download, share and repost of the shown page, a recreated activity, and the My Creation
 * and saved flags.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivityDisplayImageTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty and setUp fills it with
     * exactly three paths.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // setUpPhone places Downloads inside external storage and clears FileProvider's cached
        // roots, which the download and share checks depend on.
        TestHost.setUpPhone();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            paths.add(TestHost.writeJpeg(TestHost.photo(false), new File(TestHost.downloads("in"), name)).getPath());
        }
    }

    private ActivityDisplayImage open(int pos, String flag) {
        // The flag name is put in as a true boolean extra; the tests pass none when they expect
        // neither My Creation nor saved behaviour.
        Intent intent = new Intent().putExtra("paths", paths).putExtra("pos", pos).putExtra(flag, true);
        ActivityDisplayImage viewer = Robolectric.buildActivity(ActivityDisplayImage.class, intent).setup().get();
        // Idling runs what the viewer posted during creation, such as binding pages and setting
        // the title.
        TestHost.idle();
        return viewer;
    }

    private static int shown(ActivityDisplayImage viewer, int id) {
        return viewer.findViewById(id).getVisibility();
    }

    /** Pages from pos with the file name as title; a tap toggles the bars, which hide after 5 s. */
    @Test
    public void pagesAndTogglesBars() {
        ActivityDisplayImage viewer = open(1, "none");
        ViewPager pager = viewer.findViewById(R.id.adi_vp_Images);
        TextView title = viewer.findViewById(R.id.adi_tv_Title);
        // Position 1 was asked for, so the pager starts on the second path and shows b.jpg as the
        // title.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("b.jpg", title.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("c.jpg", title.getText().toString());

        // The click goes to the image inside the pager's first child view; the test expects a tap
        // on a page image to toggle the bars.
        View photo = pager.getChildAt(0).findViewById(R.id.fdi_img_Image);
        photo.performClick();
        // The bars start visible, so the first tap hides the toolbar and the second brings the
        // bottom bar back.
        assertEquals(View.GONE, shown(viewer, R.id.adi_cl_Toolbar));
        photo.performClick();
        assertEquals(View.VISIBLE, shown(viewer, R.id.adi_cl_Bottom));
        // Advancing the main looper clock by five seconds runs the delayed hide, so the bars shown
        // by the second tap go away without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, shown(viewer, R.id.adi_cl_Toolbar));
    }

    /** Download copies the shown page into Face Beauty; share and repost send it. */
    @Test
    public void downloadShareRepost() throws Exception {
        ActivityDisplayImage viewer = open(2, "none");
        File page = new File(paths.get(2));
        viewer.findViewById(R.id.adi_ll_Download).performClick();
        // The copy keeps the file name behind an IMG_FACE_BEAUTY_ prefix and lands in the Face
        // Beauty folder under Downloads; its bytes must equal the page's bytes.
        File copy = new File(TestHost.downloads("Face Beauty"), "IMG_FACE_BEAUTY_c.jpg");
        assertArrayEquals(Files.readAllBytes(page.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("Download successfully...", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.adi_ll_Share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream must be the FileProvider uri for the page under the app's provider
        // authority, not a raw file uri.
        assertEquals(FileProvider.getUriForFile(viewer, "com.dorlevex.beautyselfiecamera.provider", page),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        Application app = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, which
        // is how the repost below reaches the not-installed toast.
        shadowOf(app).checkActivities(true);
        viewer.findViewById(R.id.adi_ll_Repost).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        // Once a com.whatsapp activity accepting ACTION_SEND exists, repost must start an intent
        // limited to that package with the same stream as the share.
        TestHost.installWhatsApp();
        viewer.findViewById(R.id.adi_ll_Repost).performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM), repost.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Recreated, as on rotation, the pages come back and a tap still toggles the bars. */
    @Test
    public void recreatedPagesStillToggleBars() {
        // No pos extra is given, and recreate tears the activity down and rebuilds it as a
        // configuration change would.
        Intent intent = new Intent().putExtra("paths", paths);
        ActivityDisplayImage viewer = Robolectric.buildActivity(ActivityDisplayImage.class, intent).setup().recreate().get();
        TestHost.idle();
        ((ViewPager) viewer.findViewById(R.id.adi_vp_Images)).getChildAt(0).findViewById(R.id.fdi_img_Image).performClick();
        assertEquals(View.GONE, shown(viewer, R.id.adi_cl_Toolbar));
    }

    /** From My Creation the bottom bar stays hidden; from saved there is no download. */
    @Test
    public void fromMyCreationOrSaved() {
        // With the My Creation flag the bottom bar is hidden from the start, and two taps toggle
        // only the toolbar while the bottom bar stays gone.
        ActivityDisplayImage viewer = open(0, "IS_FROM_MY_CREATION");
        assertEquals(View.GONE, shown(viewer, R.id.adi_cl_Bottom));
        viewer.onClick();
        viewer.onClick();
        assertEquals(View.VISIBLE, shown(viewer, R.id.adi_cl_Toolbar));
        assertEquals(View.GONE, shown(viewer, R.id.adi_cl_Bottom));

        // The saved flag keeps the bottom bar but hides its download action.
        viewer = open(0, "isFromSaved");
        assertEquals(View.GONE, shown(viewer, R.id.adi_ll_Download));
    }
}

/*
 * Exercises ActivityMyCreation over JPEGs saved in Downloads/Face Beauty. save writes a plain
 * photo there, open builds the activity and idles the main looper so its list is filled, and row
 * finds a view inside the holder at an adapter position of the image list. The tests check which
 * files fill the grid, opening the viewer and sharing, delete with its confirm dialog, the empty
 * state and its way home, and the ad rows that the adapter adds only while the network is
 * connected.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;
import com.dorlevex.beautyselfiecamera.adapter.MyCreationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityMyCreationTest {

    /**
     * setUpPhone is needed so Downloads lies in external storage and FileProvider resolves files
     * there.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.setUpPhone();
    }

    private static File save(String name) throws Exception {
        return TestHost.writeJpeg(TestHost.photo(false), new File(TestHost.downloads("Face Beauty"), name));
    }

    private static ActivityMyCreation open() {
        ActivityMyCreation activity = Robolectric.buildActivity(ActivityMyCreation.class).setup().get();
        TestHost.idle();
        return activity;
    }

    /**
     * The holder is taken from the laid-out list, so position must be one the list has already
     * bound.
     */
    private static View row(ActivityMyCreation activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.amc_rc_ImageList);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Saved photos fill the grid; a photo opens the viewer and can be shared. */
    @Test
    public void gridOpensViewerAndShares() throws Exception {
        File photo = save("IMG_FACE_BEAUTY_1.jpg");
        // A file without the IMG_FACE_BEAUTY_ prefix sits in the same folder, and the count of 1
        // below shows that only prefixed files are listed.
        save("other.jpg");
        ActivityMyCreation activity = open();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.amc_rc_ImageList)).getAdapter().getItemCount());

        row(activity, 0, R.id.ilmc_img_Image).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDisplayImage.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives absolute paths, and with a single photo its list starts with it at
        // position 0.
        assertEquals(photo.getAbsolutePath(), viewer.getStringArrayListExtra("paths").get(0));
        assertEquals(0, viewer.getIntExtra("pos", -1));
        assertTrue(viewer.getBooleanExtra("IS_FROM_MY_CREATION", false));

        row(activity, 0, R.id.ilmc_img_Share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FileProvider.getUriForFile(activity, "com.dorlevex.beautyselfiecamera.provider", photo),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Delete asks first; cancel keeps the file, delete removes it and the empty state shows. */
    @Test
    public void deleteAsksThenEmpties() throws Exception {
        File photo = save("IMG_FACE_BEAUTY_1.jpg");
        ActivityMyCreation activity = open();
        row(activity, 0, R.id.ilmc_img_Delete).performClick();
        // Cancel in the confirm dialog must leave the file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlc_btn_Cancel).performClick();
        assertTrue(photo.exists());

        row(activity, 0, R.id.ilmc_img_Delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlc_btn_Delete).performClick();
        assertFalse(photo.exists());
        // Deleting the last photo must swap the list for the let's try panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amc_ll_LetsTry).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.amc_rc_ImageList).getVisibility());
    }

    /** No saved photos: "let's try" shows and opens home. */
    @Test
    public void emptyLetsTryOpensHome() {
        ActivityMyCreation activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amc_ll_LetsTry).getVisibility());
        activity.findViewById(R.id.amc_tv_LetsTry).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), home.getComponent().getClassName());
        // Home is opened with CLEAR_TOP and this screen finishes.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    /** Online rows 3 and 10 are ads between the photos, so row 4 opens photo 3; offline none. */
    @Test
    public void adRowsOnlyOnline() throws Exception {
        for (String name : new String[]{"a", "b", "c", "d"}) {
            save("IMG_FACE_BEAUTY_" + name + ".jpg");
        }
        ActivityMyCreation activity = open();
        // With four photos and the ad at row 3, rows 0 to 2 are photos 0 to 2 and row 4 is photo
        // 3, so its pos extra must be 3.
        row(activity, 4, R.id.ilmc_img_View).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));

        Context context = RuntimeEnvironment.getApplication();
        // Twelve entries pointing at the same File are enough, since only the adapter's item types
        // are checked.
        ArrayList<File> files = new ArrayList<>(Collections.nCopies(12, new File("a.jpg")));
        // Online, 12 photos become 14 rows: photos 0 to 2, an ad at row 3, photos 3 to 8 in rows 4
        // to 9, an ad at row 10, then photos 9 to 11 in rows 11 to 13; type 1 marks an ad and 0 a
        // photo.
        assertArrayEquals(new int[]{0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0}, types(new MyCreationAdapter(files, context)));
        // A null active network makes the adapter offline, so it must give exactly 12 rows, all
        // photos, matching the all-zero new int[12].
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertArrayEquals(new int[12], types(new MyCreationAdapter(files, context)));
    }

    private static int[] types(MyCreationAdapter adapter) {
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        return types;
    }
}

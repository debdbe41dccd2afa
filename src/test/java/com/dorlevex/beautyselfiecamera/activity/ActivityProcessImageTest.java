/*
 * Drives ActivityProcessImage, the face editor, on photos drawn by TestHost: a 400x500 picture
 * whose face oval spans x 100 to 300 and y 80 to 400, with eyes near y 210 and lips at x 165 to
 * 235, y 320 to 345. open starts the editor with an IMAGE_URI extra and idles; save presses Save,
 * reads the photo handed to ActivitySavePhoto and deletes its file; slide and pick work sliders
 * and list rows; diff sums channel differences in a box, so effects are checked as a change, or no
 * change, in a region. AsyncTasks normally run on the calling thread, and one test queues them to
 * check work picked while the editor is busy.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;
import com.dorlevex.beautyselfiecamera.filter.SierraFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class ActivityProcessImageTest {

    private File photo;

    @Before
    public void setUp() throws Exception {
        TestHost.setUpPhone();
        // Every test starts from the photo with a face, written to Downloads/in.
        photo = TestHost.writeJpeg(TestHost.photo(true), new File(TestHost.downloads("in"), "face.jpg"));
    }

    /** Smoothing: stronger on the face at a higher slider value, redone on release; one sound. */
    @Test
    public void smoothsByStrengthWithSoundOnce() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener collects the shadow of every MediaPlayer made, so the count shows
        // how often the sound is set up.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        // The raw resource's uri is registered with a 500 ms duration so that the shadow player
        // accepts that source and can be started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + "com.dorlevex.beautyselfiecamera/" + R.raw.magic), new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        assertEquals(1, players.size());
        assertEquals(R.raw.magic, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        Bitmap original = BitmapFactory.decodeFile(photo.getPath());
        // The first save uses the slider's starting value; the box is the face oval, where
        // smoothing shows up as change from the original.
        long at15 = diff(original, save(editor), 100, 80, 300, 400);
        // Each slide ends with onStopTrackingTouch, which is when the smoothing is redone.
        slide(editor, R.id.api_sb_Smoothing, 0);
        long at0 = diff(original, save(editor), 100, 80, 300, 400);
        slide(editor, R.id.api_sb_Smoothing, 100);
        long at100 = diff(original, save(editor), 100, 80, 300, 400);
        // Strictly growing differences mean value 0 changes the face least and 100 most, with the
        // starting value in between.
        assertTrue(at0 < at15 && at15 < at100);
        // Redoing the smoothing must not create another player, so the sound plays once per open.
        assertEquals(1, players.size());
    }

    /** An EXIF rotation is undone, also on a media uri without a file path, which is decoded from the uri. */
    @Test
    public void loadsUprightAndFromMediaUri() throws Exception {
        Matrix turn = new Matrix();
        // Rotating by -90 stores the face photo turned, as 500 wide by 400 high; the EXIF
        // ROTATE_90 tag written next asks readers to turn it back to 400x500.
        turn.postRotate(-90);
        File turned = TestHost.writeJpeg(Bitmap.createBitmap(TestHost.photo(true), 0, 0, 400, 500, turn, true),
                new File(TestHost.downloads("in"), "turned.jpg"));
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap upright = save(open(Uri.fromFile(turned)));
        assertEquals(400, upright.getWidth());
        assertEquals(500, upright.getHeight());
        // After the media insert, Robolectric reads no EXIF in this test: the uri comes second.
        Robolectric.buildContentProvider(Photos.class).create("t2.photos");
        Bitmap fromUri = save(open(Uri.parse("content://t2.photos" + turned.getPath())));
        // 400 / 500 = 0.8 is the upright width-to-height ratio, while the stored 500x400 file
        // alone would give 1.25; only the ratio is checked, within 0.01.
        assertEquals(0.8f, fromUri.getWidth() / (float) fromUri.getHeight(), 0.01f);
        // Data that decodes to no photo leaves nothing to save.
        File notes = new File(TestHost.downloads("in"), "notes.txt");
        Files.write(notes.toPath(), "no photo".getBytes());
        // A text file behind a content uri decodes to no bitmap, so Save must show the error toast
        // instead of opening the save screen.
        ActivityProcessImage editor = open(Uri.parse("content://t2.photos" + notes.getPath()));
        editor.findViewById(R.id.api_ll_Save).performClick();
        assertEquals("Something went wrong...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFaceCloses() throws Exception {
        // A photo without the drawn face must make the editor finish at once with a toast.
        File plain = TestHost.writeJpeg(TestHost.photo(false), new File(TestHost.downloads("in"), "plain.jpg"));
        ActivityProcessImage editor = open(Uri.fromFile(plain));
        assertTrue(editor.isFinishing());
        assertEquals("No face detected", ShadowToast.getTextOfLatestToast());
    }

    /** Each option row shows its own panel only. */
    @Test
    public void optionRowSwitchesPanels() {
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        int[] panels = {R.id.api_sb_Smoothing, R.id.api_rc_Filters, R.id.api_cl_Lipstick, R.id.api_cl_Blushes,
                R.id.api_cl_ContactLens, R.id.api_cl_eyeBrows, R.id.api_cl_mascara};
        // Options are visited out of order and option 2 twice, so each switch must also hide the
        // panel shown before.
        for (int option : new int[]{2, 6, 1, 3, 4, 5, 0, 2}) {
            pick(editor, R.id.api_rc_Options, option);
            for (int i = 0; i < panels.length; i++) {
                // Panels are listed in option order, so panel i is the one that must be visible
                // for option i.
                assertEquals(i == option, editor.findViewById(panels[i]).getVisibility() == View.VISIBLE);
            }
        }
    }

    /** Lipstick colours the lips more at a higher strength; row 0 takes it off. */
    @Test
    public void lipstickByStrengthAndNone() throws Exception {
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        // Option 2 opens the lipstick panel, and the save taken before any colour is picked is the
        // reference.
        pick(editor, R.id.api_rc_Options, 2);
        Bitmap bare = save(editor);
        pick(editor, R.id.api_rc_Lipstick, 6);
        Bitmap half = save(editor);
        // The first colour save uses the slider's starting strength; raising it to 100 must colour
        // the lips more.
        slide(editor, R.id.api_sb_LipstickAlpha, 100);
        Bitmap full = save(editor);
        pick(editor, R.id.api_rc_Lipstick, 0);
        Bitmap none = save(editor);
        // The box x 160 to 240, y 315 to 350 wraps the lips oval with a margin of about 5 pixels.
        long lips = diff(bare, half, 160, 315, 240, 350);
        assertTrue(lips > 0 && diff(bare, full, 160, 315, 240, 350) > lips);
        // The box y 100 to 180 lies above the eyes, so it must stay exactly unchanged.
        assertEquals(0, diff(bare, half, 150, 100, 250, 180));
        // Row 0 removes the lipstick, giving a photo identical to the one saved before any colour.
        assertEquals(0, diff(bare, none, 0, 0, 400, 500));
    }

    /**
     * A lipstick picked before smoothing ends is drawn once it ends; two picks waiting on each
     * other draw it once.
     */
    @Test
    public void lipstickPickedWhileBusyDrawnOnce() throws Exception {
        List<Runnable> waiting = new ArrayList<>();
        // From here new AsyncTasks are only queued, so the smoothing started on open and any work
        // from the picks wait in the list.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        pick(editor, R.id.api_rc_Options, 2);
        pick(editor, R.id.api_rc_Lipstick, 6);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only the first queued task is run, with direct execution restored; the later checks
        // require the colour picked while it waited to show in the next save.
        waiting.remove(0).run();
        TestHost.idle();
        Bitmap once = save(editor);
        pick(editor, R.id.api_rc_Lipstick, 0);
        Bitmap bare = save(editor);
        // Taking the lipstick off must change the lip box, which proves the colour was drawn after
        // the delayed task ended.
        assertTrue(diff(bare, once, 160, 315, 240, 350) > 0);

        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        pick(editor, R.id.api_rc_Lipstick, 6);
        // The same colour is picked twice while tasks queue; running every queued task must still
        // give a photo equal to one drawn once.
        pick(editor, R.id.api_rc_Lipstick, 6);
        waiting.forEach(Runnable::run);
        TestHost.idle();
        assertEquals(0, diff(once, save(editor), 0, 0, 400, 500));
    }

    /** Blush, lenses, brows and lashes each change the saved photo. */
    @Test
    public void otherCosmeticsChangeThePhoto() throws Exception {
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        Bitmap before = save(editor);
        // Pairs of option index and its list; row 1 of each list is picked.
        int[][] panels = {{3, R.id.api_rc_Blushes}, {4, R.id.api_rc_ContactLens}, {5, R.id.api_rc_eyeBrows},
                {6, R.id.api_rc_mascara}};
        for (int[] panel : panels) {
            pick(editor, R.id.api_rc_Options, panel[0]);
            pick(editor, panel[1], 1);
            Bitmap after = save(editor);
            assertTrue(diff(before, after, 0, 0, 400, 500) > 0);
            // Changes build up, so each step is compared with the photo saved just before it.
            before = after;
        }
    }

    /** 18 filters listed; the chosen one is on the preview and marked; holding shows the original. */
    @Test
    public void filtersListedChosenAndHeld() {
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        pick(editor, R.id.api_rc_Options, 1);
        // The list must show exactly these 18 names in this order, with Sierra at row 5.
        String[] names = {"Original", "Amaro", "Rise", "Hudson", "Xproll", "Sierra", "Lomofy", "EarlyBird", "Sutro",
                "Toaster", "Brannan", "Inkwell", "Walden", "Hefe", "Valencia", "Nashville", "1977", "Kelvin"};
        RecyclerView list = editor.findViewById(R.id.api_rc_Filters);
        String[] shown = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) bind(list, i).findViewById(R.id.ilf_tv_FilterName)).getText().toString();
        }
        assertArrayEquals(names, shown);
        // Picking row 5 must set a SierraFilter on the preview and colour that row's card with
        // colorPrimary while row 0 stays colorGray.
        pick(editor, R.id.api_rc_Filters, 5);
        GPUImageView preview = editor.findViewById(R.id.api_img_ProcessedImage);
        GPUImageFilter sierra = preview.getFilter();
        assertTrue(sierra instanceof SierraFilter);
        assertEquals(editor.getColor(R.color.colorPrimary), card(list, 5));
        assertEquals(editor.getColor(R.color.colorGray), card(list, 0));
        View hold = editor.findViewById(R.id.api_ll_ShowOriginal);
        // While the hold view is pressed the preview must carry a plain GPUImageFilter; on release
        // the very same Sierra instance must come back.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertSame(GPUImageFilter.class, preview.getFilter().getClass());
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertSame(sierra, preview.getFilter());
    }

    /** Save writes Downloads/Face Beauty/IMG_FACE_BEAUTY_<seconds>.jpg and shows it with the original. */
    @Test
    public void savesIntoFaceBeautyAndShowsIt() {
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        editor.findViewById(R.id.api_ll_Save).performClick();
        TestHost.idle();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivitySavePhoto.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("IMAGE_PATH"));
        assertEquals(TestHost.downloads("Face Beauty"), saved.getParentFile());
        // Stripping every non-digit from the name leaves the seconds value, which must rebuild the
        // exact name and lie within 1 of the current epoch second.
        long seconds = Long.parseLong(saved.getName().replaceAll("\\D", ""));
        assertEquals("IMG_FACE_BEAUTY_" + seconds + ".jpg", saved.getName());
        assertEquals(System.currentTimeMillis() / 1000, seconds, 1);
        assertEquals(photo.getPath(), next.getStringExtra("ORIGINAL_PATH"));
        // A saved height of 500 shows the photo is saved at the original size.
        assertEquals(500, BitmapFactory.decodeFile(saved.getPath()).getHeight());
        assertTrue(editor.isFinishing());
    }

    /** Back asks: Discard closes without saving, Save saves. */
    @Test
    public void backAsksDiscardOrSave() {
        ActivityProcessImage editor = open(Uri.fromFile(photo));
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Discard", ((TextView) dialog.findViewById(R.id.dlc_btn_Discard)).getText().toString());
        dialog.findViewById(R.id.dlc_btn_Discard).performClick();
        assertTrue(editor.isFinishing());
        // Discard must close without starting the save screen.
        assertNull(shadowOf(editor).getNextStartedActivity());
        // The same dialog's Save button is then pressed and must still save and open
        // ActivitySavePhoto.
        dialog.findViewById(R.id.dlc_btn_Save).performClick();
        TestHost.idle();
        assertEquals(ActivitySavePhoto.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    private static ActivityProcessImage open(Uri uri) {
        Intent intent = new Intent().putExtra("IMAGE_URI", uri.toString());
        ActivityProcessImage editor = Robolectric.buildActivity(ActivityProcessImage.class, intent).setup().get();
        // Idling runs what the editor posted while loading, such as face detection and the first
        // smoothing.
        TestHost.idle();
        return editor;
    }

    /** Saves, and returns the saved photo (its file removed, so the next save in the same second is fresh). */
    private static Bitmap save(ActivityProcessImage editor) {
        editor.findViewById(R.id.api_ll_Save).performClick();
        TestHost.idle();
        // getNextStartedActivity takes the save screen's intent off the queue, so each save reads
        // its own file.
        File file = new File(shadowOf(editor).getNextStartedActivity().getStringExtra("IMAGE_PATH"));
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        file.delete();
        return bitmap;
    }

    /** Moves the slider and lets it go. */
    private static void slide(ActivityProcessImage editor, int id, int progress) {
        SeekBar bar = editor.findViewById(id);
        // setProgress alone does not reach onStopTrackingTouch, so the listener is called by hand
        // to trigger what release does.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TestHost.idle();
    }

    /** Row as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int row) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return holder.itemView;
    }

    /** Taps a row of a list. */
    private static void pick(ActivityProcessImage editor, int list, int row) {
        bind(editor.findViewById(list), row).performClick();
        TestHost.idle();
    }

    private static int card(RecyclerView list, int row) {
        return ((CardView) bind(list, row).findViewById(R.id.ilf_cv_Background)).getCardBackgroundColor().getDefaultColor();
    }

    /** Summed channel differences inside the box. */
    private static long diff(Bitmap a, Bitmap b, int left, int top, int right, int bottom) {
        long sum = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q));
            }
        }
        return sum;
    }

    /** Media provider whose photos have no file path: it serves the file at the uri's path. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }
}

/*
 * Loads a photo passed in as a URI, turns it upright from its EXIF tag, finds facial landmarks
 * and, once a face is found, smooths the skin and draws the chosen cosmetics over the smoothed
 * copy. The work runs as a chain of AsyncTasks. FaceDetectTask loads the photo and detects the
 * face, then starts SkinSmoothTask. That task's end builds a Makeup object and calls applyMakeup,
 * which runs ApplyMakeupTask to rebuild resultBitmap from the smoothed bitmap with every current
 * selection. The option bar switches between panels; each panel's adapter is built on first
 * opening and calls back into the selection methods, which store an index and reapply. Photo
 * filters stay live on the GPUImageView until saveImage bakes the chosen one into the JPEG it
 * writes.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TimingLogger;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.amnix.skinsmoothness.AmniXSkinSmooth;
import com.dorlevex.beautyselfiecamera.FilePathUtils;
import com.dorlevex.beautyselfiecamera.MediaUtils;
import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.SoundPlayer;
import com.dorlevex.beautyselfiecamera.adapter.BlushAdapter;
import com.dorlevex.beautyselfiecamera.adapter.ContactAdapter;
import com.dorlevex.beautyselfiecamera.adapter.EyebrowAdapter;
import com.dorlevex.beautyselfiecamera.adapter.FilterAdapter;
import com.dorlevex.beautyselfiecamera.adapter.LashAdapter;
import com.dorlevex.beautyselfiecamera.adapter.LipstickAdapter;
import com.dorlevex.beautyselfiecamera.adapter.OptionsAdapter;
import com.dorlevex.beautyselfiecamera.filter.AmaroFilter;
import com.dorlevex.beautyselfiecamera.filter.BrannanFilter;
import com.dorlevex.beautyselfiecamera.filter.EarlyBirdFilter;
import com.dorlevex.beautyselfiecamera.filter.HefeFilter;
import com.dorlevex.beautyselfiecamera.filter.HudsonFilter;
import com.dorlevex.beautyselfiecamera.filter.InkwellFilter;
import com.dorlevex.beautyselfiecamera.filter.LomofiFilter;
import com.dorlevex.beautyselfiecamera.filter.LordKelvinFilter;
import com.dorlevex.beautyselfiecamera.filter.NashvilleFilter;
import com.dorlevex.beautyselfiecamera.filter.RiseFilter;
import com.dorlevex.beautyselfiecamera.filter.SierraFilter;
import com.dorlevex.beautyselfiecamera.filter.SutroFilter;
import com.dorlevex.beautyselfiecamera.filter.ToasterFilter;
import com.dorlevex.beautyselfiecamera.filter.ValenciaFilter;
import com.dorlevex.beautyselfiecamera.filter.WaldenFilter;
import com.dorlevex.beautyselfiecamera.filter.XprollFilter;
import com.dorlevex.beautyselfiecamera.filter.Year1977Filter;
import com.dorlevex.beautyselfiecamera.listener.BlushListener;
import com.dorlevex.beautyselfiecamera.listener.ContactListener;
import com.dorlevex.beautyselfiecamera.listener.EyebrowListener;
import com.dorlevex.beautyselfiecamera.listener.FilterListener;
import com.dorlevex.beautyselfiecamera.listener.LashListener;
import com.dorlevex.beautyselfiecamera.listener.LipstickListener;
import com.dorlevex.beautyselfiecamera.listener.OnOptionListener;
import com.dorlevex.beautyselfiecamera.model.FilterItem;
import com.dorlevex.beautyselfiecamera.model.OptionItem;
import com.dorlevex.beautyselfiecamera.util.BitmapOptions;
import com.dorlevex.beautyselfiecamera.util.ColorArrayLoader;
import com.dorlevex.beautyselfiecamera.makeup.Feature;
import com.dorlevex.beautyselfiecamera.makeup.Makeup;
import com.pesonal.adsdk.AdManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Listens to all of its own pickers: each adapter is given this activity and reports a tapped
 * position, which is stored in one of the index fields and triggers a rebuild of the image.
 */
public class ActivityProcessImage extends AppCompatActivity implements OnOptionListener, FilterListener,
        LipstickListener, ContactListener, BlushListener, LashListener, EyebrowListener {

    private String imageUriText;
    /**
     * Source of the photo, parsed from the IMAGE_URI extra; it is opened again for EXIF when
     * imagePath holds a content URI string rather than a file path.
     */
    private Uri imageUri;
    /**
     * Either a file path from FilePathUtils or, when none was resolved, the media store string
     * from getImageUri. Its form decides how rotateByExif reads EXIF, and it is passed on as
     * ORIGINAL_PATH.
     */
    private String imagePath;
    private static final String LOG_TAG = ActivityProcessImage.class.getSimpleName();
    /**
     * Skin-smoothed version of originalBitmap; null until the first smoothing succeeds, and
     * applyMakeup does nothing while it is null.
     */
    private Bitmap smoothedBitmap;
    private GPUImageView processedView;

    private RecyclerView optionsRecycler, filtersRecycler;
    private OptionsAdapter optionAdapter;
    private ArrayList<OptionItem> optionItems;
    private ArrayList<FilterItem> filterItems;
    private LipstickAdapter lipstickAdapter;
    private FilterAdapter filterAdapter;
    private BlushAdapter blushAdapter;
    private SeekBar smoothingSeekBar, lipstickAlphaSeekBar, blushSeekBar, mascaraSeekBar, eyeBrowSeekBar;
    private LottieAnimationView loaderView;
    /**
     * Upright photo as loaded; it is the input to every smoothing run and is shown while the
     * show-original control is held.
     */
    private Bitmap originalBitmap;
    private RecyclerView makeupRecycler, contactLensRecycler, blushRecycler, mascaraRecycler;
    private ConstraintLayout lipstickLayout, contactLensLayout, blushLayout, mascaraLayout, eyeBrowLayout;
    private ContactAdapter lensAdapter;
    /**
     * Rebuilt around the newest smoothedBitmap at the end of each smoothing, so cosmetics always
     * draw on the current smoothing level.
     */
    private Makeup makeup;
    /**
     * The image that is displayed and saved: a copy of the original after loading, then the
     * smoothed bitmap with cosmetics layered on.
     */
    private Bitmap resultBitmap;

    /**
     * Color tables from resources, indexed by lipstickIndex and blushIndex; entry 0 is never drawn
     * because index 0 means none.
     */
    private int[] lipColors, blushColors;
    private LashAdapter lashAdapter;
    private EyebrowAdapter eyeBrowMaskAdapter;

    /**
     * Returns a new bitmap drawn through a rotation matrix with filtering. For 90 or 270 degrees
     * width and height swap, so a 3000 by 4000 image comes back 4000 by 3000.
     */
    public Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Inserts the bitmap into the device media store and returns the string insertImage yields for
     * the new entry. FaceDetectTask uses this as imagePath when no file path could be resolved.
     */
    public String getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);

        Log.e(LOG_TAG, "getImageUri: " + path);
        return path;
    }

    /**
     * Landmark points from Feature.detectLandmarks; makeupFaces is set to this same array right
     * before each Makeup is built.
     */
    PointF[] faces, makeupFaces;
    /**
     * Drawable ids for the lens, lash and brow pickers, filled in onOptionSelected when each panel
     * first opens; until then every slot is 0. Slot 0 is the none icon and slot i is the drawable
     * whose name ends in i, so 36 slots give 35 lenses, 11 give 10 lashes and 29 give 28 brows.
     */
    int[] lensIds = new int[36];
    int[] lashIds = new int[11];
    int[] eyeBrowMaskIds = new int[29];

    /**
     * Decodes the file at full size in ARGB_8888. Any exception, such as a missing or unreadable
     * file, is printed and yields null, which FaceDetectTask treats as no image.
     */
    public Bitmap loadBitmapFromPath(String path) {

        Bitmap bitmap = null;

        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream in = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return bitmap;
    }

    /**
     * Reads the orientation tag and replaces originalBitmap with a rotated copy for the three
     * rotate values only. Mirrored, transposed, normal and missing tags leave it unchanged. This
     * must run after originalBitmap is loaded and before anything copies it.
     */
    private void rotateByExif(String imagePath) throws IOException {
        ExifInterface exif;
        if (imagePath.startsWith(ContentResolver.SCHEME_CONTENT)) {
            // Decoded from imageUri: the EXIF is there, not in the gallery copy imagePath names.
            InputStream in = getContentResolver().openInputStream(imageUri);
            exif = new ExifInterface(in);
            in.close();
        } else {
            exif = new ExifInterface(imagePath);
        }
        // Using ORIENTATION_UNDEFINED as the default lets a photo without the tag fall through the
        // switch untouched.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                originalBitmap = rotateBitmap(originalBitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                originalBitmap = rotateBitmap(originalBitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                originalBitmap = rotateBitmap(originalBitmap, 270);
                break;
        }
    }

    /**
     * Smooths originalBitmap off the UI thread, then rebuilds Makeup around the result and
     * reapplies the cosmetics. The seek bar is disabled during the run so the strength cannot
     * change until it finishes.
     */
    private class SkinSmoothTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(LOG_TAG, "onPreExecute: OnPreExecute");
            loaderView.setVisibility(View.VISIBLE);
            smoothingSeekBar.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            skinSmoother.storeBitmap(originalBitmap, false);
            skinSmoother.initSdk();
            // The strength is ten times the seek bar progress; the progress of 15 set in onCreate
            // gives 150.0 for the first run.
            skinSmoother.startSkinSmoothness(smoothingSeekBar.getProgress() * 10.0f);
            smoothedBitmap = skinSmoother.getBitmap();
            skinSmoother.unInitSdk();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e(LOG_TAG, "onPostExecute: OnPost");
            // If the smoother returned nothing, smoothedBitmap is now null, so applyMakeup calls
            // do nothing until a later run succeeds. The loader is still hidden and the seek bar
            // re-enabled below.
            if (smoothedBitmap != null) {
                makeupFaces = faces;
                makeup = new Makeup(smoothedBitmap, makeupFaces);
                // resultBitmap is reset to plain smoothed pixels so the view has a base even when
                // no cosmetic is chosen; applyMakeup then redraws every current selection on top.
                resultBitmap = smoothedBitmap.copy(Bitmap.Config.ARGB_8888, true);

                applyMakeup();
            }
            loaderView.setVisibility(View.GONE);
            smoothingSeekBar.setEnabled(true);

            if (firstRun) {
                firstRun = false;
                SoundPlayer soundPlayer = new SoundPlayer();
                soundPlayer.play(activity, R.raw.magic);
            }
        }
    }

    public void applyMakeup() {
        // Each call starts a new task. Tasks started with execute() share one serial background
        // executor, so their background work runs one after another. Before the first smoothing
        // there is nothing to draw on; its end applies the selections.
        if (smoothedBitmap == null) {
            return;
        }
        new ApplyMakeupTask().execute();
    }

    /**
     * Rebuilds resultBitmap in a fixed order: lashes, lipstick, lenses, blush, then brows. Each
     * step with a nonzero index draws through makeup, and its output is the input to the next
     * step. Seek bars and index fields are read when the background work runs, not when the task
     * was queued, so the newest values win.
     */
    private class ApplyMakeupTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Every run starts again from a fresh copy of the smoothed bitmap, taken when the
            // earlier runs are done. Cosmetics are rebuilt from scratch and never stack onto an
            // earlier run.
            resultBitmap = smoothedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Index 0 is the none entry in every picker, so each block is skipped at zero.
            if (mascaraIndex != 0) {
                if (lashIds != null && lashIds.length != 0) {
                    // Lash strength is scaled to 0..1: progress 40 of a max of 100 gives 0.4.
                    float shineAlpha = ((float) mascaraSeekBar.getProgress()) / (float) (mascaraSeekBar.getMax());
                    Bitmap eyeOverlapBmp = BitmapFactory.decodeResource(activity.getResources(),
                            lashIds[mascaraIndex], BitmapOptions.DECODE_OPTIONS);
                    // Unlike the other steps, this one draws on makeup.getBaseBitmap() rather than
                    // on resultBitmap; its output is taken from makeup.getResult() below.
                    makeup.applyEyeLash(makeup.getBaseBitmap(), eyeOverlapBmp, Color.BLACK, shineAlpha);
                }
                resultBitmap = makeup.getResult();
            }

            if (lipstickIndex != 0) {
                // Lipstick gets the raw integer progress rather than a ratio, with the color
                // chosen by the same index the adapter reported.
                makeup.applyLipstick(resultBitmap, lipColors[lipstickIndex], lipstickAlphaSeekBar.getProgress());
                resultBitmap = makeup.getResult();
            }

            // getIdentifier gives 0 for a drawable name that does not exist, so a missing lens
            // image is skipped instead of decoded.
            if (lensIndex != 0 && lensIds != null && lensIds[lensIndex] != 0) {
                Bitmap lensBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        lensIds[lensIndex]);
                if (lensBitmap != null) {
                    makeup.applyLens(resultBitmap, lensBitmap, 0);
                }
                resultBitmap = makeup.getResult();
            }

            if (blushIndex != 0) {
                if (blushColors != null && blushColors.length != 0) {
                    // Blush and brow strength are passed as raw progress, e.g. 50 becomes 50.0f,
                    // unlike the 0..1 lash ratio.
                    float shineAlpha = blushSeekBar.getProgress();
                    Bitmap blushOverlapBmp = BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.blush_mask_00, BitmapOptions.DECODE_OPTIONS);
                    makeup.applyBlush(resultBitmap, blushOverlapBmp, 0, blushColors[blushIndex], shineAlpha);
                }
                resultBitmap = makeup.getResult();
            }

            if (eyeBrowIndex != 0 && eyeBrowMaskIds != null && eyeBrowMaskIds.length != 0) {
                float shineAlpha = eyeBrowSeekBar.getProgress();
                Bitmap browBmp = BitmapFactory.decodeResource(activity.getResources(), eyeBrowMaskIds[eyeBrowIndex], BitmapOptions.DECODE_OPTIONS);
                // applyEyeBrow returns the new bitmap directly instead of going through
                // getResult().
                resultBitmap = makeup.applyEyeBrow(resultBitmap, browBmp, Color.BLACK, shineAlpha);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread; the live filter on processedView is not touched, so the
            // chosen filter stays visible over the new image.
            processedView.setImage(resultBitmap);
            loaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the 18 filter entries off the UI thread, with Original first and marked selected, so
     * position 0 is the identity filter and filterIndex 0 means no filter. These positions are the
     * ones onFilterSelected, the show-original control and saveImage use to index filterItems.
     */
    private class FilterLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            filterItems = new ArrayList<>();
            Log.e(LOG_TAG, "doInBackground: FillFilters");
            filterItems.add(new FilterItem(R.drawable.filter_thumb_normal, "Original", new GPUImageFilter(), true));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_amaro, "Amaro", new AmaroFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_rise, "Rise", new RiseFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_hudson, "Hudson", new HudsonFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_xproll, "Xproll", new XprollFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_sierra, "Sierra", new SierraFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_lomofi, "Lomofy", new LomofiFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_earlybird, "EarlyBird", new EarlyBirdFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_sutro, "Sutro", new SutroFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_toaster, "Toaster", new ToasterFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_brannan, "Brannan", new BrannanFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_inkwell, "Inkwell", new InkwellFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_walden, "Walden", new WaldenFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_hefe, "Hefe", new HefeFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_valencia, "Valencia", new ValenciaFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_nashville, "Nashville", new NashvilleFilter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_1977, "1977", new Year1977Filter(activity), false));
            filterItems.add(new FilterItem(R.drawable.filter_thumb_lordkelvin, "Kelvin", new LordKelvinFilter(activity), false));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e(LOG_TAG, "onPostExecute: FillFilters");
            filtersRecycler.setVisibility(View.VISIBLE);
            filtersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // The adapter reports taps back to onFilterSelected on this activity.
            filterAdapter = new FilterAdapter(filterItems, activity, (FilterListener) activity);
            filtersRecycler.setAdapter(filterAdapter);
        }
    }

    /**
     * Start of the processing chain, launched once from onCreate. Loading and rotation happen in
     * onPreExecute on the UI thread, landmark detection runs in the background, and a found face
     * starts SkinSmoothTask.
     */
    private class FaceDetectTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loaderView.setVisibility(View.VISIBLE);

            try {
                originalBitmap = null;

                Log.e(LOG_TAG, "onPreExecute: " + imageUri);

                // A resolved file path is decoded directly. Otherwise the URI is decoded at
                // reduced size and saved to the media store, so imagePath has a value for
                // rotateByExif and the save screen.
                if (imagePath != null && !imagePath.isEmpty()) {
                    originalBitmap = loadBitmapFromPath(imagePath);
                } else {
                    originalBitmap = loadBitmap(imageUri);
                    if (originalBitmap != null) {
                        imagePath = getImageUri(activity, originalBitmap);
                    }
                }

                if (originalBitmap != null) {
                    rotateByExif(imagePath);
                    // resultBitmap gets an editable copy, so a save made before smoothing finishes
                    // still has an image to write.
                    resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Shows the unsmoothed photo at once while detection runs; a null bitmap here means
            // loading failed.
            processedView.setImage(originalBitmap);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (originalBitmap != null) {
                faces = Feature.detectLandmarks(activity, originalBitmap, "");
                // With no face there is nothing to draw on, so the screen shows a message and
                // closes. finish() and the toast are posted through runOnUiThread because this
                // runs on the background thread.
                if (faces.length <= 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, R.string.no_face_detected, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });

                } else {
                    Log.e(LOG_TAG, "onCreate: Face Detected...");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loaderView.setVisibility(View.GONE);
            // Smoothing starts only when landmarks exist, because SkinSmoothTask builds Makeup
            // from them.
            if (faces != null && faces.length > 0 && originalBitmap != null) {
                for (int i = 0; i < faces.length; i++) {
                    Log.e(LOG_TAG, "onPostExecute: " + faces[i]);
                }
                new SkinSmoothTask().execute();
            }
        }
    }

    private RecyclerView eyeBrowRecycler;
    /**
     * makeup indexes
     */
    private int lensIndex = 0;
    /**
     * Each index is the position last reported by its picker; 0 is the none entry and makes
     * ApplyMakeupTask skip that cosmetic.
     */
    private int lipstickIndex = 0;
    private int eyeBrowIndex = 0;
    private int blushIndex = 0;
    private int mascaraIndex = 0;

    private LinearLayout saveLayout;
    private ConstraintLayout backLayout;

    /**
     * A single shared smoother instance, used by every SkinSmoothTask and released in onDestroy.
     */
    private final AmniXSkinSmooth skinSmoother = AmniXSkinSmooth.getInstance();

    /**
     * Writes resultBitmap as a quality-100 JPEG into a Face Beauty folder under the public
     * Downloads directory, shows an interstitial, then opens ActivitySavePhoto with the new file
     * and the source path. Everything here runs on the UI thread, including the filter render and
     * the compression.
     */
    private void saveImage() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (resultBitmap != null) {

            // The filter is only shown live on processedView while resultBitmap holds unfiltered
            // pixels, so the chosen filter is rendered into a new bitmap here. Index 0 is the
            // Original identity filter and needs no pass.
            if (filterIndex != 0) {
                // bake a filter into the saved bitmap
                resultBitmap = processedView.getGPUImage().getBitmapWithFilterApplied(resultBitmap);
            }

            //Save Image To External Storage
            File mediaStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            // Create a storage directory if it does not exist
            File mediaDir = new File(mediaStorage.getAbsolutePath() + "/Face Beauty");

            if (!mediaDir.exists()) {
                mediaDir.mkdir();
            }

            // The name uses whole seconds: currentTimeMillis 12345678 gives
            // IMG_FACE_BEAUTY_12345.jpg, so two saves within one second get the same name.
            final String fileName = "IMG_FACE_BEAUTY_" + String.valueOf(System.currentTimeMillis() / 1000) + ".jpg";

            final File mediaFile = new File(mediaDir.getAbsolutePath() + "/" + fileName);

            try {
                FileOutputStream fos = new FileOutputStream(mediaFile);
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                progressDialog.dismiss();

                // Ads...
                AdManager.getInstance(ActivityProcessImage.this).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, ActivitySavePhoto.class);
                        intent.putExtra("IMAGE_PATH", mediaFile.getAbsolutePath());
                        // ORIGINAL_PATH is imagePath, which is either a file path or the media
                        // store string from getImageUri.
                        intent.putExtra("ORIGINAL_PATH", imagePath);
                        startActivity(intent);
                        finish();
                    }
                }, AdManager.INTERSTITIAL_PLACEMENT);
            } catch (FileNotFoundException e) {
                Log.d(LOG_TAG, "File not found: " + e.getMessage());
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Log.d(LOG_TAG, "Error accessing file: " + e.getMessage());
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        } else {
            Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes through a file descriptor with inSampleSize 3. The decoder rounds this down to a
     * power of two, so each side is halved, e.g. 4000 by 3000 becomes 2000 by 1500. Used only when
     * no file path could be resolved.
     */
    private Bitmap loadBitmap(Uri uri) throws IOException {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 3;
        AssetFileDescriptor assetFileDescriptor = activity.getContentResolver().openAssetFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
        bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        assetFileDescriptor.close();
        return bitmap;
    }

    // the sound plays only after the first smoothing
    private boolean firstRun = true;

    // Banner ad...
    private View bannerContainer;

    private Activity activity;
    private LinearLayout showOriginalLayout;
    private int filterIndex = 0;

    /**
     * The banner is shown only when a network connection is reported; otherwise its container is
     * set to GONE so it takes no layout space.
     */
    private void showBannerAd() {
        if (MediaUtils.isNetworkConnected(activity)) {
            bannerContainer.setVisibility(View.VISIBLE);
            AdManager.getInstance(activity).showBanner(findViewById(R.id.la_ll_BannerAds), AdManager.BANNER_PRIMARY, AdManager.BANNER_SECONDARY);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each picker callback stores the tapped position and rebuilds the whole image. The other
     * cosmetics are kept because ApplyMakeupTask redraws every current index.
     */
    @Override
    public void onLashSelected(int index) {
        mascaraIndex = index;
        applyMakeup();
    }

    @Override
    public void onBlushSelected(int index) {
        blushIndex = index;
        applyMakeup();
    }

    @Override
    public void onContactSelected(int index) {
        lensIndex = index;
        applyMakeup();
    }

    @Override
    public void onLipstickSelected(int position) {
        lipstickIndex = position;
        // The split measures only queueing the task, since applyMakeup returns as soon as the task
        // is started.
        TimingLogger t = new TimingLogger(LOG_TAG, "makeup");
        applyMakeup();
        t.addSplit("applyCosmestic");
        t.dumpToLog();
    }

    @Override
    public void onEyebrowSelected(int index) {
        eyeBrowIndex = index;
        applyMakeup();
    }

    /**
     * Only the preview changes here; the filter is baked in at save time. The selected flags are
     * kept exclusive so the adapter highlights one entry and the filters panel can scroll back to
     * it.
     */
    @Override
    public void onFilterSelected(int position) {
        filterIndex = position;
        processedView.setFilter(filterItems.get(position).getFilter());
        for (int i = 0; i < filterItems.size(); i++) {
            FilterItem filterItem = filterItems.get(i);
            if (position == i) {
                filterItem.setSelected(true);
            } else {
                filterItem.setSelected(false);
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Positions follow setupOptions: 0 smoothing, 1 filters, 2 lipstick, 3 blush, 4 contacts, 5
     * brows, 6 mascara. Each branch hides the other panels and shows its own. Its adapter is built
     * only on the first visit; later visits return early and keep the existing adapter.
     */
    @Override
    public void onOptionSelected(int position) {
        for (int i = 0; i < optionItems.size(); i++) {
            OptionItem optionItem = optionItems.get(i);
            if (i == position) {
                optionItem.setSelected(true);
            } else {
                optionItem.setSelected(false);
            }
        }
        optionAdapter.notifyDataSetChanged();

        if (position == 0) {
            smoothingSeekBar.setVisibility(View.VISIBLE);
            filtersRecycler.setVisibility(View.GONE);
            lipstickLayout.setVisibility(View.GONE);
            contactLensLayout.setVisibility(View.GONE);
            blushLayout.setVisibility(View.GONE);
            mascaraLayout.setVisibility(View.GONE);
            eyeBrowLayout.setVisibility(View.GONE);

        } else if (position == 1) {
            smoothingSeekBar.setVisibility(View.GONE);
            lipstickLayout.setVisibility(View.GONE);
            contactLensLayout.setVisibility(View.GONE);
            blushLayout.setVisibility(View.GONE);
            mascaraLayout.setVisibility(View.GONE);
            eyeBrowLayout.setVisibility(View.GONE);

            // Once filters are loaded, reopening the panel scrolls to the entry flagged selected
            // instead of loading them again.
            if (filterAdapter != null) {
                filtersRecycler.setVisibility(View.VISIBLE);
                // scroll to the selected filter
                for (int i = 0; i < filterItems.size(); i++) {
                    FilterItem filterItem = filterItems.get(i);
                    if (filterItem.isSelected()) {
                        filtersRecycler.scrollToPosition(i);
                        break;
                    }
                }
                return;
            }
            // The panel is shown before FilterLoadTask fills it; the adapter is attached when
            // loading finishes.
            filtersRecycler.setVisibility(View.VISIBLE);

            new FilterLoadTask().execute();

        } else if (position == 2) {
            smoothingSeekBar.setVisibility(View.GONE);
            filtersRecycler.setVisibility(View.GONE);
            contactLensLayout.setVisibility(View.GONE);
            blushLayout.setVisibility(View.GONE);
            mascaraLayout.setVisibility(View.GONE);
            eyeBrowLayout.setVisibility(View.GONE);

            if (lipstickAdapter != null) {
                lipstickLayout.setVisibility(View.VISIBLE);
                return;
            }

            lipstickLayout.setVisibility(View.VISIBLE);

            lipstickAdapter = new LipstickAdapter(lipColors, activity, this);
            makeupRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            makeupRecycler.setAdapter(lipstickAdapter);

        } else if (position == 3) {
            smoothingSeekBar.setVisibility(View.GONE);
            filtersRecycler.setVisibility(View.GONE);
            contactLensLayout.setVisibility(View.GONE);
            lipstickLayout.setVisibility(View.GONE);
            mascaraLayout.setVisibility(View.GONE);
            eyeBrowLayout.setVisibility(View.GONE);
            if (blushAdapter != null) {
                blushLayout.setVisibility(View.VISIBLE);
                return;
            }
            blushLayout.setVisibility(View.VISIBLE);
            blushAdapter = new BlushAdapter(blushColors, activity, this);
            blushRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            blushRecycler.setAdapter(blushAdapter);

        } else if (position == 4) {

            smoothingSeekBar.setVisibility(View.GONE);
            filtersRecycler.setVisibility(View.GONE);
            lipstickLayout.setVisibility(View.GONE);
            blushLayout.setVisibility(View.GONE);
            mascaraLayout.setVisibility(View.GONE);
            eyeBrowLayout.setVisibility(View.GONE);
            if (lensAdapter != null) {
                contactLensLayout.setVisibility(View.VISIBLE);
                return;
            }
            contactLensLayout.setVisibility(View.VISIBLE);
            // Slot 0 is the none icon; slots 1 to 35 are looked up by the names eyelens1 to
            // eyelens35. A missing name leaves 0, which ApplyMakeupTask skips.
            lensIds[0] = R.drawable.ic_none;
            for (int i = 1; i < lensIds.length; i++) {
                lensIds[i] = activity.getResources().getIdentifier(
                        "eyelens" + i, "drawable", activity.getPackageName());
            }
            lensAdapter = new ContactAdapter(lensIds, activity, this);
            contactLensRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            contactLensRecycler.setAdapter(lensAdapter);
        } else if (position == 5) {
            smoothingSeekBar.setVisibility(View.GONE);
            filtersRecycler.setVisibility(View.GONE);
            lipstickLayout.setVisibility(View.GONE);
            blushLayout.setVisibility(View.GONE);
            contactLensLayout.setVisibility(View.GONE);
            mascaraLayout.setVisibility(View.GONE);
            if (eyeBrowMaskAdapter != null) {
                eyeBrowLayout.setVisibility(View.VISIBLE);
                return;
            }
            eyeBrowLayout.setVisibility(View.VISIBLE);
            // Brow masks eye_brow_mask_1 to eye_brow_mask_28 fill slots 1 to 28 after the none
            // icon.
            eyeBrowMaskIds[0] = R.drawable.ic_none;
            for (int i = 1; i < eyeBrowMaskIds.length; i++) {
                eyeBrowMaskIds[i] = activity.getResources().getIdentifier(
                        "eye_brow_mask_" + i, "drawable", activity.getPackageName());
            }
            eyeBrowMaskAdapter = new EyebrowAdapter(eyeBrowMaskIds, activity, this);
            eyeBrowRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            eyeBrowRecycler.setAdapter(eyeBrowMaskAdapter);
        } else if (position == 6) {
            smoothingSeekBar.setVisibility(View.GONE);
            filtersRecycler.setVisibility(View.GONE);
            lipstickLayout.setVisibility(View.GONE);
            blushLayout.setVisibility(View.GONE);
            contactLensLayout.setVisibility(View.GONE);
            eyeBrowLayout.setVisibility(View.GONE);
            if (lashAdapter != null) {
                mascaraLayout.setVisibility(View.VISIBLE);
                return;
            }
            mascaraLayout.setVisibility(View.VISIBLE);
            // Lash images eyelash1 to eyelash10 fill slots 1 to 10 after the none icon.
            lashIds[0] = R.drawable.ic_none;
            for (int i = 1; i < lashIds.length; i++) {
                lashIds[i] = activity.getResources().getIdentifier(
                        "eyelash" + i, "drawable", activity.getPackageName());
            }
            lashAdapter = new LashAdapter(lashIds, activity, this);
            mascaraRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            mascaraRecycler.setAdapter(lashAdapter);
        }
    }

    /**
     * Replaces the default back behavior with a confirm dialog, so back alone never closes the
     * screen. Discard finishes without saving; Save runs saveImage, which finishes after the ad.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_discard_confirmation);
        // A transparent window background lets the dialog layout draw its own background instead
        // of the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button btnDiscard = dialog.findViewById(R.id.dlc_btn_Discard);
        Button btnSave = dialog.findViewById(R.id.dlc_btn_Save);

        btnDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
    }

    /**
     * bindViews must run first because it sets the activity field that setupOptions, showBannerAd
     * and every task read. The smoothing progress is set to 15 before FaceDetectTask starts,
     * because the first smoothing reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_image);
        bindViews();
        setupOptions();
        showBannerAd();
        lipColors = ColorArrayLoader.loadColors(getResources(), R.array.arr_lip_colors);
        blushColors = ColorArrayLoader.loadColors(getResources(), R.array.arr_blush_colors);
        imageUriText = getIntent().getStringExtra("IMAGE_URI");
        Log.e(LOG_TAG, "onCreate: Uri: " + imageUriText);
        imageUri = Uri.parse(imageUriText);
        Log.e(LOG_TAG, "onCreate: Selected Image: " + imageUri);
        // If FilePathUtils cannot map the URI to a file, imagePath stays null and FaceDetectTask
        // decodes from the URI instead.
        try {
            imagePath = FilePathUtils.getFilePath(activity, imageUri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        Log.e(LOG_TAG, "onCreate: Path: " + imagePath);
        smoothingSeekBar.setProgress(15);
        new FaceDetectTask().execute();
        smoothingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Slider changes take effect only on release: a new smoothing run starts from the
                // original with the new strength and ends by reapplying all cosmetics.
                if (originalBitmap != null) {
                    skinSmoother.initSdk();
                    new SkinSmoothTask().execute();
                }
            }
        });
        lipstickAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A strength change only matters when a lipstick is chosen. The ratio computed
                // here is only logged; ApplyMakeupTask reads the seek bar again itself.
                if (lipstickIndex != 0) {
                    Log.e(LOG_TAG, "onStopTrackingTouch: " + lipstickIndex);
                    float shineAlpha = ((float) lipstickAlphaSeekBar.getProgress()) / (float) (lipstickAlphaSeekBar.getMax());
                    Log.e(LOG_TAG, "onStopTrackingTouch: " + shineAlpha);
                    TimingLogger t = new TimingLogger(LOG_TAG, "makeup");
                    applyMakeup();
                    t.addSplit("applyCosmestic");
                    t.dumpToLog();
                }
            }
        });
        blushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The blush, lash and brow sliders likewise reapply only when their cosmetic has a
                // nonzero index.
                if (blushIndex != 0) {
                    Log.e(LOG_TAG, "onStopTrackingTouch: " + blushIndex);
                    TimingLogger t = new TimingLogger(LOG_TAG, "makeup");
                    applyMakeup();
                    t.addSplit("applyCosmestic");
                    t.dumpToLog();
                }
            }
        });
        mascaraSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mascaraIndex != 0) {
                    Log.e(LOG_TAG, "onStopTrackingTouch: " + mascaraIndex);
                    TimingLogger t = new TimingLogger(LOG_TAG, "makeup");
                    applyMakeup();
                    t.addSplit("applyCosmestic");
                    t.dumpToLog();
                }
            }
        });
        eyeBrowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (eyeBrowIndex != 0) {
                    Log.e(LOG_TAG, "onStopTrackingTouch: " + eyeBrowIndex);
                    TimingLogger t = new TimingLogger(LOG_TAG, "makeup");
                    applyMakeup();
                    t.addSplit("applyCosmestic");
                    t.dumpToLog();
                }
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Holding this control shows the unsmoothed original without a filter; releasing it
        // restores resultBitmap and the chosen filter. Returning true claims the gesture so the
        // release event is delivered here.
        showOriginalLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        processedView.setImage(originalBitmap);
                        processedView.setFilter(new GPUImageFilter());
                        break;
                    case MotionEvent.ACTION_UP:
                        processedView.setImage(resultBitmap);
                        // At index 0 the plain filter set at touch down already matches, and
                        // skipping avoids reading filterItems, which stays null until the filters
                        // panel is opened.
                        if (filterIndex == 0) {
                            break;
                        }
                        processedView.setFilter(filterItems.get(filterIndex).getFilter());
                        break;
                }
                return true;
            }
        });
    }

    /**
     * initiate view objects
     */
    private void bindViews() {
        activity = this;
        optionsRecycler = findViewById(R.id.api_rc_Options);
        processedView = findViewById(R.id.api_img_ProcessedImage);
        smoothingSeekBar = findViewById(R.id.api_sb_Smoothing);
        loaderView = findViewById(R.id.api_lav_Loader);
        filtersRecycler = findViewById(R.id.api_rc_Filters);
        makeupRecycler = findViewById(R.id.api_rc_Lipstick);
        lipstickLayout = findViewById(R.id.api_cl_Lipstick);
        lipstickAlphaSeekBar = findViewById(R.id.api_sb_LipstickAlpha);
        contactLensLayout = findViewById(R.id.api_cl_ContactLens);
        contactLensRecycler = findViewById(R.id.api_rc_ContactLens);
        blushRecycler = findViewById(R.id.api_rc_Blushes);
        blushLayout = findViewById(R.id.api_cl_Blushes);
        blushSeekBar = findViewById(R.id.api_sb_Blushes);
        mascaraRecycler = findViewById(R.id.api_rc_mascara);
        mascaraLayout = findViewById(R.id.api_cl_mascara);
        mascaraSeekBar = findViewById(R.id.api_sb_mascara);
        eyeBrowLayout = findViewById(R.id.api_cl_eyeBrows);
        eyeBrowRecycler = findViewById(R.id.api_rc_eyeBrows);
        eyeBrowSeekBar = findViewById(R.id.api_sb_eyeBrows);

        // Save
        saveLayout = findViewById(R.id.api_ll_Save);
        Toolbar toolbar = findViewById(R.id.api_tb_Toolbar);
        backLayout = findViewById(R.id.api_cl_Back);
        showOriginalLayout = findViewById(R.id.api_ll_ShowOriginal);

        // Banner ad...
        bannerContainer = findViewById(R.id.api_include_BannerContainer);
    }

    /**
     * release the skin smoother
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        skinSmoother.onDestroy();
    }

    /**
     * setup options of recycler view
     */
    private void setupOptions() {
        // The order here fixes the positions onOptionSelected switches on; the first item starts
        // selected, matching branch 0.
        optionItems = new ArrayList<>();
        optionItems.add(new OptionItem("Smoothing", R.drawable.ic_smoothing, true));
        optionItems.add(new OptionItem("Filters", R.drawable.ic_filters, false));
        optionItems.add(new OptionItem("Lipstick", R.drawable.ic_lipstick, false));
        optionItems.add(new OptionItem("Blushes", R.drawable.ic_blushes, false));
        optionItems.add(new OptionItem("Contacts", R.drawable.ic_contact, false));
        optionItems.add(new OptionItem("Eye Brows", R.drawable.ic_brows, false));
        optionItems.add(new OptionItem("Mascara", R.drawable.ic_mascara, false));
        // Taps on the options come back to onOptionSelected on this activity.
        optionAdapter = new OptionsAdapter(optionItems, activity, this);
        optionsRecycler.setAdapter(optionAdapter);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }
}

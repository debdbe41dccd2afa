/*
 * Shows a swipeable pager of image files passed by path in the launching intent. A top bar names
 * the current file, and a bottom bar can save it, share it or send it to WhatsApp. The pager's
 * adapter receives this activity as its ImageActionListener, so a tap on a page lands in onClick()
 * and toggles both bars; hideRunnable also hides them five seconds after each reveal. The extra
 * IS_FROM_MY_CREATION hides the bottom bar entirely, and isFromSaved hides only its download
 * entry. Every bottom-bar action works on the path at the pager's current item.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.dorlevex.beautyselfiecamera.MediaUtils;
import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.adapter.MediaPagerAdapter;
import com.dorlevex.beautyselfiecamera.listener.ImageActionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityDisplayImage extends AppCompatActivity implements ImageActionListener, View.OnClickListener {
    private Activity activity;
    private TextView titleText;
    private ImageView backImage;
    private ConstraintLayout bottomLayout;
    private LinearLayout downloadLayout, shareLayout, repostLayout;
    private ConstraintLayout toolbarLayout;
    private ViewPager imagePager;
    private ArrayList<String> imagePaths;
    private int position;
    private Toolbar toolbar;
    /**
     * When true, the bottom bar stays hidden both on open and each time onClick() reveals the
     * bars, so only the top bar ever shows.
     */
    private Boolean isFromMyCreation = false;
    private String logTag = "ActivityDisplayImage";
    private boolean isFromSaved = false;

    /**
     * Must run right after setContentView, since the lookups need the inflated layout; it also
     * sets activity, which the share methods use to build URIs and start intents.
     */
    private void initViews() {
        activity = this;
        imagePager = findViewById(R.id.adi_vp_Images);
        toolbarLayout = findViewById(R.id.adi_cl_Toolbar);
        bottomLayout = findViewById(R.id.adi_cl_Bottom);

        toolbar = findViewById(R.id.adi_tb_Toolbar);
        titleText = findViewById(R.id.adi_tv_Title);
        TextView downloadText = findViewById(R.id.adi_tv_Download);
        TextView shareText = findViewById(R.id.adi_tv_Share);
        TextView repostText = findViewById(R.id.adi_tv_Repost);
        downloadLayout = findViewById(R.id.adi_ll_Download);
        shareLayout = findViewById(R.id.adi_ll_Share);
        repostLayout = findViewById(R.id.adi_ll_Repost);
        backImage = findViewById(R.id.adi_img_Back);
    }

    /**
     * Copies the file into Downloads/Face Beauty and adds the prefix IMG_FACE_BEAUTY_ to its name,
     * so "a.jpg" becomes ".../Face Beauty/IMG_FACE_BEAUTY_a.jpg". ActivityMyCreation lists only
     * files with this prefix, so the prefix and folder must stay in step with it. A copy that
     * throws shows its message; one that returns false shows no toast.
     */
    public void downloadImage(Context context, String path) {
        File originalFile = new File(path);

        File externalDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // The folder is created with mkdir, which makes only this last level, so the Downloads
        // folder must already exist.
        File myDir = new File(externalDir.getAbsolutePath() + "/Face Beauty");
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        File destinationFile = new File(myDir + File.separator + "IMG_FACE_BEAUTY_" + originalFile.getName());

        try {
            if (MediaUtils.copyFile(originalFile, destinationFile)) {
                Toast.makeText(context, "Download successfully...", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the path into a content URI through the FileProvider authority and offers it to any
     * app that accepts ACTION_SEND; getUriForFile throws IllegalArgumentException if the file lies
     * outside the provider's configured paths.
     */
    public void shareFile(Context context, String path) {
        File imagePath = new File(path);

        Uri uri = FileProvider.getUriForFile(activity, "com.dorlevex.beautyselfiecamera.provider", imagePath);
        Log.e(logTag, "sendVideo: " + uri);
        Intent share = new Intent(Intent.ACTION_SEND);
        // The grant flags let the receiving app open the content URI, which it could not read
        // otherwise.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(share);
    }

    /**
     * Builds the same kind of URI as shareFile but pins the intent to the com.whatsapp package; if
     * that package has no matching activity, the ActivityNotFoundException becomes a toast instead
     * of a crash.
     */
    public void shareToWhatsapp(String path) {
        Uri myUri = FileProvider.getUriForFile(activity, "com.dorlevex.beautyselfiecamera.provider", new File(path));
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        whatsappIntent.setType("*/*");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached through the ImageActionListener handed to the pager adapter. Hiding cancels the
     * pending auto-hide, and showing restarts it: bars revealed at 0 ms hide at 5000 ms even if an
     * older timer was still queued.
     */
    @Override
    public void onClick() {
        if (toolbarLayout.getVisibility() == View.VISIBLE) {
            toolbarLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            hideHandler.removeCallbacks(hideRunnable);
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            if (isFromMyCreation) {
                bottomLayout.setVisibility(View.GONE);
            }

            // Removing first keeps at most one hide queued; without it, an older post could hide
            // the bars well before five seconds have passed.
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, 5000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adi_img_Back:
                onBackPressed();
                break;
            case R.id.adi_ll_Download:
                // getCurrentItem is the page now on screen, so each action targets the visible
                // image, not the one the screen opened on.
                downloadImage(activity, imagePaths.get(imagePager.getCurrentItem()));
                break;
            case R.id.adi_ll_Share:
                shareFile(activity, imagePaths.get(imagePager.getCurrentItem()));
                break;
            case R.id.adi_ll_Repost:
                shareToWhatsapp(imagePaths.get(imagePager.getCurrentItem()));
                break;
        }
    }

    /**
     * Both are created in onCreate, so onClick() must not run before it; the runnable only hides
     * the bars, and showing them is left to onClick().
     */
    private Handler hideHandler;
    private Runnable hideRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        initViews();

        setSupportActionBar(toolbar);

        imagePaths = getIntent().getStringArrayListExtra("paths");
        // Index of the first page to show; it must be below imagePaths.size(), because it is used
        // both for the title and for setCurrentItem.
        position = getIntent().getIntExtra("pos", 0);

        isFromMyCreation = getIntent().getBooleanExtra("IS_FROM_MY_CREATION", false);
        isFromSaved = getIntent().getBooleanExtra("isFromSaved", false);

        if (isFromSaved) {
            downloadLayout.setVisibility(View.GONE);
        }

        // These checks guard only the title; with no paths, the title keeps its layout text.
        if (imagePaths != null && imagePaths.size() != 0) {
            File imgFile = new File(imagePaths.get(position));
            titleText.setText(imgFile.getName());
        }

        if (isFromMyCreation) {
            bottomLayout.setVisibility(View.GONE);
        }

        // The cast works because this class implements ImageActionListener, which routes page taps
        // back to onClick().
        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager(), imagePaths, (ImageActionListener) activity);
        imagePager.setAdapter(adapter);
        imagePager.setCurrentItem(position);

        // A Handler made here is bound to the main thread's looper, so hideRunnable may touch
        // views directly.
        hideHandler = new Handler();
        hideRunnable = new Runnable() {
            public void run() {
                if (toolbarLayout.getVisibility() == View.VISIBLE) {
                    toolbarLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        };
        // The bars start visible and hide after 5000 ms unless a tap hides them first.
        hideHandler.postDelayed(hideRunnable, 5000);

        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with swipes; position here is the newly selected page,
                // not the field read from the intent.
                if (imagePaths != null && imagePaths.size() != 0) {
                    File imgFile = new File(imagePaths.get(position));
                    titleText.setText(imgFile.getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        downloadLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        repostLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }
}

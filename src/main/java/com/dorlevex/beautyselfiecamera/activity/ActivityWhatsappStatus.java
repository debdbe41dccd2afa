/*
 * Shows a three-page pager of status images, videos and a message page. The images and videos come
 * from the statuses folder on external storage, or from the saved-story folder under Downloads
 * when the screen is started with the isFromSaved extra. onCreate binds the views, reads that
 * extra, sets the title and then builds the pager, so the extra is read before setupViewPager
 * runs. A row of custom tab views mirrors the pager: tapping a tab moves the pager, and every page
 * change calls updateTabSelection to restyle the tabs. The toolbar also opens the saved-status
 * screen after an interstitial ad and shows a how-to dialog.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.adapter.TabPagerAdapter;
import com.dorlevex.beautyselfiecamera.fragments.WhatsAppImagesFragment;
import com.dorlevex.beautyselfiecamera.fragments.WhatsAppMessageFragment;
import com.dorlevex.beautyselfiecamera.fragments.WhatsAppVideosFragment;
import com.google.android.material.tabs.TabLayout;
import com.pesonal.adsdk.AdManager;

public class ActivityWhatsappStatus extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read from the intent in onCreate, before setupViewPager uses it to pick the folder and the
     * title; false means the live statuses folder.
     */
    private boolean fromSaved = false;
    private String tag = ActivityWhatsappStatus.class.getSimpleName();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private TextView titleText;
    private ImageView backButton, downloadsButton;
    /**
     * Custom tab views that stand in for TabLayout's own tabs; onClick maps their ids to pager
     * pages 0, 1 and 2.
     */
    private LinearLayout imagesTab, videoTab, messagesTab;
    private ImageView imagesTabIcon, videoTabIcon, messagesTabIcon;
    private TextView imagesTabText, videoTabText, messagesTabText;
    private ImageView infoButton;
    /**
     * Set in bindViews and used as the Context inside the anonymous listeners, where this would be
     * the listener.
     */
    private Activity activity;

    /**
     * The parameter shadows the viewPager field, but onCreate passes the field itself, so both
     * name the same pager.
     */
    private void setupViewPager(ViewPager viewPager) {

        // Detaches any earlier adapter before a new TabPagerAdapter is built.
        this.viewPager.setAdapter(null);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        Log.e(tag, "setupViewPager: " + fromSaved);
        if (fromSaved) {
            // Unlike the default path, this one has no trailing slash.
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Face Beauty/Story Saver";
            Log.e(tag, "setupViewPager: " + path);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment imagesFragment = new WhatsAppImagesFragment();
        Fragment videosFragment = new WhatsAppVideosFragment();
        WhatsAppMessageFragment messageFragment = new WhatsAppMessageFragment();
        // One Bundle is shared by the images and videos fragments; the message fragment gets no
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("isFromSaved", fromSaved);
        imagesFragment.setArguments(bundle);
        videosFragment.setArguments(bundle);

        // The order of adding fixes the page indexes: Images 0, Video 1, Message 2. onClick and
        // updateTabSelection rely on these indexes.
        pagerAdapter.addFragment(imagesFragment, "Images");
        pagerAdapter.addFragment(videosFragment, "Video");
        pagerAdapter.addFragment(messageFragment, "Message");
        viewPager.setAdapter(pagerAdapter);

        // Styles the first tab by hand, because the page-change listener is only added later in
        // onCreate and is not told about the initial page.
        updateTabSelection(0);

        // Links the TabLayout to the pager so that it tracks the same pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Resets all three tabs to the unselected look, then highlights only the tab at position. For
     * example, position 1 gives the video tab the selected background, white text and a white
     * icon. A position outside 0 to 2 leaves all three tabs unselected.
     */
    private void updateTabSelection(int position) {
        imagesTab.setBackgroundResource(R.drawable.bg_unselected_tab_background);
        videoTab.setBackgroundResource(R.drawable.bg_unselected_tab_background);
        messagesTab.setBackgroundResource(R.drawable.bg_unselected_tab_background);

        // A null filter removes the white tint left over from an earlier selection.
        imagesTabIcon.setColorFilter(null);
        videoTabIcon.setColorFilter(null);
        messagesTabIcon.setColorFilter(null);

        imagesTabText.setTextColor(getResources().getColor(R.color.colorGray));
        videoTabText.setTextColor(getResources().getColor(R.color.colorGray));
        messagesTabText.setTextColor(getResources().getColor(R.color.colorGray));

        if (position == 0) {
            imagesTab.setBackgroundResource(R.drawable.bg_selected_tab_background);
            imagesTabText.setTextColor(getResources().getColor(R.color.white));
            // SRC_IN keeps the icon's shape but paints every visible pixel white.
            imagesTabIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            imagesTabIcon.setImageResource(R.drawable.ic_img);
        } else if (position == 1) {
            videoTab.setBackgroundResource(R.drawable.bg_selected_tab_background);
            videoTabText.setTextColor(getResources().getColor(R.color.white));
            videoTabIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            videoTabIcon.setImageResource(R.drawable.ic_video);
        } else if (position == 2) {
            messagesTab.setBackgroundResource(R.drawable.bg_selected_tab_background);
            messagesTabText.setTextColor(getResources().getColor(R.color.white));
            messagesTabIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            messagesTabIcon.setImageResource(R.drawable.ic_message);
        }
    }

    /**
     * Uses findViewById, so it only works after setContentView has inflated
     * activity_whatsapp_status.
     */
    private void bindViews() {
        activity = this;
        viewPager = findViewById(R.id.aws_vp_WhatsappStatus);
        Toolbar toolbar = findViewById(R.id.aws_tb_Toolbar);
        ConstraintLayout mainBg = findViewById(R.id.aws_cl_MainBackground);
        titleText = findViewById(R.id.aws_tv_Title);
        tabLayout = findViewById(R.id.aws_tb_Tab);
        ConstraintLayout toolbarContainer = findViewById(R.id.aws_cl_Toolbar);
        backButton = findViewById(R.id.aws_img_Back);
        downloadsButton = findViewById(R.id.aws_img_Downloads);
        imagesTab = findViewById(R.id.aws_ll_tab_Images);
        videoTab = findViewById(R.id.aws_ll_tab_Video);
        messagesTab = findViewById(R.id.aws_ll_tab_Messages);
        imagesTabIcon = findViewById(R.id.aws_img_tab_Images);
        videoTabIcon = findViewById(R.id.aws_img_tab_Video);
        messagesTabIcon = findViewById(R.id.aws_img_tab_Messages);
        imagesTabText = findViewById(R.id.aws_tv_tab_Images);
        videoTabText = findViewById(R.id.aws_tv_tab_Video);
        messagesTabText = findViewById(R.id.aws_tv_tab_Messages);
        infoButton = findViewById(R.id.aws_img_Information);
    }

    @Override
    public void onClick(View v) {
        // Moving the pager fires onPageSelected, which restyles the tabs, so no styling is done
        // here.
        switch (v.getId()) {
            case R.id.aws_ll_tab_Images:
                viewPager.setCurrentItem(0);
                break;
            case R.id.aws_ll_tab_Messages:
                viewPager.setCurrentItem(2);
                break;
            case R.id.aws_ll_tab_Video:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_status);

        bindViews();

        // Defaults to false when the extra is missing, which gives the live statuses view.
        fromSaved = getIntent().getBooleanExtra("isFromSaved", false);
        if (fromSaved) {
            titleText.setText("Saved Story");
        } else {
            titleText.setText("Whatsapp status");
        }

        // Runs after bindViews because setupViewPager and updateTabSelection use the bound views.
        setupViewPager(viewPager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        downloadsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActivitySavedWhatsappStatus is started from the ad's onComplete callback rather
                // than directly.
                AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, ActivitySavedWhatsappStatus.class);
                        startActivity(intent);
                    }
                }, AdManager.INTERSTITIAL_PLACEMENT);
            }
        });

        // Keeps the custom tab highlight in step with swipes as well as with tab taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so back presses and outside taps do not close it;
                // only the Got it button does.
                final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_layout_how_to_use);

                // The transparent window background lets the dialog layout's own background show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // Looked up after setContentView on the dialog, because the button lives in the
                // dialog's layout, not the activity's.
                Button gotItButton = dialog.findViewById(R.id.dlhtu_btn_Gotit);
                gotItButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // All three tabs share this activity's onClick.
        videoTab.setOnClickListener(this);
        imagesTab.setOnClickListener(this);
        messagesTab.setOnClickListener(this);
    }
}

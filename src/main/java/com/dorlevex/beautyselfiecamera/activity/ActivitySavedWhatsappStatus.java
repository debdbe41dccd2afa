/*
 * Shows two pages, images and videos, for the folder Downloads/Face Beauty/Story Saver; each page
 * is a fragment given that path and the isFromSaved flag. The TabLayout is wired to the pager,
 * while a second set of custom tab views (background, icon and text) is highlighted by selectTab.
 * Taps on the custom tabs move the pager through onClick, and every page change calls selectTab,
 * so both routes end in the same highlight. Page indices are fixed by the order in which the
 * fragments are added: 0 for images, 1 for video.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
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
import com.dorlevex.beautyselfiecamera.fragments.WhatsAppVideosFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

public class ActivitySavedWhatsappStatus extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private ImageView backButton, imagesTabIcon, videoTabIcon;
    private LinearLayout videoTab, imagesTab;
    private TextView imagesTabText, videoTabText;
    /**
     * Never changed in this class, so both fragments always receive true.
     */
    private boolean isFromSaved = true;

    /**
     * Called from onCreate with the field itself, so the parameter and this.viewPager are the same
     * pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        this.viewPager.setAdapter(null);

        File externalDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        String path = externalDir + "/Face Beauty/Story Saver";
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment whatsAppImagesFragment = new WhatsAppImagesFragment();
        Fragment whatsAppVideosFragment = new WhatsAppVideosFragment();
        // One Bundle object is given to both fragments, so both receive the same path and flag.
        Bundle bundle = new Bundle();
        bundle.putString("path", path);

        bundle.putBoolean("isFromSaved", isFromSaved);

        whatsAppImagesFragment.setArguments(bundle);
        whatsAppVideosFragment.setArguments(bundle);

        // The add order sets the page index: images at 0 and video at 1, matching the cases in
        // selectTab and onClick.
        pagerAdapter.addFragment(whatsAppImagesFragment, "Images");
        pagerAdapter.addFragment(whatsAppVideosFragment, "Video");

        viewPager.setAdapter(pagerAdapter);

        // Builds the TabLayout's tabs from the adapter's page titles, Images and Video.
        tabLayout.setupWithViewPager(viewPager);
        // The page-change listener is added after this call in onCreate, so the first highlight
        // has to be set by hand.
        selectTab(0);
    }

    /**
     * Resets both custom tabs to grey and unselected, then highlights the one for tabNo; any other
     * value, such as 2, leaves both unselected.
     */
    private void selectTab(int tabNo) {
        imagesTab.setBackgroundResource(R.drawable.bg_unselected_tab_background);
        videoTab.setBackgroundResource(R.drawable.bg_unselected_tab_background);

        imagesTabIcon.setColorFilter(null);
        videoTabIcon.setColorFilter(null);

        imagesTabText.setTextColor(getResources().getColor(R.color.colorGray));
        videoTabText.setTextColor(getResources().getColor(R.color.colorGray));

        switch (tabNo) {
            case 0:
                imagesTab.setBackgroundResource(R.drawable.bg_selected_tab_background);
                imagesTabText.setTextColor(getResources().getColor(R.color.white));
                // SRC_IN keeps the icon's shape but paints it white; the reset above clears the
                // filter, so the other icon shows its drawable's own colours.
                imagesTabIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

                imagesTabIcon.setImageResource(R.drawable.ic_img);
                break;
            case 1:
                videoTab.setBackgroundResource(R.drawable.bg_selected_tab_background);
                videoTabText.setTextColor(getResources().getColor(R.color.white));
                videoTabIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

                videoTabIcon.setImageResource(R.drawable.ic_video);
                break;
            default:
        }
    }

    private void initViews() {
        viewPager = findViewById(R.id.aws_vp_WhatsappStatus);
        Toolbar toolbar = findViewById(R.id.aws_tb_Toolbar);
        ConstraintLayout mainLayout = findViewById(R.id.aws_cl_MainBackground);
        TextView toolbarTitle = findViewById(R.id.aws_tv_Title);
        tabLayout = findViewById(R.id.aws_tb_Tab);
        ConstraintLayout topLevelLayout = findViewById(R.id.aws_cl_Toolbar);
        backButton = findViewById(R.id.aws_img_Back);
        imagesTab = findViewById(R.id.aws_ll_tab_Images);
        videoTab = findViewById(R.id.aws_ll_tab_Video);
        imagesTabIcon = findViewById(R.id.aws_img_tab_Images);
        videoTabIcon = findViewById(R.id.aws_img_tab_Video);
        imagesTabText = findViewById(R.id.aws_tv_tab_Images);
        videoTabText = findViewById(R.id.aws_tv_tab_Video);
    }

    @Override
    public void onClick(View v) {
        // Maps each custom tab view to its page index; only the images and video views are given
        // this listener in onCreate.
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
        setContentView(R.layout.activity_saved_whatsapp_status);
        initViews();
        setupViewPager(viewPager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem from onClick alike, keeping the custom
                // tabs in step with the pager.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        videoTab.setOnClickListener(this);
        imagesTab.setOnClickListener(this);
    }
}

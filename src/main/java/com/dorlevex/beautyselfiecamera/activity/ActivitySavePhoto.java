package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dorlevex.beautyselfiecamera.R;

import java.io.File;

/**
 * Shows the JPEG that ActivityProcessImage.saveImage wrote (the IMAGE_PATH extra), with a share
 * button for that file and a home button back to ActivityDashboard.
 */
public class ActivitySavePhoto extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView photoImage;
    private LinearLayout shareLayout, homeLayout;
    private String imagePath;

    private void initViews() {
        activity = this;
        photoImage = findViewById(R.id.asp_img_Photo);
        shareLayout = findViewById(R.id.asp_ll_Share);
        homeLayout = findViewById(R.id.asp_ll_Home);
    }

    /**
     * Shares the saved file through the app's FileProvider, as the other share buttons do.
     */
    private void shareImage() {
        Uri uri = FileProvider.getUriForFile(activity, "com.dorlevex.beautyselfiecamera.provider", new File(imagePath));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(share);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asp_ll_Share:
                shareImage();
                break;
            case R.id.asp_ll_Home:
                // CLEAR_TOP returns to the dashboard already in the back stack.
                Intent intent = new Intent(activity, ActivityDashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_photo);
        initViews();

        imagePath = getIntent().getStringExtra("IMAGE_PATH");
        Glide.with(activity).load(imagePath).into(photoImage);

        shareLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
    }
}

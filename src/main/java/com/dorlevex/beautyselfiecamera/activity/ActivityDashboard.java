/*
 * Builds the home screen: onCreate inflates the layout, binds the views in initViews, fills the
 * side menu with three rows and wires the menu and pick buttons. Row taps come back through
 * onSideMenuItemClick, which this activity implements and hands to the adapter. A gallery pick
 * returns through onActivityResult, matched by the PICK_IMAGE request code, and its uri starts the
 * editor.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.adapter.SideMenuAdapter;
import com.dorlevex.beautyselfiecamera.listener.OnSideMenuClickListener;
import com.dorlevex.beautyselfiecamera.model.OptionItem;

import java.util.ArrayList;

/**
 * Home screen. The pick button asks the gallery for a photo and opens ActivityProcessImage on it;
 * the side menu opens My Creation, Whatsapp Status and Saved Story.
 */
public class ActivityDashboard extends AppCompatActivity implements OnSideMenuClickListener {
    /**
     * Request code for the gallery pick; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int PICK_IMAGE = 1;
    private Activity activity;
    private DrawerLayout drawerLayout;
    private ImageView menuButton;
    private LinearLayout pickLayout;
    private RecyclerView sideMenuRecycler;

    private void initViews() {
        activity = this;
        drawerLayout = findViewById(R.id.ad_dl_Drawer);
        menuButton = findViewById(R.id.ad_img_Menu);
        pickLayout = findViewById(R.id.ad_ll_PickPhoto);
        sideMenuRecycler = findViewById(R.id.ad_rc_SideMenu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Must follow setContentView, since findViewById only searches the layout already
        // inflated; run earlier, every view field would be null.
        initViews();

        // The row order is the position order onSideMenuItemClick switches on.
        ArrayList<OptionItem> items = new ArrayList<>();
        items.add(new OptionItem("My Creation", R.drawable.ic_img, false));
        items.add(new OptionItem("Whatsapp Status", R.drawable.ic_message, false));
        items.add(new OptionItem("Saved Story", R.drawable.ic_video, false));
        sideMenuRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets this activity as its OnSideMenuClickListener, which is how row taps
        // reach onSideMenuItemClick.
        sideMenuRecycler.setAdapter(new SideMenuAdapter(items, activity, this));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        pickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    /**
     * Hands the picked photo's uri, as text, to the editor in IMAGE_URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED, and a result without an Intent has no uri, so
        // both leave the dashboard as it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(activity, ActivityProcessImage.class);
            intent.putExtra("IMAGE_URI", data.getData().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onSideMenuItemClick(int position) {
        // Closes the drawer first, so coming back from the opened screen shows the dashboard with
        // the menu shut.
        drawerLayout.closeDrawer(GravityCompat.START);
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(activity, ActivityMyCreation.class);
                break;
            case 1:
                intent = new Intent(activity, ActivityWhatsappStatus.class);
                break;
            // Any position other than 0 or 1, so row 2 (Saved Story), reuses the status screen
            // with isFromSaved set to true.
            default:
                intent = new Intent(activity, ActivityWhatsappStatus.class);
                intent.putExtra("isFromSaved", true);
                break;
        }
        startActivity(intent);
    }
}

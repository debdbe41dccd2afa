/*
 * Shows status images by path as thumbnail rows and, if online when built, interleaves native ad
 * rows by the same rules as SavedVideoAdapter. Each item row number is turned into a path index. A
 * tap on the row opens ActivityDisplayImage with the whole path list, that index and the isSaved
 * flag, while download, share and repost taps go to the StatusActionListener with the same index.
 * Row holders hide the play icon, and also the download controls when isSaved is set.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.MediaUtils;
import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.activity.ActivityDisplayImage;
import com.dorlevex.beautyselfiecamera.listener.StatusActionListener;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdmobAdsUtils;

import java.util.ArrayList;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Sent whole to the image viewer, so the index sent with it must be a path index, not a row.
   */
  ArrayList<String> paths;
  /**
   * Must be an Activity, as the row tap casts it to start the viewer.
   */
  Context context;
  StatusActionListener listener;
  /**
   * Read when each holder is built to hide the download controls, and sent to the viewer as
   * isFromSaved.
   */
  boolean isSaved;
  /** Read once, so every row keeps its type, and the count its ad rows, while the list lives. */
  private final boolean isOnline;
  private static int VIEW_TYPE_ITEM = 0;
  private static int VIEW_TYPE_AD = 1;
  String TAG = "Adapter";

  public WhatsappStatusAdapter(ArrayList<String> paths, Context context, StatusActionListener listener, boolean isSaved) {
    this.paths = paths;
    this.context = context;
    this.listener = listener;
    this.isSaved = isSaved;
    isOnline = MediaUtils.isNetworkConnected(context);
  }

  /**
   * Example online with 9 paths: 9 + 11 / 6 gives 10 rows, with one ad at row 3 and the ninth
   * image at row 9.
   */
  @Override
  public int getItemCount() {
    // Online, an ad row comes after each 6 items past the first 3, while items follow it.
    return isOnline ? paths.size() + (paths.size() + 2) / 6 : paths.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == VIEW_TYPE_AD) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_whatsapp_status_ads, parent, false);
      return new AdViewHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_whatsapp_status, parent, false);
      return new StatusViewHolder(itemView);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int row) {
    // Ad rows skip binding.
    if (getItemViewType(row) == VIEW_TYPE_ITEM) {
      // The index into paths: the row less the ad rows above it.
      final int position = isOnline ? row - (row + 3) / 7 : row;
      // Example: row 9 maps to 9 - 12 / 7 = 8, the ninth path, skipping the ad at row 3.
      StatusViewHolder viewHolder = (StatusViewHolder) holder;
      Log.e(TAG, "onBindViewHolder: path: " + paths.get(position));

      // Glide center-crops the image loaded from the path into the thumbnail.
      Glide.with(context)
              .load(paths.get(position))
              .centerCrop()
              .into(viewHolder.thumbnail);


      viewHolder.mainBackground.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(context, ActivityDisplayImage.class);
          intent.putExtra("paths", paths);
          intent.putExtra("pos", position);
          intent.putExtra("isFromSaved", isSaved);
          ((Activity) context).startActivity(intent);
        }
      });

      // These taps pass the path index, captured when the row was bound, to the listener.
      viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onDownloadClick(position);
        }
      });

      viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onShareClick(position);
        }
      });

      viewHolder.repostButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onWhatsAppClick(position);
        }
      });
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Online, rows 3, 10, 17, 24 and so on are ads, since 17 % 7 == 3. Offline, every row is an
    // item. Connectivity is checked when the adapter is built.
    // When online, position 3 and every seventh row after it show a native ad
    if (isOnline) {
      if (position == 3) {
        return VIEW_TYPE_AD;
      } else if (position % 7 == 3) {
        return VIEW_TYPE_AD;
      } else {
        return VIEW_TYPE_ITEM;
      }
    } else {
      return VIEW_TYPE_ITEM;
    }
  }

  /**
   * Returns getItemViewType's result after logging it.
   */
  public int getTypeForPosition(int position) {
    int typeForPosition = getItemViewType(position);
    Log.e("AdapterVideo", "getTypeForPosition: " + typeForPosition);
    return typeForPosition;
  }

  public class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Requests a native ad into the container once per holder; later binds leave it alone.
     */
    public AdViewHolder(View itemView) {
      super(itemView);

      AdmobAdsUtils adsUtils = AdmobAdsUtils.getInstance(context);
      ViewGroup nativeContainer = itemView.findViewById(R.id.ilwsa_cl_NativeContainer);
      adsUtils.showNativeAd(nativeContainer, AdmobAdsUtils.NATIVE_AD_LAYOUT, AdmobAdsUtils.NATIVE_AD_STYLE);
    }
  }

  /**
   * Caches the row's views once. Its constructor also sets their visibility, which later binds
   * never change.
   */
  public class StatusViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;
    ImageView playIcon;
    ImageView downloadButton;
    ImageView shareButton;
    ImageView repostButton;
    ConstraintLayout mainBackground;
    LinearLayout downloadLayout;

    public StatusViewHolder(View itemView) {
      super(itemView);

      thumbnail = itemView.findViewById(R.id.ilws_img_WhatsappStatus);
      playIcon = itemView.findViewById(R.id.ilws_img_Play);
      CardView cardView = itemView.findViewById(R.id.ilws_cv_MainLayout);
      downloadButton = itemView.findViewById(R.id.ilws_img_download);
      shareButton = itemView.findViewById(R.id.ilws_img_share);
      repostButton = itemView.findViewById(R.id.ilws_img_repost);
      downloadLayout = itemView.findViewById(R.id.ilmc_ll_Download);

      // Image rows hide the play icon of the row layout, which SavedVideoAdapter shows on its
      // video rows.
      playIcon.setVisibility(View.GONE);
      mainBackground = itemView.findViewById(R.id.ilws_cl_MainBackground);
      // With isSaved set, both the download button and its surrounding layout are hidden.
      if (isSaved) {
        downloadButton.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
      }
    }
  }
}

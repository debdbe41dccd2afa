/*
 * Shows StatusVideo entries as thumbnail rows and, if online when built, interleaves native ad
 * rows by the same rules as MyCreationAdapter. onBindViewHolder turns each item row into a video
 * index and loads its thumbnail. A tap on the row opens ActivityDisplayVideo, and download, share
 * and repost taps go to the StatusActionListener with that index. With isSaved set, row holders
 * hide their download controls.
 */
package com.dorlevex.beautyselfiecamera.adapter;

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
import com.dorlevex.beautyselfiecamera.activity.ActivityDisplayVideo;
import com.dorlevex.beautyselfiecamera.listener.StatusActionListener;
import com.dorlevex.beautyselfiecamera.model.StatusVideo;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdmobAdsUtils;

import java.util.ArrayList;

public class SavedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Indices passed to the listener point into this list, not to RecyclerView rows.
   */
  ArrayList<StatusVideo> videos;
  /**
   * Used to start the video screen, to load thumbnails and to get the ad helper.
   */
  Context context;
  StatusActionListener listener;
  /**
   * Read when each video holder is built; true hides the download button and its layout.
   */
  boolean isSaved;
  /** Read once, so every row keeps its type, and the count its ad rows, while the list lives. */
  private final boolean isOnline;
  String TAG = "Adapter";
  private static int VIEW_TYPE_ITEM = 0;
  private static int VIEW_TYPE_AD = 1;

  public SavedVideoAdapter(ArrayList<StatusVideo> videos, Context context, StatusActionListener listener, boolean isSaved) {
    this.videos = videos;
    this.context = context;
    this.listener = listener;
    this.isSaved = isSaved;
    isOnline = MediaUtils.isNetworkConnected(context);
  }

  /**
   * Example online with 4 videos: 4 + 6 / 6 gives 5 rows, the ad at row 3 followed by the fourth
   * video at row 4.
   */
  @Override
  public int getItemCount() {
    // Online, an ad row comes after each 6 items past the first 3, while items follow it.
    return isOnline ? videos.size() + (videos.size() + 2) / 6 : videos.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == VIEW_TYPE_AD) {
      // The ad and status row layouts are shared with WhatsappStatusAdapter.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_whatsapp_status_ads, parent, false);
      return new AdViewHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_whatsapp_status, parent, false);
      return new VideoViewHolder(itemView);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int row) {

    // Ad rows are left as built; only item rows are bound.
    if (getItemViewType(row) == VIEW_TYPE_ITEM) {
      // The index into videos: the row less the ad rows above it.
      final int position = isOnline ? row - (row + 3) / 7 : row;
      // Example: row 4 maps to 4 - 7 / 7 = 3 and row 2 to 2 - 5 / 7 = 2.
      VideoViewHolder viewHolder = (VideoViewHolder) holder;
      Log.e(TAG, "onBindViewHolder: ModelVideoSize: " + videos.size());
      Log.e(TAG, "onBindViewHolder: videopath: " + videos.get(position).getPath());

      // Glide loads the thumbnail straight from the video's path and center-crops it to the image
      // view.
      Glide.with(context)
              .load(videos.get(position).getPath())
              .centerCrop()
              .into(viewHolder.thumbnail);


      // A tap on the row passes only this video's path to ActivityDisplayVideo.
      viewHolder.mainBackground.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          Intent intent = new Intent(context, ActivityDisplayVideo.class);
          intent.putExtra("VIDEO_PATH", videos.get(position).getPath());
          context.startActivity(intent);
        }
      });

      // Download, share and repost taps hand the video index, fixed when the row is bound, to the
      // listener, which does the work.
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
    // Online, rows 3, 10, 17, 24 and so on are ads, since 24 % 7 == 3. Offline, all rows are
    // videos. The network is checked when the adapter is built.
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
   * Same result as getItemViewType, with a log line.
   */
  public int getTypeForPosition(int position) {
    int typeForPosition = getItemViewType(position);
    Log.e("AdapterVideo", "getTypeForPosition: " + typeForPosition);
    return typeForPosition;
  }


  public class VideoViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;
    ImageView playIcon;
    ConstraintLayout mainBackground;
    ImageView downloadButton;
    ImageView shareButton;
    ImageView repostButton;
    LinearLayout downloadLayout;

    /**
     * The play icon is shown on every video row, while WhatsappStatusAdapter hides it on its image
     * rows.
     */
    public VideoViewHolder(View itemView) {
      super(itemView);

      thumbnail = itemView.findViewById(R.id.ilws_img_WhatsappStatus);
      playIcon = itemView.findViewById(R.id.ilws_img_Play);
      mainBackground = itemView.findViewById(R.id.ilws_cl_MainBackground);
      downloadButton = itemView.findViewById(R.id.ilws_img_download);
      shareButton = itemView.findViewById(R.id.ilws_img_share);
      repostButton = itemView.findViewById(R.id.ilws_img_repost);
      downloadLayout = itemView.findViewById(R.id.ilmc_ll_Download);

      CardView cardView = itemView.findViewById(R.id.ilws_cv_MainLayout);
      playIcon.setVisibility(View.VISIBLE);
      // isSaved is read here, when the holder is created, so a holder keeps the choice it was
      // built with.
      if (isSaved) {
        downloadLayout.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
      }
    }
  }

  public class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Asks AdmobAdsUtils for a native ad once, when the holder is created; binding never touches
     * ad rows.
     */
    public AdViewHolder(View itemView) {
      super(itemView);

      AdmobAdsUtils adsUtils = AdmobAdsUtils.getInstance(context);
      ViewGroup nativeContainer = itemView.findViewById(R.id.ilwsa_cl_NativeContainer);
      adsUtils.showNativeAd(nativeContainer, AdmobAdsUtils.NATIVE_AD_LAYOUT, AdmobAdsUtils.NATIVE_AD_STYLE);
    }
  }

}

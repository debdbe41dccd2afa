/*
 * Shows saved image files in a RecyclerView and mixes in native ad rows if the device was online
 * when the adapter was built. Online, row numbers and file indices differ. getItemCount adds the
 * ad rows, getItemViewType marks them, and onBindViewHolder maps each item row back to its file
 * index before wiring the view, share and delete actions. The files list and the matching paths
 * list are shared with DeleteClickListener and ConfirmDeleteListener, which remove a file and
 * rebuild paths after a delete.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.MediaUtils;
import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.activity.ActivityDisplayImage;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdmobAdsUtils;

import java.io.File;
import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static int ITEM_VIEW_TYPE = 0;
  private static int AD_VIEW_TYPE = 1;
  String TAG = MyCreationAdapter.class.getSimpleName();
  /**
   * Package-private so ConfirmDeleteListener can remove deleted entries; DeleteClickListener
   * stores indices into this list.
   */
  ArrayList<File> files;
  /**
   * Must be an Activity, since the click handlers cast it to start ActivityDisplayImage.
   */
  Context context;
  /**
   * Absolute paths in the same order as files, sent whole to the image viewer together with the
   * tapped index, so the two lists must stay aligned.
   */
  ArrayList<String> paths;
  /**
   * Read once, so every row keeps its type, and the count its ad rows, while the list lives.
   */
  private final boolean isOnline;

  public MyCreationAdapter(ArrayList<File> files, Context context) {
    this.files = files;
    this.context = context;
    isOnline = MediaUtils.isNetworkConnected(context);
    paths = new ArrayList<>();
    for (int i = 0; i < files.size(); i++) {
      paths.add(files.get(i).getAbsolutePath());
    }
  }

  /**
   * Example online with 10 files: 10 + 12 / 6 gives 12 rows, with ads at rows 3 and 10 and the
   * last file at row 11.
   */
  @Override
  public int getItemCount() {
    // Online, an ad row comes after each 6 files past the first 3, while files follow it.
    return isOnline ? files.size() + (files.size() + 2) / 6 : files.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType comes from getItemViewType, so ad rows get the ad layout.
    if (viewType == AD_VIEW_TYPE) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_my_creation_ads, parent, false);
      return new AdViewHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_my_creation, parent, false);
      return new ItemViewHolder(itemView);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int row) {

    // Ad rows fall through with nothing bound.
    if (getItemViewType(row) == ITEM_VIEW_TYPE) {
      ItemViewHolder viewHolder = (ItemViewHolder) holder;
      // The index into files and paths: the row less the ad rows above it.
      final int position = isOnline ? row - (row + 3) / 7 : row;

      // Example: row 11 maps to 11 - 14 / 7 = 9 and row 4 to 4 - 7 / 7 = 3, skipping the ads at
      // rows 10 and 3.
      Glide.with(context)
              .load(files.get(position))
              .into(viewHolder.thumbnail);

      // Listeners capture the file index at bind time. After a delete, notifyDataSetChanged
      // rebinds the rows, so the captured indices are refreshed.
      viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(context, ActivityDisplayImage.class);
          intent.putExtra("paths", paths);
          intent.putExtra("pos", position);
          intent.putExtra("IS_FROM_MY_CREATION", true);
          ((Activity) context).startActivity(intent);
        }
      });

      viewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(context, ActivityDisplayImage.class);
          intent.putExtra("paths", paths);
          intent.putExtra("pos", position);
          intent.putExtra("IS_FROM_MY_CREATION", true);
          ((Activity) context).startActivity(intent);
        }
      });

      viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          shareVideo(files.get(position));
        }
      });

      // Gets the file index rather than the row, so the delete removes the matching entry from
      // files.
      viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }


  }

  /**
   * Wraps the file in a content URI from the FileProvider, whose authority must match the provider
   * the app declares. It grants read and write access and offers the file to any app that accepts
   * a send.
   */
  private void shareVideo(File filePath) {
    Uri uri = FileProvider.getUriForFile(context, "com.dorlevex.beautyselfiecamera.provider", filePath);
    Log.e(TAG, "sendVideo: " + uri);
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    shareIntent.setType("*/*");
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    context.startActivity(shareIntent);
  }

  /**
   * Online, rows 3, 10, 17, 24 and so on are ads, since 10 % 7 == 3. Offline, every row is an
   * item. Network state is read when the adapter is built.
   */
  @Override
  public int getItemViewType(int position) {
    // When online, position 3 and every seventh row after it show a native ad
    if (isOnline) {

      if (position == 3) {
        return AD_VIEW_TYPE;
      } else if (position % 7 == 3) {
        return AD_VIEW_TYPE;
      } else {
        return ITEM_VIEW_TYPE;
      }

    } else {
      return ITEM_VIEW_TYPE;
    }
  }

  /**
   * Returns the same type as getItemViewType, logging it first.
   */
  public int getTypeForPosition(int position) {
    int typeForPosition = getItemViewType(position);
    Log.e("AdapterVideo", "getTypeForPosition: " + typeForPosition);
    return typeForPosition;
  }

  /**
   * Looks up the thumbnail and the view, share and delete buttons once per holder.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;
    ImageView deleteButton;
    ImageView shareButton;
    ImageView viewButton;

    public ItemViewHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.ilmc_img_Image);
      deleteButton = itemView.findViewById(R.id.ilmc_img_Delete);
      shareButton = itemView.findViewById(R.id.ilmc_img_Share);
      viewButton = itemView.findViewById(R.id.ilmc_img_View);
    }
  }

  /**
   * Requests a native ad into its container once, when the holder is created.
   */
  public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
      super(itemView);

      ConstraintLayout mainLayout = itemView.findViewById(R.id.ilmca_cl_MainLayout);
      AdmobAdsUtils adsUtils = AdmobAdsUtils.getInstance(context);
      ViewGroup nativeContainer = itemView.findViewById(R.id.ilmcads_cl_NativeContainer);
      adsUtils.showNativeAd(nativeContainer, AdmobAdsUtils.NATIVE_AD_LAYOUT, AdmobAdsUtils.NATIVE_AD_STYLE);
    }
  }

}

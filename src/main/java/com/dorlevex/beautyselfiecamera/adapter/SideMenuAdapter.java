/*
 * Fills the side menu with OptionItems, binding each row's title and icon and reporting taps by
 * position to an OnSideMenuClickListener. Unlike OptionsAdapter, it draws no selected state.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.listener.OnSideMenuClickListener;
import com.dorlevex.beautyselfiecamera.model.OptionItem;

import java.util.ArrayList;

public class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Read at every bind; changes show only after the adapter is notified.
   */
  ArrayList<OptionItem> items;
  OnSideMenuClickListener listener;

  public SideMenuAdapter(ArrayList<OptionItem> items, Context context, OnSideMenuClickListener listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_side_menu, parent, false);
    return new SideMenuViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    // Every holder comes from onCreateViewHolder as a SideMenuViewHolder, so the cast holds.
    SideMenuViewHolder viewHolder = (SideMenuViewHolder) holder;

    viewHolder.title.setText(items.get(position).getTitle());
    viewHolder.icon.setImageResource(items.get(position).getIcon());

    viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is fixed at bind time, so the listener sees the index the row had when last
        // bound.
        listener.onSideMenuItemClick(position);
      }
    });
  }

  public class SideMenuViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    ConstraintLayout mainLayout;
    ImageView icon;

    public SideMenuViewHolder(View itemView) {
      super(itemView);

      // The three views are looked up once per holder and reused on each bind.
      title = itemView.findViewById(R.id.ilsm_tv_Title);
      mainLayout = itemView.findViewById(R.id.ilsm_cl_MainLayout);
      icon = itemView.findViewById(R.id.ilsm_img_Icon);
    }
  }
}

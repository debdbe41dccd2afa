/*
 * Lists OptionItems as rows of icon and title, coloring the selected one with the primary color. A
 * tap only reports the row's position to the OnOptionListener. The adapter never changes the
 * selected flags itself, so the listener must update them and notify the adapter for the colors to
 * move.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.listener.OnOptionListener;
import com.dorlevex.beautyselfiecamera.model.OptionItem;

import java.util.ArrayList;

public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  ArrayList<OptionItem> items;
  Context context;
  OnOptionListener listener;

  public OptionsAdapter(ArrayList<OptionItem> items, Context context, OnOptionListener listener) {
    this.items = items;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_options, parent, false);
    return new OptionViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    OptionViewHolder viewHolder = (OptionViewHolder) holder;

    viewHolder.title.setText(items.get(position).getTitle());
    viewHolder.icon.setImageResource(items.get(position).getIcon());

    // Both branches set the text color and the icon filter because holders are recycled. Without
    // the reset, a row reused from a selected one would keep its tint.
    if (items.get(position).isSelected()) {
      viewHolder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
      viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    } else {
      viewHolder.title.setTextColor(context.getResources().getColor(R.color.colorText));
      viewHolder.icon.setColorFilter(null);
    }

    // The position is captured at bind time, so rows must be rebound after inserts or removals for
    // clicks to report the right index.
    viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onOptionSelected(position);
      }
    });
  }

  public class OptionViewHolder extends RecyclerView.ViewHolder {

    ConstraintLayout mainLayout;
    ImageView icon;
    TextView title;

    /**
     * Views are looked up once per holder and reused across binds.
     */
    public OptionViewHolder(View itemView) {
      super(itemView);

      icon = itemView.findViewById(R.id.ilo_img_Icon);
      title = itemView.findViewById(R.id.ilo_tv_Title);
      mainLayout = itemView.findViewById(R.id.ilo_cl_MainLayout);
    }
  }
}

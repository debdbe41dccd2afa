/*
 * Lists lipstick choices in a RecyclerView with its own lipstick item layout. Position 0 is a none
 * icon, and any other position shows the drawable named lipstick plus its index. A tap stores the
 * index in a static field, redraws all rows so only the chosen row is grey, and reports the index
 * to LipstickListener. The items array decides only how many rows there are.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.listener.LipstickListener;

public class LipstickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int[] items;
    Context context;
    LipstickListener listener;
    /**
     * Static, so one selection is shared by every LipstickAdapter and kept across adapter
     * recreation; it starts at 0, the none entry.
     */
    private static int selectedPosition;


    public LipstickAdapter(int[] items, Context context, LipstickListener myListener) {
        this.items = items;
        this.context = context;
        this.listener = myListener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_lipstick, parent, false);
        return new LipstickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LipstickViewHolder lipstickViewHolder = (LipstickViewHolder) holder;
        if (position == 0) {
            lipstickViewHolder.thumbnail.setImageResource(R.drawable.ic_none);
        } else {
            // Unlike the other makeup adapters, there is no pre_ prefix; for example, position 5
            // looks up the drawable lipstick5.
            String resName = "lipstick" + position;
            int resID = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            lipstickViewHolder.thumbnail.setImageResource(resID);
        }

        // Sets the colour in both cases because a reused holder may still be grey from another
        // row.
        if (selectedPosition == position) {
            lipstickViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        } else {
            lipstickViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        lipstickViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the full rebind so the highlight moves, and then it
                // is reported.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onLipstickSelected(position);
            }
        });
    }

    public class LipstickViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ConstraintLayout container;

        public LipstickViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ill_img_Lipstick);
            container = itemView.findViewById(R.id.ill_cl_MainLayout);
        }
    }
}

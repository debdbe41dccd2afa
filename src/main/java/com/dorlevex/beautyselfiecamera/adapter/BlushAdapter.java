/*
 * Lists blush choices in a RecyclerView. Position 0 shows a none icon, and each other position
 * loads the drawable named pre_blush plus its index. Tapping an item records it as selected,
 * rebinds the list so only that item is grey, and reports the index to BlushListener. The items
 * array supplies only the item count; its values are never read.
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
import com.dorlevex.beautyselfiecamera.listener.BlushListener;

public class BlushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int[] items;
    Context context;
    BlushListener listener;
    /**
     * Static, so one value is shared by every BlushAdapter instance and lives on after an adapter
     * is replaced. It starts at 0, so the none item is highlighted first.
     */
    private static int selectedPosition;


    public BlushAdapter(int[] items, Context context, BlushListener myListener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_blushes, parent, false);
        return new BlushViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BlushViewHolder blushViewHolder = (BlushViewHolder) holder;
        if (position == 0) {
            blushViewHolder.thumbnail.setImageResource(R.drawable.ic_none);
        } else {
            // For example, position 3 looks up a drawable named pre_blush3 in this app's package
            // by name.
            String resName = "pre_blush" + position;
            int resID = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            blushViewHolder.thumbnail.setImageResource(resID);
        }

        // Both branches set a colour, because a recycled holder may still carry the grey of
        // another position.
        if (selectedPosition == position) {
            blushViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        }else {
            blushViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        blushViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged, so the rebind clears the
                // old highlight and draws the new one; only then is the listener told.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onBlushSelected(position);
            }
        });
    }

    public class BlushViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ConstraintLayout container;

        public BlushViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ilb_img_Blushes);
            container = itemView.findViewById(R.id.ilb_cl_MainLayout);
        }
    }
}

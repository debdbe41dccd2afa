/*
 * Lists eyelash choices in a RecyclerView using the shared mascara item layout. Position 0 shows a
 * none icon, and any other position loads the drawable named pre_eyelash plus its index. A tap
 * saves the index in a static field, rebinds every row so only that one is grey, and reports it to
 * LashListener. Only the length of items is used.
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
import com.dorlevex.beautyselfiecamera.listener.LashListener;

public class LashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int[] items;
    Context context;
    LashListener listener;
    /**
     * Static, so its value is common to all LashAdapter instances and survives a new adapter; its
     * initial 0 highlights the none item.
     */
    private static int selectedPosition;


    public LashAdapter(int[] items, Context context, LashListener myListener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_mascara, parent, false);
        return new LashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LashViewHolder lashViewHolder = (LashViewHolder) holder;
        if (position == 0) {
            lashViewHolder.thumbnail.setImageResource(R.drawable.ic_none);
        } else {
            // For example, position 4 loads the drawable named pre_eyelash4, found by name in this
            // app's package.
            String resName = "pre_eyelash" + position;
            int resID = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            lashViewHolder.thumbnail.setImageResource(resID);
        }

        // Both colours are set on every bind because holders are reused.
        if (selectedPosition == position) {
            lashViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        }else {
            lashViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        lashViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving before notifyDataSetChanged lets the redraw show the new highlight; the
                // listener is called last.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onLashSelected(position);
            }
        });
    }

    public class LashViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ConstraintLayout container;

        public LashViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ilm_img_Mascara);
            container = itemView.findViewById(R.id.ilm_cl_MainLayout);
        }
    }
}

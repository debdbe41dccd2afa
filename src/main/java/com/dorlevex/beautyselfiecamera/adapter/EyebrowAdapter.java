/*
 * Lists eyebrow choices in a RecyclerView, reusing the mascara item layout and its view ids.
 * Position 0 shows a none icon, and any other position loads the drawable named pre_eyebrow plus
 * its index. A tap stores the index in a static field, rebinds all rows so only the chosen one is
 * grey, and reports the index to EyebrowListener. The items array only sets the count.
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
import com.dorlevex.beautyselfiecamera.listener.EyebrowListener;

public class EyebrowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int[] items;
    Context context;
    EyebrowListener listener;
    /**
     * Static, so it is shared by every EyebrowAdapter and kept when a new adapter is created; it
     * starts at 0, the none item.
     */
    private static int selectedPosition;


    public EyebrowAdapter(int[] items, Context context, EyebrowListener myListener) {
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
        // Inflates item_layout_mascara, the same layout LashAdapter uses, so the holder reads the
        // ilm_ ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_mascara, parent, false);
        return new EyebrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EyebrowViewHolder eyebrowViewHolder = (EyebrowViewHolder) holder;
        if (position == 0) {
            eyebrowViewHolder.thumbnail.setImageResource(R.drawable.ic_none);
        } else {
            // For example, position 2 resolves the drawable named pre_eyebrow2 by name at bind
            // time.
            String resName = "pre_eyebrow" + position;
            int resID = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            eyebrowViewHolder.thumbnail.setImageResource(resID);
        }

        // Each bind sets the colour explicitly so a reused view does not keep another row's
        // highlight.
        if (selectedPosition == position) {
            eyebrowViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        }else {
            eyebrowViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        eyebrowViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first, then the list is rebound, and then the listener gets the new
                // index.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onEyebrowSelected(position);
            }
        });
    }

    public class EyebrowViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ConstraintLayout container;

        public EyebrowViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ilm_img_Mascara);
            container = itemView.findViewById(R.id.ilm_cl_MainLayout);
        }
    }
}

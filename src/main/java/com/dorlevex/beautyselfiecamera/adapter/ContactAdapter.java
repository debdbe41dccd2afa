/*
 * Lists contact images in a RecyclerView, taking each thumbnail straight from an array of drawable
 * ids, with no none entry at index 0. Tapping an item stores its index in a static field, rebinds
 * every row so only that row is grey, and passes the index to ContactListener.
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
import com.dorlevex.beautyselfiecamera.listener.ContactListener;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int[] contactImages;
    private Context context;
    private ContactListener listener;
    /**
     * Static and shared across ContactAdapter instances; it starts at 0, so the first contact is
     * highlighted before any tap.
     */
    private static int selectedPosition;

    public ContactAdapter(int[] drawableResourcesId, Context context, ContactListener listener) {
        contactImages = drawableResourcesId;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contactImages.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_contacts, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;

        // Sets both colours on every bind, because holders are reused across positions.
        if (selectedPosition == position) {
            contactViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        }else {
            contactViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The position indexes the array directly, so the thumbnail order matches the order of the
        // array passed in.
        contactViewHolder.thumbnail.setImageResource(contactImages[position]);
        contactViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before notifyDataSetChanged so the redraw moves the grey highlight before
                // the listener runs.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onContactSelected(position);
            }
        });

    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ConstraintLayout container;

        public ContactViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ilc_img_Contact);
            container = itemView.findViewById(R.id.ilc_cl_MainLayout);
        }
    }
}

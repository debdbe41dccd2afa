/*
 * Binds FilterItem objects to cards that show each item's name and thumbnail. The highlight comes
 * from each item's own selected flag, not from state in the adapter. A tap only reports the
 * position to FilterListener. Nothing here changes a selected flag or refreshes the list, so the
 * card colours change only after the flags change and the list is bound again.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.listener.FilterListener;
import com.dorlevex.beautyselfiecamera.model.FilterItem;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes to the items show up at the next bind.
     */
    ArrayList<FilterItem> filters;
    Context context;
    FilterListener listener;

    public FilterAdapter(ArrayList<FilterItem> filters, Context context, FilterListener myListener) {
        this.filters = filters;
        this.context = context;
        this.listener = myListener;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_filters, parent, false);
        RecyclerView.ViewHolder viewHolder = new FilterViewHolder(view);
        // Marks each holder as not recyclable, so views that scroll away are not reused for other
        // positions.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        filterViewHolder.nameText.setText(filters.get(position).getName());
        filterViewHolder.thumbnail.setImageResource(filters.get(position).getImageResource());

        // Selected filters get the primary colour and all others grey.
        if (filters.get(position).isSelected()) {
            filterViewHolder.cardBackground.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            filterViewHolder.cardBackground.setCardBackgroundColor(context.getResources().getColor(R.color.colorGray));
        }

        // The name text is white on every card, whichever background is used.
        filterViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        filterViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the index; clearing the previous selection is left to the listener.
                listener.onFilterSelected(position);
            }
        });
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView nameText;
        ConstraintLayout container;
        CardView cardBackground;

        public FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ilf_img_Filter);
            nameText = itemView.findViewById(R.id.ilf_tv_FilterName);
            container = itemView.findViewById(R.id.ilf_cl_MainLayout);
            cardBackground = itemView.findViewById(R.id.ilf_cv_Background);
        }
    }
}

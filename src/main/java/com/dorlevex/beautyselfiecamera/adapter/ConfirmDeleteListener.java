/*
 * Runs when a delete is confirmed. It closes the dialog, then deletes the file chosen by the
 * DeleteClickListener's index, and only on success removes it from the adapter's file list. If the
 * list is now empty, it refreshes the list and shows the hosting ActivityMyCreation's empty state.
 * Otherwise it rebuilds the path list, when present, from the remaining files and then refreshes.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.app.Dialog;
import android.content.ContentResolver;
import android.view.View;

import com.dorlevex.beautyselfiecamera.MediaUtils;
import com.dorlevex.beautyselfiecamera.activity.ActivityMyCreation;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener deleteClickListener;
    final Dialog dialog;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener, Dialog dialog) {
        this.deleteClickListener = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        ContentResolver resolver = deleteClickListener.adapter.context.getContentResolver();
        MyCreationAdapter adapter = deleteClickListener.adapter;
        // The stored position is a file index, not a row, so ad rows do not shift it. If the
        // delete fails, the list is left unchanged.
        boolean deleted = MediaUtils.deleteMediaFile(resolver, adapter.files.get(deleteClickListener.position));

        if (deleted) {
            deleteClickListener.adapter.files.remove(deleteClickListener.position);

            // The context must be an ActivityMyCreation, because the empty branch casts it to one.
            if (deleteClickListener.adapter.files.size() == 0) {
                deleteClickListener.adapter.notifyDataSetChanged();
                ((ActivityMyCreation) deleteClickListener.adapter.context).showEmptyState();
            } else {
                // Rebuild the path list handed to the image viewer
                if (deleteClickListener.adapter.paths != null) {
                    deleteClickListener.adapter.paths.clear();
                    for (int i = 0; i < deleteClickListener.adapter.files.size(); i++) {
                        deleteClickListener.adapter.paths.add(deleteClickListener.adapter.files.get(i).getAbsolutePath());
                    }
                }
                deleteClickListener.adapter.notifyDataSetChanged();
            }
        }

    }
}

/*
 * Opens a delete confirmation dialog for one file of a MyCreationAdapter. It keeps the adapter and
 * the file's index for the ConfirmDeleteListener that the Delete button gets, while Cancel only
 * closes the dialog.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dorlevex.beautyselfiecamera.R;

class DeleteClickListener implements View.OnClickListener {
    final MyCreationAdapter adapter;
    final int position;

    DeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        final Dialog dialog = new Dialog(adapter.context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps leave it open and only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_layout_delete_confirmation);
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button deleteButton = dialog.findViewById(R.id.dlc_btn_Delete);
        Button cancelButton = dialog.findViewById(R.id.dlc_btn_Cancel);

        deleteButton.setOnClickListener(new ConfirmDeleteListener(this, dialog));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}

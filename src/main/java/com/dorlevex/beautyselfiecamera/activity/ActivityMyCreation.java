/*
 * Lists the images saved by the image viewer's download action, meaning the files in
 * Downloads/Face Beauty whose names start with IMG_FACE_BEAUTY_, in a three-column grid.
 * ImageLoadTask reads the folder off the main thread behind a modal progress dialog. When it
 * finishes, it either builds a MyCreationAdapter over the result or shows the empty state, whose
 * button returns to the dashboard. The grid's span lookup asks that adapter for each item's view
 * type to decide the item's width.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.adapter.MyCreationAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

public class ActivityMyCreation extends AppCompatActivity {

    private Activity activity;
    private MyCreationAdapter adapter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread;
     * it is null when the folder is missing or cannot be read.
     */
    private File[] files;
    private LinearLayout letsTryLayout;
    private ConstraintLayout backLayout;
    private TextView letsTryText;
    private ProgressDialog progressDialog;

    private void initViews() {
        activity = this;
        recyclerView = findViewById(R.id.amc_rc_ImageList);
        letsTryLayout = findViewById(R.id.amc_ll_LetsTry);
        letsTryText = findViewById(R.id.amc_tv_LetsTry);
        Toolbar toolbar = findViewById(R.id.amc_tb_Toolbar);
        backLayout = findViewById(R.id.amc_cl_Back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        initViews();

        // The span lookup runs only when the grid lays out items, and items exist only after
        // onPostExecute sets the adapter, so adapter is non-null whenever the lookup is called.
        layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getTypeForPosition(position);
                // items of type 1 span the full row of 3 columns
                return viewType != 1 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Started after the layout manager is set, so the adapter attached later in onPostExecute
        // lays out in the grid.
        new ImageLoadTask().execute();

        letsTryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActivityDashboard.class);
                // CLEAR_TOP brings back an existing dashboard by removing the activities above it,
                // and finish closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait...");
            // The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File externalDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            File file = new File(externalDir.getAbsolutePath() + "/Face Beauty");

            // listFiles returns null when the path is not a readable directory, and the order of
            // the returned files is not fixed; the filter keeps only names that carry the download
            // prefix.
            files = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith("IMG_FACE_BEAUTY_");
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // A null result and a zero-length result both fall through to the empty state.
            if (files != null && files.length != 0) {
                letsTryLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Arrays.asList gives a fixed-size view of the array; the ArrayList copy can grow
                // and shrink.
                ArrayList<File> arrayList = new ArrayList<>(Arrays.asList(files));
                adapter = new MyCreationAdapter(arrayList, activity);
                recyclerView.setAdapter(adapter);
            } else {
                letsTryLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A listing still running when the screen goes, as on rotation, would leave its dialog on a
     * window that is gone, so it is dismissed here; the task's own dismiss then does nothing.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Sets the same views as an empty listing does in onPostExecute.
     */
    public void showEmptyState() {
        letsTryLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}

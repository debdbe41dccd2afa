/*
 * Scans the directory given in the "path" argument for visible image files and shows them in a
 * three-column grid, or a not-found panel when none are found. onCreateView reads the arguments,
 * sets up the grid and pull-to-refresh, builds one StatusActionListener and starts the first
 * LoadImagesTask. Each finished task replaces imagePaths and builds a new WhatsappStatusAdapter
 * from it, so the indexes that the share, WhatsApp and download actions receive always look up the
 * list on screen. Sharing goes through the app's FileProvider authority, and download copies into
 * the public Downloads folder.
 */
package com.dorlevex.beautyselfiecamera.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlevex.beautyselfiecamera.MediaUtils;
import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.adapter.WhatsappStatusAdapter;
import com.dorlevex.beautyselfiecamera.listener.StatusActionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class WhatsAppImagesFragment extends Fragment {
    /**
     * Directory to scan, read from the "path" argument. It stays null when no arguments were set,
     * and new File(null) in doInBackground then throws.
     */
    private String path;
    /**
     * Read from "isFromSaved" and defaults to false without arguments; this class only hands it on
     * to the adapter.
     */
    private boolean fromSaved;
    private String tag = WhatsAppImagesFragment.class.getSimpleName();
    private ConstraintLayout notFoundLayout;

    private WhatsappStatusAdapter imagesAdapter;
    private StatusActionListener imageClickListener;
    private GridLayoutManager layoutManager;
    private RecyclerView imagesRecycler;
    private TextView notFoundText;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Replaced, never cleared, by each finished load, so the old list keeps backing the old
     * adapter until the swap.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    public WhatsAppImagesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frm_whatsapp_status_images, container, false);
        imagesRecycler = rootView.findViewById(R.id.fwsi_rc_Images);
        notFoundText = rootView.findViewById(R.id.fwsi_tv_NotFound);
        swipeRefresh = rootView.findViewById(R.id.fwsi_SwipeRefresh);
        notFoundLayout = rootView.findViewById(R.id.fwsi_cl_NotFound);
        // Three columns; the span lookup below lets some rows take the full width.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes all 3 spans, a full-width row; any other type takes 1, so
                // three images fit per row. imagesAdapter is null until the first load finishes,
                // which relies on the grid having nothing to lay out before then.
                return imagesAdapter.getItemViewType(position) != 1 ? 1 : 3;
            }
        });
        imagesRecycler.setLayoutManager(layoutManager);
        // Arguments are optional here; without them path and fromSaved keep their defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            fromSaved = bundle.getBoolean("isFromSaved");
        }
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts its own task, and each task hands over its own list, so if two
                // runs overlap the one that finishes last sets the grid.
                new LoadImagesTask().execute();
            }
        });

        // The adapter is built from this same imagePaths list, so the index it passes indexes
        // imagePaths directly.
        imageClickListener = new StatusActionListener() {
            @Override
            public void onShareClick(int position) {
                shareVideo(getActivity(), imagePaths.get(position));
            }

            @Override
            public void onWhatsAppClick(int position) {
                shareToWhatsApp(imagePaths.get(position));
            }

            @Override
            public void onDownloadClick(int position) {
                saveToStory(getActivity(), imagePaths.get(position));
            }
        };

        // First load. Each pull-to-refresh starts a new task that fills a new list and hands it
        // over when done.
        new LoadImagesTask().execute();


        return rootView;
    }

    /**
     * Copies into Download/Face Beauty/Story Saver with the prefix "IMG_FACE_BEAUTY_", so a.jpg
     * becomes IMG_FACE_BEAUTY_a.jpg. An IOException shows its message; a false return no toast.
     */
    public void saveToStory(Context context, String path) {
        // The source file name is kept after the prefix, so one image saved twice lands on the
        // same destination name.
        File source = new File(path);
        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File copyFolder = new File(downloadFolder.getAbsolutePath() + "/Face Beauty/" + "Story Saver");
        // Creates the whole Face Beauty/Story Saver chain under Downloads on first use.
        if (!copyFolder.exists()) {
            copyFolder.mkdirs();
        }

        File destination = new File(copyFolder.getAbsolutePath() + File.separator + "IMG_FACE_BEAUTY_" + source.getName());
        try {
            // Only a true return shows the success toast.
            boolean succeed = MediaUtils.copyFile(source, destination);
            if (succeed) {
                Toast.makeText(context, "Download successfully...", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareVideo(Context context, String path) {
        File file = new File(path);
        // The file must lie under a root configured for this provider authority, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.dorlevex.beautyselfiecamera.provider", file);
        Log.e(tag, "sendVideo: " + uri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The grant flags let the receiving app open the content URI without storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        getActivity().startActivity(shareIntent);
    }


    public void shareToWhatsApp(String path) {
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.dorlevex.beautyselfiecamera.provider", new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Limits the send to WhatsApp; if it isn't installed, startActivity throws
        // ActivityNotFoundException and the catch below shows a toast.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getActivity().startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onPreExecute starts the spinner. doInBackground fills the task's own list off the UI thread,
     * while the grid keeps showing imagePaths. onPostExecute makes it imagePaths and builds the
     * adapter, or shows the not-found views.
     */
    private class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each task owns a new list, so the background scan never changes the list the adapter is
         * showing.
         */
        private final ArrayList<String> loadedPaths = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {

            File dir = new File(path);
            Log.i("LOAD", "------------- " + dir.getAbsolutePath());
            // dir.list() returns null when path is not a directory or can't be read; the list then
            // stays empty and the not-found panel shows.
            String[] fileNames = dir.list();

            if (fileNames != null) {
                for (String fileName : fileNames) {

                    // This File is built from the bare name, so isHidden here only tests whether
                    // the name starts with a dot, as ".nomedia" does.
                    File file = new File(fileName);
                    if (!file.isHidden() && MediaUtils.isImageFile(fileName)) {//Checking only image Files
                        // Stores full paths, e.g. "a.jpg" in /x/Statuses becomes
                        // "/x/Statuses/a.jpg", which is what the actions and FileProvider need.
                        loadedPaths.add(dir.getAbsolutePath() + "/" + fileName);
                        Log.e(tag, "doInBackground: LoadImagesFromStatus: " + fileName);
                    }

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the swap can't race with clicks reading imagePaths.
            imagePaths = loadedPaths;
            // loadedPaths is never null, so in practice only the size decides.
            if (imagePaths != null && imagePaths.size() != 0) {
                notFoundText.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.GONE);
                imagesAdapter = new WhatsappStatusAdapter(imagePaths, getActivity(), imageClickListener, fromSaved);
                imagesRecycler.setAdapter(imagesAdapter);
            } else {
                notFoundText.setVisibility(View.VISIBLE);
                notFoundLayout.setVisibility(View.VISIBLE);
                // Removing the adapter clears the grid left behind the not-found panel.
                imagesRecycler.setAdapter(null);
            }
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner also shows on the first load, not only after a pull.
            swipeRefresh.setRefreshing(true);
        }
    }
}

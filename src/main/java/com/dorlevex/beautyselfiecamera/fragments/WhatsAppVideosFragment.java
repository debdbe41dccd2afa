/*
 * Reads the "path" and "isFromSaved" arguments, sets up the grid so rows of view type 1 take the
 * full width, builds one StatusActionListener and starts LoadVideosTask. Pull-to-refresh starts a
 * new task of the same type. Each task reads name, date, size and duration for each video in the
 * background, then on the UI thread replaces videos and builds a new SavedVideoAdapter around it.
 * Share uses the app's FileProvider authority, the WhatsApp action limits the send to that one
 * app, and download copies the file into the public Downloads folder.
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
import com.dorlevex.beautyselfiecamera.adapter.SavedVideoAdapter;
import com.dorlevex.beautyselfiecamera.listener.StatusActionListener;
import com.dorlevex.beautyselfiecamera.model.StatusVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the video files in the "path" argument directory as StatusVideo items in a three-column
 * grid. Share, WhatsApp and download actions get an index into the videos list from the adapter.
 */
public class WhatsAppVideosFragment extends Fragment {
    /**
     * Set only from the "path" argument; a null value makes new File(path) in doInBackground
     * throw.
     */
    String path;
    private ConstraintLayout notFoundLayout;

    StatusActionListener listener;
    /**
     * Replaced by each finished load rather than cleared, so the old adapter keeps its old list
     * until the swap.
     */
    ArrayList<StatusVideo> videos = new ArrayList<>();
    String tag = WhatsAppVideosFragment.class.getSimpleName();

    TextView notFoundText;
    private RecyclerView videosRecycler;
    private SavedVideoAdapter adapter;
    private GridLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;
    private boolean fromSaved;

    public WhatsAppVideosFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frm_whatsapp_status_video, container, false);
        videosRecycler = rootView.findViewById(R.id.fwsv_rc_Video);
        notFoundText = rootView.findViewById(R.id.fwsv_tv_NotFound);
        swipeRefresh = rootView.findViewById(R.id.fwsv_SwipeRefresh);
        notFoundLayout = rootView.findViewById(R.id.fwsv_cl_NotFound);
        layoutManager = new GridLayoutManager(getActivity(),3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 spans all 3 columns, a full-width row; any other type takes one
                // cell. adapter is null until the first load finishes, which relies on the grid
                // having nothing to lay out before then.
                return adapter.getItemViewType(position) != 1 ? 1 : 3;
            }
        });
        videosRecycler.setLayoutManager(layoutManager);
        Bundle bundle = getArguments();
        if(bundle!= null){
            path = bundle.getString("path");
            fromSaved  = bundle.getBoolean("isFromSaved");
        }


        // Built before the first task runs so that onPostExecute can hand it to each new adapter;
        // positions index videos, the same list the adapter was built from.
        listener = new StatusActionListener() {
            @Override
            public void onShareClick(int position) {
                shareVideo(getActivity(),videos.get(position).getPath());
            }

            @Override
            public void onWhatsAppClick(int position) {
                shareToWhatsApp(videos.get(position).getPath());
            }

            @Override
            public void onDownloadClick(int position) {
                saveToStory(videos.get(position).getPath());
            }
        };

        // The first load starts here. Refresh reuses the same task type, which fills a new list
        // and hands it over as videos.
        new LoadVideosTask().execute();
        // Each pull runs a separate task; if two overlap, the one that finishes last sets the
        // grid.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadVideosTask().execute();
            }
        });
        return rootView;
    }


    /**
     * Callers pass getActivity(); the same context builds the URI and starts the send, and the
     * file must lie under a root configured for this provider authority or getUriForFile throws.
     */
    public void shareVideo(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, "com.dorlevex.beautyselfiecamera.provider", file);
        Log.e(tag, "sendVideo: " + uri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The grant flags let the receiving app open the content URI without storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(shareIntent);

    }


    public void shareToWhatsApp(String path) {
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.dorlevex.beautyselfiecamera.provider", new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Without WhatsApp installed this throws ActivityNotFoundException, which the catch
            // turns into a toast.
            getActivity().startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves into Download/Face Beauty/Story Saver with the same "IMG_FACE_BEAUTY_" prefix used for
     * images, so clip.mp4 becomes IMG_FACE_BEAUTY_clip.mp4. A copy that throws shows its message;
     * a false return shows no toast.
     */
    public void saveToStory(String path) {
        File source = new File(path);
        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File copyFolder = new File(downloadFolder.getAbsolutePath() + "/Face Beauty/" + "Story Saver");
        if (!copyFolder.exists()) {
            // Creates the Face Beauty/Story Saver chain under Downloads on first use.
            copyFolder.mkdirs();
        }

        // Saving the same video twice targets the same destination name, since only the prefix is
        // added.
        File destination = new File(copyFolder.getAbsolutePath() + File.separator + "IMG_FACE_BEAUTY_" + source.getName());
        try {
            boolean succeed = MediaUtils.copyFile(source, destination);
            // Only a true return from copyFile shows the success toast.
            if (succeed) {
                Toast.makeText(getActivity(), "Download successfully...", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * onPreExecute shows the spinner. doInBackground scans the directory into the task's own list,
     * while the grid keeps showing videos. onPostExecute makes it videos and shows either the grid
     * or the not-found views.
     */
    private class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each task fills its own list, so the background scan never changes the list the adapter
         * is showing.
         */
        private final ArrayList<StatusVideo> loadedVideos = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {

            File dir = new File(path);
            Log.i("LOAD", "------------- " + dir.getAbsolutePath());
            // listFiles returns null when path is not a readable directory; the list then stays
            // empty and the not-found panel shows.
            File[] list = dir.listFiles();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {

                    File file = list[i];
                    Log.e(tag, "doInBackground: " + file.getAbsolutePath());

                    // Unlike the images scan, this tests the real file, so dot-prefixed names such
                    // as ".nomedia" are skipped.
                    if (!file.isHidden()) {
                        Log.e(tag, "doInBackground: fileName" + file.getName());

                        if (MediaUtils.isVideoFile(file.getName())) {//Checking only Video Files
                            Date lastModified = new Date(file.lastModified());
                            loadedVideos.add(new StatusVideo(
                                    file.getName(),
                                    MediaUtils.formatDate(lastModified),
                                    MediaUtils.formatFileSize(file.length()),
                                    file.getAbsolutePath(),
                                    file,
                                    null,
                                    MediaUtils.formatVideoDuration(getActivity(), Uri.fromFile(file).toString()),
                                    MediaUtils.getVideoDurationMillis(getActivity(), Uri.fromFile(file).toString())));

                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so clicks never see the list half-filled.
            videos = loadedVideos;
            if (videos != null && videos.size() != 0) {
                notFoundText.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.GONE);
                // A new adapter each load, built with the one listener made in onCreateView.
                adapter = new SavedVideoAdapter(videos, getActivity(), listener, fromSaved);
                videosRecycler.setAdapter(adapter);
            } else {
                notFoundText.setVisibility(View.VISIBLE);
                notFoundLayout.setVisibility(View.VISIBLE);
                // Removing the adapter clears the grid left behind the not-found panel.
                videosRecycler.setAdapter(null);
            }
            // Stops the spinner that onPreExecute started.
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the spinner on the first load too, not only after a pull.
            swipeRefresh.setRefreshing(true);
        }
    }
}

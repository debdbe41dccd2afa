package com.dorlevex.beautyselfiecamera;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for media files: delete, copy, type by extension, and the texts a video entry shows.
 */
public class MediaUtils {
    private static final String TAG = MediaUtils.class.getSimpleName();

    /**
     * Deletes the file and its MediaStore entry. Returns true when the file is gone. A file that
     * was never indexed, or whose entry is not this app's, makes the resolver throw
     * SecurityException; the file's own deletion still decides the result.
     */
    public static boolean deleteMediaFile(ContentResolver resolver, File file) {
        file.delete();
        try {
            resolver.delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        } catch (SecurityException e) {
            Log.e(TAG, "deleteMediaFile: " + e);
        }
        return !file.exists();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Copies the bytes of from into to, replacing it. Returns true when both lengths match.
     * Throws IOException when from cannot be read or to cannot be written.
     */
    public static boolean copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return to.length() == from.length();
    }

    public static boolean isImageFile(String name) {
        return name.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|webp|gif)");
    }

    public static boolean isVideoFile(String name) {
        return name.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mkv|webm|avi|mov)");
    }

    /**
     * e.g. "05 Mar 2021".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * Bytes below 1 KB, then KB or MB with one decimal, e.g. 1536 gives "1.5 KB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1f MB", bytes / (1024f * 1024f));
    }

    /**
     * The duration as m:ss, e.g. 75000 ms gives "1:15"; "0:00" when it cannot be read.
     */
    public static String formatVideoDuration(Context context, String uri) {
        long seconds = getVideoDurationMillis(context, uri) / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Reads the duration from the video's metadata; 0 when the video cannot be read.
     */
    public static long getVideoDurationMillis(Context context, String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long millis = 0;
        try {
            retriever.setDataSource(context, Uri.parse(uri));
            millis = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            Log.e(TAG, "getVideoDurationMillis: " + uri, e);
        }
        try {
            retriever.release();
        } catch (Exception e) {
            Log.e(TAG, "release: " + e);
        }
        return millis;
    }
}

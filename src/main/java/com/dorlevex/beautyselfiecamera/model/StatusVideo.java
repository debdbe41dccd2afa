package com.dorlevex.beautyselfiecamera.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A status video. The list loads its thumbnail from the path, so only the path is kept; the
 * other values are taken as the caller builds them.
 */
public class StatusVideo {
    private final String path;

    public StatusVideo(String name, String date, String size, String path, File file, Bitmap thumbnail,
                       String duration, long durationMillis) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

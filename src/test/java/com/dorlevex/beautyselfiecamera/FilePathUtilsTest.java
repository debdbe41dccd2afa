/*
 * Checks FilePathUtils.getFilePath against a fake media store that Robolectric serves under the
 * MediaStore authority. The nested Media provider answers every query with a one-column DATA
 * cursor, which holds PATH only when the uri's id is 1. The single test then resolves four uris: a
 * file uri, the images uri with id 1, the same uri with id 2 and an http uri.
 */
package com.dorlevex.beautyselfiecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilePathUtilsTest {

    private static final String PATH = "/sdcard/DCIM/face.jpg";

    /** A media store answering DATA for row 1 only. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // parseId reads the last path segment as a number, so id 2 gets a cursor with the
            // column but no rows, which the test expects to come back as null.
            if (ContentUris.parseId(uri) == 1) {
                cursor.addRow(new Object[]{PATH});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** File uris give their path, media uris the file behind them, others null. */
    @Test
    public void pathBehindUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY routes the external images uri to Media instead
        // of the platform store, so its rows are fixed by query above.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // A file uri needs no provider; its path is expected back unchanged.
        assertEquals(PATH, FilePathUtils.getFilePath(context, Uri.fromFile(new File(PATH))));
        assertEquals(PATH, FilePathUtils.getFilePath(context, ContentUris.withAppendedId(images, 1)));
        assertNull(FilePathUtils.getFilePath(context, ContentUris.withAppendedId(images, 2)));
        // An http uri is neither a file nor a media uri, so no path is expected.
        assertNull(FilePathUtils.getFilePath(context, Uri.parse("http://example.com/face.jpg")));
    }
}

/*
 * Checks the static helpers of MediaUtils on a Robolectric host: telling photos from videos by
 * extension, formatting byte counts, copying and deleting files, reading and formatting a video's
 * duration, and reporting whether the active network is connected. Files go under
 * TestHost.downloads folders, which are created on demand. Duration metadata comes from
 * ShadowMediaMetadataRetriever, and network state from the shadow ConnectivityManager, which each
 * step sets just before it asserts.
 */
package com.dorlevex.beautyselfiecamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Photos and videos are told apart by extension, in any case. */
    @Test
    public void typeByExtension() {
        assertTrue(MediaUtils.isImageFile("a.JPG"));
        assertTrue(MediaUtils.isImageFile("b.webp"));
        assertTrue(MediaUtils.isVideoFile("c.Mp4"));
        assertFalse(MediaUtils.isImageFile("c.mp4"));
        assertFalse(MediaUtils.isVideoFile("a.jpg"));
        // Only the text after the last dot counts, so a name starting with jpg but ending in .txt
        // is no image.
        assertFalse(MediaUtils.isImageFile("jpg.txt"));
    }

    /** Sizes switch unit at 1 KB and 1 MB. */
    @Test
    public void fileSizeUnits() {
        // 1023 is below 1024, so it stays in whole bytes with no decimal.
        assertEquals("1023 B", MediaUtils.formatFileSize(1023));
        // 1536 / 1024 = 1.5, shown with one decimal place.
        assertEquals("1.5 KB", MediaUtils.formatFileSize(1536));
        // 3 * 1024 * 1024 = 3145728 bytes, which divides to exactly 3, still printed as 3.0.
        assertEquals("3.0 MB", MediaUtils.formatFileSize(3 * 1024 * 1024));
    }

    /** A copy holds the same bytes, a missing source throws, and a deleted file is gone. */
    @Test
    public void copyAndDelete() throws Exception {
        File from = new File(TestHost.downloads("in"), "a.jpg"), to = new File(TestHost.downloads("out"), "a.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(from.toPath(), bytes);
        assertTrue(MediaUtils.copyFile(from, to));
        assertArrayEquals(bytes, Files.readAllBytes(to.toPath()));
        // A missing source is expected to surface as an IOException rather than a false return.
        assertThrows(IOException.class, () -> MediaUtils.copyFile(new File(from.getParent(), "none.jpg"), to));
        assertTrue(MediaUtils.deleteMediaFile(context.getContentResolver(), to));
        assertFalse(to.exists());
    }

    /** A video's duration shows as m:ss, and as 0:00 when it cannot be read. */
    @Test
    public void videoDuration() throws Exception {
        File bad = new File(TestHost.downloads("in"), "bad.mp4"), good = new File(bad.getParent(), "good.mp4");
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        // Three arbitrary bytes carry no duration, so the millisecond reader is expected to fall
        // back to 0 and the formatter to 0:00.
        assertEquals(0, MediaUtils.getVideoDurationMillis(context, Uri.fromFile(bad).toString()));
        assertEquals("0:00", MediaUtils.formatVideoDuration(context, Uri.fromFile(bad).toString()));
        // The shadow retriever is told that good.mp4's data source has a duration of 75000 ms; the
        // file itself is never written.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(good)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        // 75000 ms is 75 s, which is 1 minute and 15 seconds, so minutes:two-digit seconds gives
        // 1:15.
        assertEquals("1:15", MediaUtils.formatVideoDuration(context, Uri.fromFile(good).toString()));
    }

    /** Online only while the active network is connected. */
    @Test
    public void networkFollowsHost() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network in CONNECTED state is made the active one.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(MediaUtils.isNetworkConnected(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(MediaUtils.isNetworkConnected(context));
        // With no active network at all the check must return false rather than fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(MediaUtils.isNetworkConnected(context));
    }
}

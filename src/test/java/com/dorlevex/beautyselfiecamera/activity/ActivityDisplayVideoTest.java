/*
 * Starts ActivityDisplayVideo with a VIDEO_PATH pointing at a 64-byte file and checks its
 * VideoView and play overlay through ShadowVideoView. The video must be given that path and
 * started, with the overlay visible. The prepared and completion listeners are called by hand to
 * check that the overlay hides and returns, and a tap on the overlay after a pause must hide it
 * and start playback again.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivityDisplayVideoTest {

    /** Plays VIDEO_PATH; the play overlay hides when prepared or tapped and returns on completion. */
    @Test
    public void playsAndTogglesOverlay() throws Exception {
        File video = new File(TestHost.downloads("Story"), "clip.mp4");
        // Zero bytes are enough here: the shadow VideoView only records the path and playback
        // state.
        Files.write(video.toPath(), new byte[64]);
        Intent intent = new Intent().putExtra("VIDEO_PATH", video.getPath());
        ActivityDisplayVideo player = Robolectric.buildActivity(ActivityDisplayVideo.class, intent).setup().get();
        VideoView videoView = player.findViewById(R.id.videoView);
        View play = player.findViewById(R.id.adv_img_Play);
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(video.getPath(), shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(View.VISIBLE, play.getVisibility());

        // The listeners are invoked directly with a null player, so the activity's handlers must
        // not depend on that argument.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, play.getVisibility());
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());

        // Pausing first means the overlay tap has to restart playback, which shows as the START
        // state again.
        videoView.pause();
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}

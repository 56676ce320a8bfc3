/*
 * Wraps a VideoView centered in a FrameLayout. bindAd resolves the ad's video through VideoParser,
 * and playback starts only once the player is prepared, which is also where looping and muting are
 * applied.
 */
package com.obtador.ads.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.prirato.strategy.base.model.DownloadRequest;
import com.prirato.strategy.base.video.VideoInfo;
import com.prirato.strategy.base.video.VideoParser;

/** The media view of a video ad: plays the ad's video file in a loop, muted if the ad is. */
public class NathCustomVideoView extends FrameLayout {
    public final VideoView videoView;

    public NathCustomVideoView(Context context) {
        super(context);
        videoView = new VideoView(context);
        // The player fills the width, takes its natural height, and is centered vertically.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void bindAd(final DownloadRequest ad) {
        VideoInfo info = VideoParser.parse(getContext(), ad);
        // The listener is set before setVideoURI so that it is in place when preparation finishes.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.setLooping(true);
                if (ad.muted) {
                    // Looping and volume belong to the MediaPlayer, which is only reachable in
                    // onPrepared; 0f on both channels silences it.
                    player.setVolume(0f, 0f);
                }
                videoView.start();
            }
        });
        videoView.setVideoURI(Uri.parse(info.videoUrl));
    }
}

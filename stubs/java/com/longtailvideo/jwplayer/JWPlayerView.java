// Stand-in for JW Player's com.longtailvideo.jwplayer.JWPlayerView (the SDK is not served): a plain
// player view over android.widget.VideoView that plays a file URL and hands fullscreen requests to
// its FullscreenHandler.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;

public class JWPlayerView extends FrameLayout {
    private VideoView surface;
    private String file;
    private PlayerState state = PlayerState.IDLE;
    private boolean fullscreen;
    private FullscreenHandler fullscreenHandler;

    public JWPlayerView(Context context) {
        super(context);
        initializeSurface();
    }

    /** Loads the media at the URL, ready to play. */
    public void load(String file) {
        this.file = file;
        surface.setVideoURI(file == null ? null : Uri.parse(file));
        state = PlayerState.IDLE;
    }

    public String getFile() {
        return file;
    }

    public PlayerState getState() {
        return state;
    }

    public void play() {
        surface.start();
        state = PlayerState.PLAYING;
    }

    public void pause() {
        surface.pause();
        state = PlayerState.PAUSED;
    }

    public void stop() {
        surface.stopPlayback();
        state = PlayerState.IDLE;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    /** Enters or leaves fullscreen through the handler. */
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (fullscreenHandler == null) return;
        if (fullscreen) fullscreenHandler.onFullscreenRequested();
        else fullscreenHandler.onFullscreenExitRequested();
    }

    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        this.fullscreenHandler = fullscreenHandler;
    }

    /** Drops the video surface (before the view is moved to another parent). */
    public void destroySurface() {
        if (surface != null) removeView(surface);
        surface = null;
    }

    /** Makes a new video surface, loaded with the current file. */
    public void initializeSurface() {
        if (surface != null) return;
        surface = new VideoView(getContext());
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (file != null) surface.setVideoURI(Uri.parse(file));
    }

    public void onDestroy() {
        stop();
        if (fullscreenHandler != null) fullscreenHandler.onDestroy();
    }
}

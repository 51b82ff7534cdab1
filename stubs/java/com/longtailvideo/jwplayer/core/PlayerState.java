// Stand-in for JW Player's com.longtailvideo.jwplayer.core.PlayerState (the SDK is not served).
package com.longtailvideo.jwplayer.core;

/** What a player is doing. */
public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE, ERROR
}

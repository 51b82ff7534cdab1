// Stand-in for JW Player's com.longtailvideo.jwplayer.fullscreen.FullscreenHandler (the SDK is not served).
package com.longtailvideo.jwplayer.fullscreen;

import android.view.ViewGroup;

/** Told by the player when it enters or leaves fullscreen. */
public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void onDestroy();

    void onPause();

    void onResume();

    void setUseFullscreenLayoutFlags(boolean useFlags);

    void updateLayoutParams(ViewGroup.LayoutParams params);
}

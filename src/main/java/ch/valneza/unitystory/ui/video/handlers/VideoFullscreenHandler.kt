/*
 * Moves a JW Player view between its inline container and the activity's content root when the
 * player enters or leaves fullscreen. It also hides or shows the system UI and sets the screen
 * orientation. Each transition destroys the player's surface, detaches the view, reinitializes the
 * surface, and then reattaches the view in a posted runnable that runs on a later main-thread
 * pass. After reattaching, a playing video is paused and resumed. Only the two request callbacks
 * do any work.
 */
package ch.valneza.unitystory.ui.video.handlers

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import ch.valneza.unity.ui.base.misc.extensions.isLandscapeOrientation
import ch.valneza.unity.ui.base.misc.extensions.isTablet
import ch.valneza.unitystory.misc.extensions.hideSystemUI
import ch.valneza.unitystory.misc.extensions.showSystemUI
import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler

class VideoFullscreenHandler(
    private val activity: Activity,
    private val jwPlayerView: JWPlayerView,
    private val playerContainer: ViewGroup,
    private val isPortrait: Boolean,
) : FullscreenHandler {

    /**
     * Holds the player view while fullscreen and null otherwise; it is set only inside the posted
     * runnables, so it changes after the request call returns.
     */
    var fullscreenPlayer: JWPlayerView? = null

    /**
     * The activity's content frame; the !! throws at construction if it is absent.
     */
    private var rootView: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!

    /**
     * Padding is captured once, when the listener is installed, so repeated inset passes don't
     * stack: a bottom padding of 8 with an inset of 48 gives 56 every time.
     */
    private fun addSystemWindowInsetToPadding(
        view: View,
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
    ) = with(listOf(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom)
    ) {
        // Adds the system window insets on top of the view's initial padding
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(
                this[0] + if (left) insets.systemWindowInsetLeft else 0,
                this[1] + if (top) insets.systemWindowInsetTop else 0,
                this[2] + if (right) insets.systemWindowInsetRight else 0,
                this[3] + if (bottom) insets.systemWindowInsetBottom else 0,
            )
            insets
        }
    }

    // Pauses and resumes a playing video after the player view was moved
    private fun fixBlackScreen() {
        // Paused or idle players are left as they are.
        if (jwPlayerView.state == PlayerState.PLAYING) {
            jwPlayerView.pause()
            jwPlayerView.play()
        }
    }

    override fun onAllowRotationChanged(allowRotation: Boolean) {}

    override fun onDestroy() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun setUseFullscreenLayoutFlags(useFlags: Boolean) {}

    override fun updateLayoutParams(params: ViewGroup.LayoutParams?) {}

    override fun onFullscreenExitRequested() {

        // On tablets the orientation is never changed. On phones, portrait is forced unless a
        // portrait-only player is already in portrait.
        if ((!isPortrait || isLandscapeOrientation(activity)) && !isTablet(activity))
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        jwPlayerView.destroySurface()
        rootView.removeView(jwPlayerView)
        jwPlayerView.initializeSurface()
        playerContainer.post {
            (jwPlayerView.parent as? ViewGroup)?.removeView(jwPlayerView)
            playerContainer.addView(jwPlayerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            // Drops the inset listener set on entry and zeroes the bottom padding it added; the
            // other sides keep their values.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                0
            )
            fullscreenPlayer = null
            fixBlackScreen()
        }
        rootView.setOnSystemUiVisibilityChangeListener(null)
        rootView.post {
            activity.showSystemUI()
        }
    }

    override fun onFullscreenRequested() {
        activity.hideSystemUI()
        // Portrait-only players keep the current orientation.
        if (!isPortrait)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        jwPlayerView.destroySurface()
        playerContainer.removeView(jwPlayerView)
        jwPlayerView.initializeSurface()
        rootView.post {
            // Only the bottom inset is padded, so the player stays clear of the navigation bar.
            addSystemWindowInsetToPadding(rootView, top = false, bottom = true)
            (jwPlayerView.parent as? ViewGroup)?.removeView(jwPlayerView)
            rootView.addView(
                jwPlayerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            fullscreenPlayer = jwPlayerView
            fixBlackScreen()
        }
    }
}

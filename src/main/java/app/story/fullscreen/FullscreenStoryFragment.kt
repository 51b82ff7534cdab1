/*
 * Fullscreen slideshow fragment that, right after base creation, injects story dependencies taken
 * from the host activity's component; the host must be a BaseActivity.
 */
package app.story.fullscreen

import android.os.Bundle
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment

class FullscreenStoryFragment : FullscreenSlideshowFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUnityTargetSpecificDependencies((activity as BaseActivity).activityComponent.provideStoryTargetSpecificDependencies())
    }
}

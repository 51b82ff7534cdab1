/*
 * Wraps the view model's story tracking call as a postable Runnable.
 */
package app.story.details

import ch.valneza.disco.ui.screens.story.DetailsViewModel

class TrackStoryRunnable(private val viewModel: DetailsViewModel) : Runnable {
    override fun run() {
        viewModel.trackStory()
    }
}

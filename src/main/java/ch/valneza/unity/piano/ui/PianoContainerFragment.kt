package ch.valneza.unity.piano.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ch.valneza.unity.paywall.databinding.FragmentPianoContainerBinding
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.sdk.model.data.UnityArticle
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

/**
 * Shows a Piano overlay for the template of [newInstance]'s event, over the article it blocks.
 * Opening, closing and back are reported to the overlay listener given to Piano.
 */
class PianoContainerFragment : Fragment() {

    private val showTemplate: ShowTemplate?
        get() = (arguments?.getSerializable(ARG_EVENT) as? Event<*>)?.eventData as? ShowTemplate

    private val article: UnityArticle?
        get() = arguments?.getSerializable(ARG_ARTICLE) as? UnityArticle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        showTemplate?.let { Piano.serviceLocator.pianoOverlayListener.onOpen(it, article) }
        return FragmentPianoContainerBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        showTemplate?.let { Piano.serviceLocator.pianoOverlayListener.onClose(it, article) }
        super.onDestroyView()
    }

    /** The reader's back: reported to the listener; the overlay may then be left. */
    fun onBackPressed(): Boolean {
        Piano.serviceLocator.pianoOverlayListener.onBackPressed(false, showTemplate, article)
        return true
    }

    companion object {
        private const val ARG_EVENT = "event"
        private const val ARG_ARTICLE = "article"

        fun newInstance(event: Event<ShowTemplate>, article: UnityArticle?) = PianoContainerFragment().apply {
            arguments = bundleOf(ARG_EVENT to event, ARG_ARTICLE to article)
        }
    }
}

package ch.valneza.unity.piano.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ch.valneza.unity.paywall.databinding.FragmentPianoContainerBinding
import ch.valneza.unity.paywall.databinding.FragmentPianoDialogBinding
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.sdk.model.data.UnityArticle
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

/**
 * Shows a Piano overlay for the template of [newInstance]'s event, over the article it blocks: the
 * template's page in a web view.
 * Opening, closing and back are reported to the overlay listener given to Piano.
 */
class PianoContainerFragment : Fragment() {

    private val showTemplate: ShowTemplate?
        get() = (arguments?.getSerializable(ARG_EVENT) as? Event<*>)?.eventData as? ShowTemplate

    private val article: UnityArticle?
        get() = arguments?.getSerializable(ARG_ARTICLE) as? UnityArticle

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        showTemplate?.let { Piano.serviceLocator.pianoOverlayListener.onOpen(it, article) }
        val root = FragmentPianoContainerBinding.inflate(inflater, container, false).root
        // The template's page covers the article; its buttons call the overlay listener through the bridge.
        val webView = FragmentPianoDialogBinding.inflate(inflater, root, true).webView
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(TemplateBridge(), BRIDGE)
        showTemplate?.url?.let { webView.loadUrl(it, Piano.providePianoWebViewUtils().getPianoWebViewHeaders().orEmpty()) }
        return root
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

    /** What the template's page may ask for; each call goes to the overlay listener on the main thread. */
    inner class TemplateBridge {
        private val listener get() = Piano.serviceLocator.pianoOverlayListener

        @JavascriptInterface
        fun login() = onMain { listener.openLogin() }

        @JavascriptInterface
        fun register() = onMain { listener.openRegistrationScreen() }

        @JavascriptInterface
        fun offers() = onMain { listener.openInAppOffers() }

        private fun onMain(call: () -> Unit) {
            Handler(Looper.getMainLooper()).post(call)
        }
    }

    companion object {
        /** The name under which the template's page finds [TemplateBridge]. */
        const val BRIDGE = "PianoOverlay"
        private const val ARG_EVENT = "event"
        private const val ARG_ARTICLE = "article"

        fun newInstance(event: Event<ShowTemplate>, article: UnityArticle?) = PianoContainerFragment().apply {
            arguments = bundleOf(ARG_EVENT to event, ARG_ARTICLE to article)
        }
    }
}

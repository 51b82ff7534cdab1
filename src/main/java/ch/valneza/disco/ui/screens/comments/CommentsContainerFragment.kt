/*
 * Shows a web page with a back button. onCreate injects the fields through BaseActivity.
 * onCreateView turns on JavaScript, keeps page loads inside the WebView and loads the "url"
 * argument.
 */
package ch.valneza.disco.ui.screens.comments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.comments.CommentsBackListener
import ch.valneza.disco.databinding.FragmentCommentsContainerBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.ui.screens.base.BaseActivity
import javax.inject.Inject

/** The comments page of a story, opened with its address under the argument "url". */
class CommentsContainerFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommentsContainerBinding.inflate(inflater, container, false)
        binding.fccBackImageView.setOnClickListener(CommentsBackListener(this))
        binding.fccWebView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links open in this WebView instead of being handed to another
        // app.
        binding.fccWebView.webViewClient = WebViewClient()
        // If the argument is missing or null, nothing loads and the WebView stays blank.
        arguments?.getString("url")?.let { binding.fccWebView.loadUrl(it) }
        return binding.root
    }
}

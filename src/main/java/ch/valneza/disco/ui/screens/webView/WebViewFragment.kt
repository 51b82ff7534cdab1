package ch.valneza.disco.ui.screens.webView

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.WebViewBinding
import app.disco.core.screens.features.webview.WebViewShareHelper
import app.disco.factory.ShareUtils
import app.webview.BackClickListener
import app.webview.ForwardClickListener
import app.webview.ShareClickListener
import app.webview.WebEventTrackListener
import app.webview.WebPageLoadListener
import app.webview.WebScrollListener
import app.webview.WebViewMarginUpdater
import app.webview.WebViewModel
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import javax.inject.Inject

/** Shows the web page of [webPage] inside the app, with back, forward and share below it. */
class WebViewFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var webViewModel: WebViewModel
    @Inject
    lateinit var userAgentUtils: UserAgentUtils
    @Inject
    lateinit var shareUtils: ShareUtils
    @Inject
    lateinit var cookiesUtils: CookiesUtils
    @Inject
    lateinit var webViewShareHelper: WebViewShareHelper
    @Inject
    lateinit var trackingManager: UnityTrackingManager

    lateinit var webPage: WebViewDisplaySettings

    var binding: WebViewBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
        webPage = requireArguments().getSerializable(WEB_PAGE) as WebViewDisplaySettings
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewBinding.inflate(inflater, container, false)
        this.binding = binding
        val webView = binding.webView
        userAgentUtils.setUserAgentString(webView)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(FirebaseEventsTrackerJSInterface(WebEventTrackListener(this)), "trackFirebaseEvent")
        webViewShareHelper.attach(webView)
        val loadListener = WebPageLoadListener(this)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = binding.progressBar.beVisibleIf(webPage.showProgressBar)

            override fun onPageFinished(view: WebView, url: String?) = loadListener.onFinished(view)
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) = loadListener.onProgressChanged(view, newProgress)

            override fun onReceivedTitle(view: WebView, title: String?) = loadListener.onTitleChanged(title)
        }
        webView.setOnScrollListener(WebScrollListener(this, binding.progressBar))
        binding.titleView.text = webPage.titleString
        binding.backButton.beVisibleIf(webPage.showBackButton)
        binding.backButton.setOnClickListener(BackClickListener(binding))
        binding.forwardButton.setOnClickListener(ForwardClickListener(binding))
        binding.shareButton.setOnClickListener(ShareClickListener(this))
        binding.bottomView.post(WebViewMarginUpdater(this))
        webView.loadUrl(webPage.url)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val WEB_PAGE = "web_page"

        @JvmStatic
        fun newInstance(settings: WebViewDisplaySettings) = WebViewFragment().apply {
            arguments = bundleOf(WEB_PAGE to settings)
        }
    }
}

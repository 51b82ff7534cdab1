package ch.valneza.unity.paywall.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.databinding.FragmentLoginWebviewBinding
import ch.valneza.unity.paywall.domain.PaywallApproachController
import ch.valneza.unity.paywall.model.LoginFragmentModel
import kotlinx.coroutines.launch

/**
 * The paywall's own (non-OIDC) login screen: the paywall's login page in a web view. Its fields
 * are injected by whoever shows it. The page shows its own errors; a login counts once the page
 * has set the paywall's session cookie and the paywall knows that session.
 */
class LoginFragment : Fragment() {

    lateinit var firebaseConfigValuesProvider: FirebaseConfigValuesProvider
    lateinit var paywallApproachController: PaywallApproachController
    lateinit var cookiesUtils: CookiesUtils
    lateinit var paywallUtils: PaywallUtils
    lateinit var targetConfig: TargetConfig
    lateinit var paywallConfig: PaywallConfig
    lateinit var listener: LoginFragmentListener
    lateinit var paywallCredentialsProvider: PaywallCredentialsProvider
    lateinit var discoTrackingManager: DiscoTrackingManager

    private var binding: FragmentLoginWebviewBinding? = null
    private var isLoggingIn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginWebviewBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.flwWebView.webViewClient = LoginWebViewClient()
        binding.flwWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.flwProgressBar.progress = newProgress
            }
        }
        // The model's page (registration) or the login page: each is the remote-config value of its key.
        @Suppress("DEPRECATION")
        val model = parentFragment?.arguments?.getSerializable(MODEL_KEY) as? LoginFragmentModel
        firebaseConfigValuesProvider.getParameterByKey(model?.url ?: PaywallConfig.PAYWALL_LOGIN_URL)
            ?.let { binding.flwWebView.loadUrl(it) }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The session the page set is kept while the paywall is asked for its user; refused, it is dropped. */
    private fun logIn(sessionId: String) {
        isLoggingIn = true
        paywallUtils.setSessionId(sessionId)
        lifecycleScope.launch {
            val user = paywallApproachController.validateSession()
            isLoggingIn = false
            if (user == null) {
                paywallUtils.setSessionId(null)
            } else {
                paywallUtils.onLogin(UserProfile().apply { userId = user.userId })
                @Suppress("DEPRECATION")
                activity?.onBackPressed()
            }
        }
    }

    private inner class LoginWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            binding?.flwWebViewProgressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            binding?.flwWebViewProgressBar?.visibility = View.GONE
            val sessionId = url?.let { cookiesUtils.getPaywallSessionId(it) } ?: return
            if (!isLoggingIn) logIn(sessionId)
        }
    }

    companion object {
        /** The container's argument that holds the LoginFragmentModel. */
        const val MODEL_KEY = "login_model_key"
    }
}

package ch.valneza.unity.ui.base

import android.app.Application
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.app.WebViewUtils

/**
 * The application of an app built on the SDK. Views and navigators reach the SDK's objects
 * through [provideUnityBaseComponent].
 */
abstract class UnityBaseApplication : Application() {

    abstract fun provideUnityBaseComponent(): UnityBaseComponent

    interface UnityBaseComponent {
        fun provideWebViewUtils(): WebViewUtils
        fun provideUserAgentUtils(): UserAgentUtils
    }
}

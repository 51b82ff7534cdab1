package ch.valneza.disco

import app.di.activity.AppComponent
import app.init.InitializerRegistry
import ch.valneza.disco.di.AppComponentImpl
import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unitystory.di.UnityStoryComponent
import com.google.firebase.FirebaseApp

/**
 * The app: builds the app's component, follows the activities for the app's foreground state and
 * runs the app initializers. The app's component is also the story screens' component.
 */
class DiscoApplication : UnityBaseApplication(), UnityStoryComponent.Owner {

    lateinit var appComponent: AppComponent

    /** Set by [AppComponent.injectDiscoApplication]. */
    lateinit var initializerRegistry: InitializerRegistry

    private val component by lazy { AppComponentImpl(this) }

    override fun onCreate() {
        super.onCreate()
        CommonPreferences.init(this)
        FirebaseApp.initializeApp(this)
        appComponent = component
        appComponent.injectDiscoApplication(this)
        appComponent.provideNightModeConfigurator().applyKeptChoice()
        registerActivityLifecycleCallbacks(appComponent.provideApplicationStateManager())
        initializerRegistry.initializers.forEach { it.init(this) }
    }

    override fun provideUnityBaseComponent(): UnityBaseComponent = component

    override val unityStoryComponent: UnityStoryComponent get() = component
}

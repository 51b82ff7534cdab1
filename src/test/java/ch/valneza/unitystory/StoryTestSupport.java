package ch.valneza.unitystory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.nio.file.Paths;

import app.di.activity.AppComponent;
import backend.BackendServer;
import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.R;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitystory.di.UnityStoryComponent;

import kotlin.Unit;

/**
 * What the story tests share: the backend stand-in (found through the remote-config defaults), the
 * data layer over it and the app's own story component (the one DiscoApplication hands out), which
 * the story screens are built from.
 */
final class StoryTestSupport {
    static BackendServer backend;

    static void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    static void stopBackend() {
        System.clearProperty("backend.url");
        backend.stop();
    }

    final Application application;
    final UnityStoryComponent component;
    final UnityDomainConfig domainConfig;
    final UnityTargetConfig targetConfig;
    final UnityFBConfigValuesProvider config;
    final UnityPreferenceUtils preferences;
    final UnityUserSessionInfo session;

    StoryTestSupport(Application application, UnityTargetConfig targetConfig) {
        this.application = application;
        this.targetConfig = targetConfig;
        AppComponent app = ((DiscoApplication) application).appComponent;
        component = ((UnityStoryComponent.Owner) application).getUnityStoryComponent();
        new UnityFBConfigRepository(app.provideFirebaseRemoteConfig()).loadConfig(R.xml.remote_config_defaults, loaded -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        domainConfig = app.provideUnityDomainConfig();
        preferences = new UnityPreferenceUtils(application, app.provideUnityDataConfig());
        config = app.provideUnityFBConfigValuesProvider();
        session = component.provideUnityUserSessionInfo();
    }
}

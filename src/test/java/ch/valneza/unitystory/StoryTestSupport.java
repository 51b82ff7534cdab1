package ch.valneza.unitystory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.unity.domain.config.TTSConfig;
import ch.valneza.unity.domain.config.TTSHeaderReadOrder;
import ch.valneza.unity.domain.config.UnityApgGeoConfig;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.config.UnityTdaConfig;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfoImpl;
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.UnityApiService;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitysdk.di.modules.UnityNetworkModule;
import ch.valneza.unitystory.data.repository.PollsManager;
import ch.valneza.unitystory.di.UnityStoryComponent;
import ch.valneza.unitystory.domain.SlideshowManager;
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorsBioBuilder;
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder;
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder;
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder;
import ch.valneza.unitystory.domain.elements.builders.ListBuilder;
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder;
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder;
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder;
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoAdBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCrossHeadBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoImageBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoReaderFeedbackBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.HtmlTextItemBuilder;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

/**
 * What the story tests share: the backend stand-in (found through the remote-config defaults), the
 * data layer over it and the story component the story screens are built from.
 */
final class StoryTestSupport implements UnityStoryComponent {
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
    final UnityDataConfig dataConfig = new UnityDataConfig(new ApiEndpoints(), new RootURLs(), 1, "",
            Collections.emptyList(), "", "news-", null, null, "x-app-platform", null, null);
    final UnityDomainConfig domainConfig = new UnityDomainConfig("Disco", "1.0", "1", false, "disco",
            Locale.GERMAN, Locale.GERMAN, new UnityTdaConfig("disco", "disco", ""), new UnityApgGeoConfig("", ""), "",
            new TTSConfig(TTSHeaderReadOrder.ELEMENTS_DEFAULT), false, null);
    final UnityTargetConfig targetConfig;
    final UnityFBConfigValuesProvider config;
    final UnityPreferenceUtils preferences;
    final OkHttpClient okHttpClient;
    final UnityApiService service;
    final AppDispatchers dispatchers = new AppDispatchers(Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
    final SlideshowManager slideshowManager = new SlideshowManager();
    final UnityUserSessionInfo session = new UnityUserSessionInfoImpl();

    StoryTestSupport(Application application, UnityTargetConfig targetConfig) {
        this.application = application;
        this.targetConfig = targetConfig;
        com.google.firebase.FirebaseApp.initializeApp(application);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig =
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        new UnityFBConfigRepository(remoteConfig).loadConfig(R.xml.remote_config_defaults, loaded -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        preferences = new UnityPreferenceUtils(application, dataConfig);
        config = new UnityFBConfigValuesProvider(new ObjectToStringConverter(), remoteConfig, dataConfig, preferences);
        okHttpClient = UnityNetworkModule.INSTANCE.provideOkHttpClient(dataConfig);
        service = UnityNetworkModule.INSTANCE.provideUnityApiService(
                UnityNetworkModule.INSTANCE.provideRetrofit(okHttpClient, config));
    }

    /** The element builders of a Disco app, as the app's builder providers choose them. */
    @Override
    public Set<HtmlBuilder> provideElementBuilders() {
        EndpointConfigUtils endpoints = new EndpointConfigUtils(preferences, config);
        return new LinkedHashSet<>(Arrays.asList(
                new DiscoHeaderBuilder(application), new InternalLinkBuilder(application, targetConfig, endpoints),
                new AgencyBuilder(application, targetConfig), new QuoteBuilder(application, targetConfig),
                new DiscoImageBuilder(application), new VideoBuilder(application, targetConfig),
                new LiveStreamBuilder(application), new AuthorBuilder(application), new DiscoCrossHeadBuilder(application),
                new TitleHeaderBuilder(application), new DiscoAdBuilder(application),
                new ListBuilder(application, targetConfig), new TextBlockArrayBuilder(application, targetConfig),
                new HtmlTextItemBuilder(application), new DiscoBreakingNewsBuilder(application),
                new InterviewSegmentBuilder(application, targetConfig), new DiscoCommentsIframeBuilder(application, endpoints),
                new DiscoCommentsButtonBuilder(application, endpoints), new DiscoFullscreenIFrameBuilder(application, endpoints),
                new FooterBuilder(application, targetConfig), new DiscoFullDateTimeBuilder(application),
                new DiscoDynamicTeaserBuilder(application, endpoints), new DiscoTagsBuilder(application),
                new AuthorsBioBuilder(application), new ContainerBuilder(application),
                new DiscoReaderFeedbackBuilder(application, targetConfig)));
    }

    @Override public UnityRepository provideUnityRepository() { return new UnityRepository(service, config); }
    @Override public ArticleSlideshowRepository provideArticleSlideshowRepository() { return new ArticleSlideshowRepository(service); }
    @Override public DeviceConfiguration provideDeviceConfiguration() { return new DeviceConfiguration(application); }
    @Override public NetworkUtils provideNetworkUtils() { return new NetworkUtils(application); }
    @Override public AppDispatchers provideAppDispatchers() { return dispatchers; }
    @Override public UnityUserSessionInfo provideUnityUserSessionInfo() { return session; }
    @Override public DiscoTimeUtils provideDiscoTimeUtils() { return new DiscoTimeUtils(domainConfig, application); }
    @Override public ObjectToStringConverter provideObjectToStringConverter() { return new ObjectToStringConverter(); }
    @Override public SlideshowManager provideSlideshowManager() { return slideshowManager; }
    @Override public PollsManager providePollsManager() { return new PollsManager(okHttpClient, config, dispatchers); }
}

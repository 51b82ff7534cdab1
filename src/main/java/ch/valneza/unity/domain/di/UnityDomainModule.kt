/*
 * Hand-written factory functions that build the domain-layer managers and helpers from their
 * collaborators, with no container of their own: every call constructs a new object. Sharing
 * therefore falls to the caller, who must build dependencies first and pass the same instance on.
 * For example, one ApplicationStateManager goes into both the Firebase config manager and the
 * weather manager, one UnityBrivetroManager into the geo manager, and one DeviceConfiguration into
 * UserAgentUtils. The last three providers are internal, so only code in this Kotlin module can
 * call them.
 */
package ch.valneza.unity.domain.di

import android.app.Application
import android.content.Context

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object UnityDomainModule {

    /**
     * The parameters are taken state manager first but passed to the constructor repository first;
     * keep that swap in mind if either signature changes.
     */
    fun provideFirebaseConfigManager(
        applicationStateManager: ApplicationStateManager,
        fbConfigRepository: UnityFBConfigRepository
    ): FirebaseConfigManager {
        return FirebaseConfigManager(fbConfigRepository, applicationStateManager)
    }

    fun provideUnityBrivetroManager(
        context: Context,
        unityDomainConfig: UnityDomainConfig,
        headersProvider: MultilingualHeaderProvider
    ): UnityBrivetroManager {
        return UnityBrivetroManager(context, unityDomainConfig, headersProvider)
    }

    /**
     * The manager arriving here as unityTdaManager is a separate argument, so the caller decides
     * whether it is the same instance built by provideUnityBrivetroManager.
     */
    fun provideUnityBrivetroGeoManager(
        appDispatchers: AppDispatchers,
        repository: UnityBrivetroGeoRepository,
        unityTdaManager: UnityBrivetroManager,
        unityDomainConfig: UnityDomainConfig,
        unityLocationWrapper: UnityLocationWrapper
    ): UnityBrivetroGeoManager {
        return UnityBrivetroGeoManager(
            appDispatchers,
            repository,
            unityTdaManager,
            unityDomainConfig,
            unityLocationWrapper
        )
    }

    /**
     * Takes no arguments and returns a fresh instance on each call, so calling it twice yields two
     * independent state managers that share nothing.
     */
    fun provideApplicationStateManager(): ApplicationStateManager {
        return ApplicationStateManager()
    }

    fun provideUnityWeatherInfoManager(
        applicationStateManager: ApplicationStateManager,
        appDispatchers: AppDispatchers,
        repository: UnityWeatherInfoRepository,
        locationProvider: UnityLocationInfo,
        unityDomainConfig: UnityDomainConfig
    ): UnityWeatherInfoManager {

        return UnityWeatherInfoManager(
            applicationStateManager,
            appDispatchers, repository, locationProvider, unityDomainConfig
        )
    }

    /**
     * Wraps the given FirebaseRemoteConfig; the result is the repository that
     * provideFirebaseConfigManager expects.
     */
    fun provideUnityFBConfigRepository(remoteConfig: FirebaseRemoteConfig): UnityFBConfigRepository {
        return UnityFBConfigRepository(remoteConfig)
    }

    internal fun provideUserAgentUtils(
        application: Application,
        deviceConfiguration: DeviceConfiguration,
        unityDomainConfig: UnityDomainConfig
    ): UserAgentUtils {
        return UserAgentUtils(application, deviceConfiguration, unityDomainConfig)
    }

    internal fun provideUrlParamProcesssor(
        fbValuesProvider: UnityFBConfigValuesProvider,
        context: Context
    ): UrlParamsProcessor {
        return UrlParamsProcessor(fbValuesProvider, context)
    }

    internal fun provideDeviceConfiguration(application: Application): DeviceConfiguration {
        return DeviceConfiguration(application)
    }
}

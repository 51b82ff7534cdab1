package ch.valneza.unitystory.di

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitystory.data.repository.PollsManager
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder

/**
 * The app-wide objects the story screens are built from. The Application hands it out as an
 * [Owner].
 */
interface UnityStoryComponent {
    fun provideUnityRepository(): UnityRepository
    fun provideArticleSlideshowRepository(): ArticleSlideshowRepository
    fun provideDeviceConfiguration(): DeviceConfiguration
    fun provideNetworkUtils(): NetworkUtils
    fun provideAppDispatchers(): AppDispatchers
    fun provideUnityUserSessionInfo(): UnityUserSessionInfo
    fun provideDiscoTimeUtils(): DiscoTimeUtils
    fun provideObjectToStringConverter(): ObjectToStringConverter
    fun provideSlideshowManager(): SlideshowManager
    fun providePollsManager(): PollsManager

    /** The builders of the story elements, chosen for the app's tenant group. */
    fun provideElementBuilders(): Set<HtmlBuilder>

    interface Owner {
        val unityStoryComponent: UnityStoryComponent
    }
}

/*
 * Turns the repository's story flow into story results for display. loadStory maps each repository
 * Resource, gives articles without an id the requested story id, and on success uses
 * isNotValidType to decide whether HTML is built. toUnityStoryResult writes the tenant id and
 * image key onto the article, then fills a list of HTML images while it builds the HTML. Any
 * exception from the chain becomes a single error Resource, and the work runs on the io
 * dispatcher.
 */
package ch.valneza.unitystory.domain

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unity.ui.base.config.isPrometheusApp
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unity.ui.misc.extensions.model.getImageVariantKey
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitystory.domain.elements.StoryAssembler
import ch.valneza.unitystory.domain.model.DomainArticleElement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import timber.log.Timber

class StoryHtmlUseCase(
    private var deviceConfiguration: DeviceConfiguration,
    private val storyAssembler: StoryAssembler,
    private var unityPreferenceUtils: UnityPreferenceUtils,
    private val unityStoryRepository: UnityRepository,
    private val networkUtils: NetworkUtils,
    private val appDispatchers: AppDispatchers,
    private var fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private var unityTargetConfig: UnityTargetConfig,
    private val userSessionInfo: UnityUserSessionInfo
) {

    /**
     * For Disco or 12 apps, notValidTypes is ignored and only link, ticker and web-view articles
     * are rejected. For other apps, a null list falls back to slideshow and video, so a "video"
     * article is rejected there but accepted in a Disco app.
     */
    private fun isNotValidType(data: UnityArticle?, notValidTypes: List<String>?): Boolean {
        return if (unityTargetConfig.isDiscoOr12App()) {
            data?.type == "link" ||
                    data?.type == "ticker" ||
                    data?.isRenderInWebView == true
        } else {
            (notValidTypes ?: listOf("slideshow", "video")).contains(data?.type) ||
                    data?.type == "link" ||
                    data?.type == "ticker" ||
                    data?.isRenderInWebView == true
        }
    }

    /**
     * Changes the receiver as well: tenantID and imageKey are set on the article itself before it
     * is wrapped. buildHtml gets htmlImages to fill; when useHtml is false, no HTML is built and
     * the list stays empty.
     */
    private fun UnityArticle.toUnityStoryResult(useHtml: Boolean): UnityStoryResult {
        val isNetworkAvailable = networkUtils.isNetworkAvailable()
        tenantID = unityPreferenceUtils.tenantId.toString()
        val unityImageSizes = fbConfigValuesProvider.getUnityImageSizes()
        imageKey = unityImageSizes.getImageVariantKey(deviceConfiguration.isTablet)
        val htmlImages = mutableListOf<DomainArticleElement>()
        val html = if (useHtml) {
            storyAssembler.buildHtml(
                this,
                unityPreferenceUtils.getStoryDetailsFontSize(),
                isNetworkAvailable,
                htmlImages
            )
        } else null
        return UnityStoryResult(
            articleDetails = this,
            unityHtml = html,
            isNetworkAvailable = isNetworkAvailable,
            deepLink = fbConfigValuesProvider.getShareUrl(
                this.content?.meta?.teaser?.default?.url
            ),
            htmlImages = htmlImages
        )
    }


    /**
     * Loads the story and maps it to a [UnityStoryResult].
     * Articles of a type that is not valid are emitted as an error that still carries the result.
     */
    suspend fun loadStory(
        unityStoryParameters: UnityStoryParameters
    ): Flow<Resource<UnityStoryResult>> {
        // HTML parsing is forced only for Disco or 12 apps, and the sign-in state is passed only
        // for Prometheus apps, otherwise null.
        return unityStoryRepository.loadStory(
            storyId = unityStoryParameters.storyId,
            storyUrl = unityStoryParameters.storyUrl,
            categoryId = unityStoryParameters.categoryId,
            autoFetch = unityStoryParameters.shouldFetch,
            forceHtmlParsing = unityTargetConfig.isDiscoOr12App(),
            isIdentitySignedIn = if (unityTargetConfig.isPrometheusApp()) userSessionInfo.isLoggedIn else null
        ).map<Resource<UnityArticle>, Resource<UnityStoryResult>> {
            // articles without an id get the requested story id
            if (it.data != null && it.data?.id == null) {
                it.data?.id = unityStoryParameters.storyId
            }
            when {
                it.status == Resource.Status.SUCCESS && it.data != null -> {
                    if (isNotValidType(
                            data = it.data,
                            notValidTypes = unityStoryParameters.notValidTypes
                        )
                    ) {
                        // The message is the rejected type, such as "ticker". The error still
                        // carries the result, without HTML, so callers can fall back to showing
                        // the article another way.
                        val exception = Exception(it.data?.type)
                        Resource.error(
                            error = exception,
                            data = it.data!!.toUnityStoryResult(false)
                        )
                    } else Resource.success(data = it.data!!.toUnityStoryResult(true))
                }
                // Any data that came with a repository error is dropped; a missing cause is
                // replaced by a plain Exception.
                it.status == Resource.Status.ERROR -> Resource.error(
                    it.error ?: Exception(),
                    null
                )
                // Loading is passed on without data, so cached content that arrives during loading
                // is not shown.
                it.status == Resource.Status.LOADING -> Resource.loading(null)
                else -> Resource.error(IllegalArgumentException(), null)
            }
        }
            .catch {
                // This catch covers only the repository flow and the map above it. After logging,
                // it emits one error and the flow completes.
                Timber.d(it)
                emit(Resource.error(Exception(it), null))
            }
            .flowOn(appDispatchers.io)
    }
}

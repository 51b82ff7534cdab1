package ch.valneza.unity.domain.usecases.video

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

/**
 * The story's video players take it along; it reads the video portal's settings from remote
 * config.
 */
class VideoPortalUseCase(private val fbConfigValuesProvider: UnityFBConfigValuesProvider)

package ch.valneza.unitystory.domain

import ch.valneza.unity.sdk.model.data.UnityArticle

/** A further page of slides for the in-article slideshow whose element id is id. */
data class EmbeddedSlidesModel(val id: String, val slides: List<UnityArticle.EmbeddedStandaloneSlide>?)

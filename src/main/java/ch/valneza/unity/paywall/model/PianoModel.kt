package ch.valneza.unity.paywall.model

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

/**
 * A Piano template to show.
 */
data class PianoModel(val event: Event<ShowTemplate>) : PaywallModel

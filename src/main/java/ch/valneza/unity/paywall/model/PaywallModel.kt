package ch.valneza.unity.paywall.model

import java.io.Serializable

/**
 * What a paywall check answers: the login screen (LoginFragmentModel) or a Piano template
 * (PianoModel).
 */
interface PaywallModel : Serializable

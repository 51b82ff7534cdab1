package ch.valneza.disco.model

import java.io.Serializable

/** A screen of the top navigator in the saved state: its fragment class and tag. */
data class ScreenSavedState(val className: String, val tagName: String?) : Serializable

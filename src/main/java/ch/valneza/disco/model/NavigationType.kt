package ch.valneza.disco.model

/** Where a navigation step was made, for tracking. */
enum class NavigationType(val trackingName: String) {
    TOP_NAVIGATION("top_navigation")
}

package ch.valneza.unity.ui.base.config

/** The family of apps a tenant belongs to; story rendering and features differ between them. */
enum class UnityTenantsGroup {
    DISCO,
    TWELVE_APP,
    PROMETHEUS
}

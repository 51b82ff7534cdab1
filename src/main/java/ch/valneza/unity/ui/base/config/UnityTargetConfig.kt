package ch.valneza.unity.ui.base.config

/** What the SDK needs to know about the app it runs in. */
class UnityTargetConfig(val unityTenantsGroup: UnityTenantsGroup)

fun UnityTargetConfig.isDiscoOr12App(): Boolean =
    unityTenantsGroup == UnityTenantsGroup.DISCO || unityTenantsGroup == UnityTenantsGroup.TWELVE_APP

fun UnityTargetConfig.isPrometheusApp(): Boolean = unityTenantsGroup == UnityTenantsGroup.PROMETHEUS

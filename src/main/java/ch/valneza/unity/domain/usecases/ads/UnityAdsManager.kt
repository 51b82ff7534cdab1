package ch.valneza.unity.domain.usecases.ads

/**
 * One per app: the hidden settings screen gets it.
 */
class UnityAdsManager

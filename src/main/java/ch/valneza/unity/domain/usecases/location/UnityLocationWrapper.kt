package ch.valneza.unity.domain.usecases.location

/**
 * One per app: the location permission request gets it.
 */
class UnityLocationWrapper

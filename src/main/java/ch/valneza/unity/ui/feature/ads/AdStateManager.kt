package ch.valneza.unity.ui.feature.ads

/** Shared by the feed's ad rows of one screen. */
class AdStateManager

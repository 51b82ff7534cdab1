package ch.valneza.unity.disco.base.domain.analytics

import android.content.Context

/** The statistics manager of the Disco apps. */
class DiscoTrackingManager(context: Context) : BaseStatisticsManager(context)

package ch.valneza.unity.domain.permission

import android.app.Activity

/**
 * One per activity: the local app events tracker gets it.
 */
class PermissionManager(private val activity: Activity)

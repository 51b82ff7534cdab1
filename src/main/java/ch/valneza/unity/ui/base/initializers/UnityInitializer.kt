package ch.valneza.unity.ui.base.initializers

import android.app.Application

/** Work run once when the application starts. */
interface UnityInitializer {
    fun init(application: Application)
}

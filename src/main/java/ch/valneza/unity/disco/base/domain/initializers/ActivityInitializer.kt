package ch.valneza.unity.disco.base.domain.initializers

import androidx.fragment.app.FragmentActivity

/** Work run when the main activity is created. */
interface ActivityInitializer {
    fun init(activity: FragmentActivity)
}

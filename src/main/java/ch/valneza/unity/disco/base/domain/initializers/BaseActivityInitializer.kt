package ch.valneza.unity.disco.base.domain.initializers

import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.disco.base.data.local.CommonPreferences

/** Opens the shared purchase preferences that the pass checkers read. */
class BaseActivityInitializer : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        CommonPreferences.init(activity)
    }
}

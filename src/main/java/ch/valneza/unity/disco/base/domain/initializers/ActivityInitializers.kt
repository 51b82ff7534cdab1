package ch.valneza.unity.disco.base.domain.initializers

import androidx.fragment.app.FragmentActivity

/** Runs every initializer for the activity as soon as it is built. */
class ActivityInitializers(initializers: Set<ActivityInitializer>, activity: FragmentActivity) {
    init {
        initializers.forEach { it.init(activity) }
    }
}

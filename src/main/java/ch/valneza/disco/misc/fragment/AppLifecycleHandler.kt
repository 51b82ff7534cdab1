package ch.valneza.disco.misc.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory

/** The fragment factory of the activity's fragment manager; fragments are built by class name. */
class AppLifecycleHandler(val activity: FragmentActivity) : FragmentFactory()

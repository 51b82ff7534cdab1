package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils

/** Hidden settings: how often each local app event happened, one row per event. */
class StatsDebugActivity : BaseActivity() {
    lateinit var localAppEventsUtils: LocalAppEventsUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lines = localAppEventsUtils.getAllParametersValue().split(";").filter { it.isNotEmpty() }
        setContentView(debugLinesView(this, lines, getString(R.string.DebugNothingRecorded)))
    }
}

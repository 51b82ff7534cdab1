package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import android.widget.TextView
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils

/** Hidden settings: how often each local app event happened. */
class StatsDebugActivity : BaseActivity() {
    lateinit var localAppEventsUtils: LocalAppEventsUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = localAppEventsUtils.getAllParametersValue() })
    }
}

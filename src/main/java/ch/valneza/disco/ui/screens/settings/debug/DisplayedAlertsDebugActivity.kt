package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import app.ui.screens.settings.debug.DisplayedAlertsDebugPresenter
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.base.BaseActivity

/** Hidden settings: the remote alerts that were shown, one row per alert. */
class DisplayedAlertsDebugActivity : BaseActivity() {
    lateinit var displayedAlertsDebugPresenter: DisplayedAlertsDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(debugLinesView(this, displayedAlertsDebugPresenter.displayedAlerts(), getString(R.string.DebugNothingRecorded)))
    }
}

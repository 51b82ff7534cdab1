package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import android.widget.TextView
import app.ui.screens.settings.debug.DisplayedAlertsDebugPresenter
import ch.valneza.disco.ui.screens.base.BaseActivity

/** Hidden settings: the remote alerts that the local app events have shown. */
class DisplayedAlertsDebugActivity : BaseActivity() {
    lateinit var displayedAlertsDebugPresenter: DisplayedAlertsDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
    }
}

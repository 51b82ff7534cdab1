/*
 * Maps taps on paywall views, by view id, to actions on the owner: opening a screen through its
 * navigator, invoking its optional close callback, or opening links from its view model.
 */
package app.paywall.listeners

import android.view.View
import ch.valneza.disco.R
import ch.valneza.unity.ui.misc.extensions.replaceiOSText

class PaywallClickListener(private val owner: PelroTixController) : View.OnClickListener {
    override fun onClick(view: View) {
        when (view.id) {
            R.id.aplPaywallAccountAboButton -> owner.navigator.openDravaDexScreen()
            R.id.aplPaywallAccountStatusButton -> owner.viewModel.run {
                openLink(accountLinks.myAccountLink)
            }
            // When onCloseAction is null, this tap does nothing.
            R.id.tv_Logout -> owner.onCloseAction?.invoke()
            R.id.aplCarteBlancheLinkTextView -> owner.viewModel.run {
                openLink(linksConfig.bonusProgramDetailsLink.replaceiOSText(linksConfig.bonusProgramLinkHost))
            }
            R.id.aplCarteBlancheButton -> owner.viewModel.run {
                openLink(linksConfig.userProfileUrl)
            }
        }
    }
}

/*
 * Builds the shop's view from two injected helpers: onCreateView puts the active-subscription
 * block from aboActiveContainer at the top of a vertical layout, lets aboItemsController bind to
 * that same layout, and wraps the layout in a scroll view.
 */
package ch.valneza.unity.inapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.inapp.databinding.AboActiveBinding
import ch.valneza.unity.inapp.domain.AboItemsController
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.inapp.ui.abo.containers.AboActiveContainer

/**
 * The in-app shop: what the user's Google Play subscription gives, and the products on sale. Its
 * fields are injected by whoever shows it.
 */
class DravaDexFragment : Fragment() {

    /**
     * These lateinit fields must be set before use; reading one that was never injected throws
     * UninitializedPropertyAccessException, so injection has to finish before onCreateView runs.
     */
    lateinit var aboProductsManager: AboProductsManager
    lateinit var inAppPurchaseResultManager: InAppPurchaseResultManager
    lateinit var aboItemsController: AboItemsController
    lateinit var baseStatisticsManager: BaseStatisticsManager
    lateinit var userStatusProvider: UserStatusProvider
    lateinit var paywallStateListenersUpdater: PaywallStateListenersUpdater
    lateinit var inAppManager: InAppManager
    lateinit var aboFragmentListener: InAppFragmentListener
    lateinit var aboActiveContainer: AboActiveContainer
    lateinit var monthlyPassChecker: MonthlyPassChecker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Passing true attaches the inflated layout to root at once, so it sits above anything
        // aboItemsController adds to root afterwards.
        aboActiveContainer.bind(AboActiveBinding.inflate(inflater, root, true))
        aboItemsController.bind(root)
        // ScrollView takes a single direct child, which is why both parts share the one
        // LinearLayout; the returned view is not attached here, the fragment manager adds it.
        return ScrollView(inflater.context).apply { addView(root) }
    }
}

/*
 * Callable that, when invoked, hands getWebAboShop() of the controller's current account config,
 * or null, to openExternalBrowser on its activity.
 */
package ch.valneza.disco.ui.navigation.level.top

import ch.valneza.unity.ui.base.misc.extensions.openExternalBrowser

class OpenAboShopAction(
    private val controller: TopNavigatorController
) : () -> Unit {

    override fun invoke() {
        controller.activity.openExternalBrowser(controller.userAccountConfigProvider.userAccountConfig?.getWebAboShop(), true)
    }
}

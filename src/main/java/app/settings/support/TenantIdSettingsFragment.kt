/*
 * Injects this tenant-id fragment through its hosting BaseActivity before calling super.onCreate,
 * so the injected members are set when the base class's creation logic runs.
 */
package app.settings.support

import android.os.Bundle
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.settings.ui.tenant.TenantIdFragment

class TenantIdSettingsFragment : TenantIdFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {

        (activity as BaseActivity).injectFragment(this@TenantIdSettingsFragment)
        super.onCreate(savedInstanceState)
    }
}

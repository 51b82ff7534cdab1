/*
 * Shows an editable tenant field prefilled with the current tenant, offering the stored and the
 * configured tenant as choices. Pressing save hands the text to TenantViewModel.saveTenantId, then
 * navigates up on success or marks the field with an error otherwise. The preferenceUtils,
 * navigator and viewModel fields come from TenantIdFragment_MembersInjector and must be set before
 * the view is created.
 */
package ch.valneza.unity.settings.ui.tenant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import ch.valneza.unity.settings.R
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator
import ch.valneza.unity.settings.ui.widget.EditSpinner
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

/**
 * Debug screen to switch the tenant: the current one is shown, a saved number takes effect and
 * leads back. The host app injects the fields before onCreate.
 */
open class TenantIdFragment : Fragment() {

    lateinit var preferenceUtils: UnityPreferenceUtils
    lateinit var navigator: UnitySettingsNavigator
    lateinit var viewModel: TenantViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tenant_id, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tenantEdit = view.findViewById<EditSpinner>(R.id.ftiTenantEditSpinner)!!
        tenantEdit.setItems(viewModel.tenantChoices)
        tenantEdit.setText(viewModel.tenantId.toString())
        view.findViewById<Button>(R.id.ftiSaveButton)!!.setOnClickListener {
            // A text such as " 42 " is trimmed and stored as 42, while "abc" stores nothing and
            // keeps the screen open.
            if (viewModel.saveTenantId(tenantEdit.text.toString())) {
                navigator.tenantNavigateUp()
            } else {
                tenantEdit.error = getString(R.string.TenantIdInvalid)
            }
        }
    }
}

package ch.valneza.unity.settings.ui.tenant

import androidx.lifecycle.ViewModel
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.repository.UnityRepository

/**
 * The tenant whose content the app loads: the stored choice, else the app's configured one.
 */
class TenantViewModel(
    repository: UnityRepository,
    private val preferenceUtils: UnityPreferenceUtils
) : ViewModel() {

    val tenantId: Int
        get() = preferenceUtils.tenantId

    /** The stored tenant and the configured one, to choose from. */
    val tenantChoices: List<String>
        get() = listOf(tenantId, preferenceUtils.unityDataConfig.tenantId).distinct().map { it.toString() }

    /**
     * Stores a tenant given as text; false, and nothing stored, when it is no number.
     */
    fun saveTenantId(tenantId: String): Boolean {
        val id = tenantId.trim().toIntOrNull() ?: return false
        preferenceUtils.setTenantId(id)
        return true
    }
}

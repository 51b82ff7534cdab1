/*
 * Supplies the location prompt's title, description, action and close texts, each looked up
 * through the StringProvider at call time with nothing cached. LocationPromptDialogFragment reads
 * all four in onCreateView, so a recreated prompt fetches them again.
 */
package ch.valneza.unity.location.prompt.domain

import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.location.prompt.R

/**
 * The texts of the location prompt.
 */
class LocationPromptContentProvider(
    private val stringProvider: StringProvider,
    permissionManager: PermissionManager,
    localConfigMessagesPreferences: LocalConfigMessagesPreferences
) {

    fun getTitle(): String = stringProvider.getString(R.string.LocationPromptTitle)

    fun getDescription(): String = stringProvider.getString(R.string.LocationPermissionDescription)

    fun getActionButton(): String = stringProvider.getString(R.string.LocationPromptAction)

    fun getCloseButton(): String = stringProvider.getString(R.string.LocationPromptClose)
}

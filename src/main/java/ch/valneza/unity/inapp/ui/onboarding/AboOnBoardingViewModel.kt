/*
 * Holds no state of its own. Every read of screenModel fetches the abo_onboarding string from
 * remote config and parses it anew through the converter, so a refreshed config shows on the next
 * read without a new view model.
 */
package ch.valneza.unity.inapp.ui.onboarding

import androidx.lifecycle.ViewModel
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.inapp.model.AboOnBoardingScreenModel
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/** The onboarding campaign the remote config describes. */
class AboOnBoardingViewModel(
    private val firebaseConfigManager: FirebaseConfigManager,
    private val fbValuesProvider: FirebaseConfigValuesProvider,
    private val objectToStringConverter: ObjectToStringConverter
) : ViewModel() {

    /** Null when the config has no campaign or it does not parse. */
    val screenModel: AboOnBoardingScreenModel?
        get() = runCatching {
            // An exception from either the lookup or the parse is caught here and never reaches
            // the caller of screenModel.
            objectToStringConverter.fromString(fbValuesProvider.getParameterByKey(KEY_ABO_ONBOARDING), AboOnBoardingScreenModel::class.java)
        }.getOrNull()

    companion object {
        // Remote-config key whose value holds the AboOnBoardingScreenModel as a string.
        private const val KEY_ABO_ONBOARDING = "abo_onboarding"
    }
}

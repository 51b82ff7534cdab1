package ch.valneza.disco.domain.analytics.firebase

import android.net.Uri
import androidx.fragment.app.FragmentActivity

/** The campaign of the last link that opened the app (its utm parameters), sent with every event. */
class FirebaseCampaignParametersStorage(private val activity: FragmentActivity) {
    var campaign: String? = null
    var medium: String? = null
    var source: String? = null

    fun store(uri: Uri) {
        if (!uri.isHierarchical || uri.getQueryParameter("utm_campaign") == null) return
        campaign = uri.getQueryParameter("utm_campaign")
        medium = uri.getQueryParameter("utm_medium")
        source = uri.getQueryParameter("utm_source")
    }
}

package ch.valneza.unity.appreview.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ch.valneza.disco.ui.screens.base.BaseActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ch.valneza.unity.ui.R
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.location.prompt.databinding.FragmentPromptBinding
import ch.valneza.unity.ui.base.domain.email.IntentUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

/**
 * Asks the reader to rate the app in Google Play. It injects its fields itself.
 */
class AppReviewPromptDialogFragment : DialogFragment() {

    lateinit var unityFBConfigValuesProvider: UnityFBConfigValuesProvider
    lateinit var intentUtils: IntentUtils
    lateinit var firebaseStatisticsManager: UnityTrackingManager

    /** Injected here too, so that a prompt that the system recreates has its fields. */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPromptBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.AppReviewPromptTitle)
        binding.fpDescriptionTextView.setText(R.string.AppReviewPromptText)
        binding.fpLinkTextView.isVisible = false
        binding.fpActionButton.setText(R.string.AppReviewPromptRate)
        binding.fpActionButton.setOnClickListener {
            firebaseStatisticsManager.onCustomMessageInteraction(EVENT_KEY, false)
            openStorePage()
            dismiss()
        }
        binding.fpCloseButton.setText(R.string.UpdateLater)
        binding.fpCloseButton.setOnClickListener {
            firebaseStatisticsManager.onCustomMessageInteraction(EVENT_KEY, true)
            dismiss()
        }
        if (savedInstanceState == null) firebaseStatisticsManager.onCustomMessageShown(EVENT_KEY)
        return binding.root
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        private const val EVENT_KEY = "app_review"
    }
}

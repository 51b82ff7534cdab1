/*
 * Shows the location prompt and carries out the permission request. The action button records the
 * current permission state in LocationPermissionResponseTracker, then launches the system request.
 * The result callback checks that state again, so only a real change is tracked; it then refreshes
 * the postcode on consent and reports the reader's choice for eventKey. The close button reports a
 * dismissal for eventKey, and both paths dismiss the dialog.
 */
package ch.valneza.unity.location.prompt.ui

import android.Manifest
import android.os.Bundle
import ch.valneza.disco.ui.screens.base.BaseActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.location.domain.LocationFinder
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.location.prompt.databinding.FragmentPromptBinding
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider

/**
 * Asks the reader for the location permission, for the config message eventKey that called for
 * it. It injects its fields itself.
 */
class LocationPromptDialogFragment : DialogFragment() {

    lateinit var promptContentProvider: LocationPromptContentProvider
    lateinit var firebaseStatisticsManager: UnityTrackingManager
    lateinit var locationFinder: LocationFinder
    lateinit var locationPermissionResponseTracker: LocationPermissionResponseTracker

    /**
     * Falls back when the arguments are missing or hold no string: newInstance(null) stores a
     * null, so eventKey reads board_location.
     */
    private val eventKey: String
        get() = arguments?.getString(ARG_EVENT_KEY) ?: DEFAULT_EVENT_KEY

    /**
     * Registered while the fragment is constructed, because the activity result API requires
     * registration before the fragment is created.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        locationPermissionResponseTracker.trackLocationPermissionChangedIfNeeded()
        if (granted) locationFinder.updateLocation()
        // The second argument is true when the reader refused, matching the true that the close
        // button passes for a dismissal.
        firebaseStatisticsManager.onCustomMessageInteraction(eventKey, !granted)
        dismiss()
    }

    /** Injected here too, so that a prompt that the system recreates has its fields. */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as BaseActivity).injectFragment(this)
        // Injecting before super.onCreate sets the lateinit fields before anything can read them.
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPromptBinding.inflate(inflater, container, false)
        binding.tvTitle.text = promptContentProvider.getTitle()
        binding.fpDescriptionTextView.text = promptContentProvider.getDescription()
        binding.fpLinkTextView.isVisible = false
        binding.fpActionButton.text = promptContentProvider.getActionButton()
        binding.fpActionButton.setOnClickListener {
            locationPermissionResponseTracker.trackLocationPermissionChangedIfNeeded()
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        binding.fpCloseButton.text = promptContentProvider.getCloseButton()
        binding.fpCloseButton.setOnClickListener {
            firebaseStatisticsManager.onCustomMessageInteraction(eventKey, true)
            dismiss()
        }
        // Counted only on a first creation, so a prompt rebuilt after a configuration change is
        // not reported as shown again.
        if (savedInstanceState == null) firebaseStatisticsManager.onCustomMessageShown(eventKey)
        return binding.root
    }

    companion object {
        private const val ARG_EVENT_KEY = "eventKey"
        private const val DEFAULT_EVENT_KEY = "board_location"

        fun newInstance(eventKey: String?) = LocationPromptDialogFragment().apply {
            arguments = bundleOf(ARG_EVENT_KEY to eventKey)
        }
    }
}

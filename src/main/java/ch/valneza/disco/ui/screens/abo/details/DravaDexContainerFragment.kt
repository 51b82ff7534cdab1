package ch.valneza.disco.ui.screens.abo.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dravadex.DravaDexBackListener
import ch.valneza.disco.databinding.FragmentDravaDexContainerBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import javax.inject.Inject

/**
 * The in-app shop screen, opened with "isInAppProductsScreen" in its arguments; its back button
 * leaves it.
 */
class DravaDexContainerFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var firebaseEventsController: DiscoFirebaseEventsController
    @Inject
    lateinit var userStatusProvider: UserStatusProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDravaDexContainerBinding.inflate(inflater, container, false)
        binding.fddcBackImageView.setOnClickListener(DravaDexBackListener(this))
        return binding.root
    }
}

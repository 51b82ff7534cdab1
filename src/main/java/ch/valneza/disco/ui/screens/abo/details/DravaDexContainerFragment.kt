/*
 * Hosts the shop fragment under a back button: onCreate injects this fragment, then, through the
 * activity, each child fragment as it attaches. onCreateView adds the shop fragment only on a
 * first creation, because on restore the child fragment manager brings back the one it had.
 */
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
import ch.valneza.unity.inapp.ui.DravaDexFragment
import javax.inject.Inject

/**
 * The in-app shop screen, opened with "isInAppProductsScreen" in its arguments: it holds the
 * shop's DravaDexFragment, and its back button leaves it.
 */
class DravaDexContainerFragment : Fragment() {

    /**
     * These fields are set by the activity's injectFragment in onCreate; as lateinit, reading them
     * earlier throws.
     */
    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var firebaseEventsController: DiscoFirebaseEventsController
    @Inject
    lateinit var userStatusProvider: UserStatusProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        // The shop fragment, also when restored, is injected as it attaches.
        childFragmentManager.addFragmentOnAttachListener { _, child -> (activity as BaseActivity).injectFragment(child) }
        // Runs last because super.onCreate restores saved child fragments, which attach then; the
        // listener above must already be registered to inject them.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDravaDexContainerBinding.inflate(inflater, container, false)
        binding.fddcBackImageView.setOnClickListener(DravaDexBackListener(this))
        // On restore the shop fragment already sits in the container, so adding another would
        // stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(binding.fddcContainer.id, DravaDexFragment()).commit()
        }
        return binding.root
    }
}

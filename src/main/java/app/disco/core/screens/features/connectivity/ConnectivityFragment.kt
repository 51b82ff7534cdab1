/*
 * Shows an offline notice. The fragment injects itself through its host BaseActivity, then for
 * each view it creates it observes the connectivity LiveData and shows the offline text only while
 * the value is false.
 */
package app.disco.core.screens.features.connectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.valneza.disco.databinding.FragmentConnectivityBinding
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import javax.inject.Inject

/** A notice shown while the device is offline. */
class ConnectivityFragment : Fragment() {

    @Inject
    lateinit var connectivityListenerDelegate: ConnectivityListenerDelegate
    @Inject
    lateinit var discoPreferences: DiscoPreferences

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set before the rest of
     * creation. The cast throws if the host is not a BaseActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConnectivityBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not keep updating an old binding.
        connectivityListenerDelegate.connectivityLiveData.observe(viewLifecycleOwner) { online ->
            binding.fcOfflineTextView.beVisibleIf(!online)
        }
        return binding.root
    }
}

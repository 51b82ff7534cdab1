/*
 * Subclasses supply bindingInflater. onCreateView calls it, stores the binding and returns its
 * root. onDestroyView clears it, so binding is non-null only while the view exists.
 */
package ch.valneza.unity.disco.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Generic ViewBinding fragment wrapper - binds one layout to VB and exposes `binding` safely. */
abstract class ViewBindingBaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: ViewBinding? = null
    val binding get() = _binding as VB?

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // False keeps the inflater from attaching the root to container, because the fragment
        // manager adds the returned view itself.
        _binding = bindingInflater(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

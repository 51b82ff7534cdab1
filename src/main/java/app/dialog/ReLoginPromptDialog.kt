/*
 * Shows a bottom sheet asking the user to log in again, built from a ReLoginCampaign and an email
 * taken from the fragment arguments. onCreate injects dependencies through the hosting
 * MainActivity, onCreateView inflates the layout and keeps its binding, and onViewCreated fills
 * the texts and wires both buttons. After layout, a posted block sets the sheet's peek height to
 * the panel height and makes it non-hideable. The action button opens the login screen with the
 * email as tracking context, then closes the sheet.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.PromptLoginBinding
import ch.valneza.disco.R
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.disco.base.model.ReLoginCampaign
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class ReLoginPromptDialog : BottomSheetDialogFragment() {

    /**
     * Must be set before the action button is tapped; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topNavigatorController: TopNavigatorController

    /**
     * Non-null from onCreateView until onDestroy; the !! reads in onViewCreated and in the posted
     * block depend on that window.
     */
    private var binding: PromptLoginBinding? = null

    /**
     * Set only by the dismiss() override and only read by the log line in onDismiss.
     */
    private var dismissed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_prompt_login, container, false)
        binding =
            PromptLoginBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps outside the sheet no longer cancel it, so the user is steered to one of the two
        // buttons.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setOnShowListener(DialogShowListener(view))
        if (!isAdded)
            return

        // A missing campaign closes the dialog at once, while a missing email just passes null as
        // the tracking context.
        val campaign =
            (arguments?.getSerializable("ReLoginCampaign")) as ReLoginCampaign?
        val email = arguments?.getString("ReLoginEmail")

        if (campaign == null) {
            dismissAllowingStateLoss()
        } else {
            binding!!.let {
                it.title.text = campaign.title
                it.description.text = campaign.text
                it.actionButton.setOnClickListener(View.OnClickListener { v ->
                    v.performHapticFeedback(true)
                    topNavigatorController.openLoginFragment(trackingContext = email)
                    dismissAllowingStateLoss()
                })
                it.actionButton.text = campaign.okButton
                it.closeButton.text = campaign.cancelButton
                it.closeButton.setOnClickListener(DialogDismissListener(this@ReLoginPromptDialog))
                // once laid out, size the surrounding bottom sheet to the panel
                requireView().post {
                    // The post can run after the view is gone, and this guard stops the layout
                    // lookups below from running on a torn-down view.
                    if (this@ReLoginPromptDialog.view == null) return@post

                    val panelLayout = binding!!.panel
                    // Assumes the panel's parent is the sheet container inside a
                    // CoordinatorLayout; any other parent makes these casts throw.
                    val parent = panelLayout.parent as View
                    val params = parent.layoutParams as CoordinatorLayout.LayoutParams

                    val behavior = params.behavior

                    if (behavior is BottomSheetBehavior<*>) {
                        behavior.isHideable = false
                        // For example, a 480px panel gives a 480px peek, so the sheet opens
                        // showing the whole panel and cannot be swiped away.
                        behavior.peekHeight = panelLayout.height
                    }
                }
            }
        }
    }

    override fun dismiss() {
        dismissed = true
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Timber.d("on dismiss $dismissed")
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
    }
}

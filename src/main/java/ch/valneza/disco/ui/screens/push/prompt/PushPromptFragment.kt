package ch.valneza.disco.ui.screens.push.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.push.prompt.PushPromptClickListener
import app.push.prompt.PushPromptViewModel
import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentPushPromptBinding
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.disco.ui.screens.push.model.PushPromptStep
import javax.inject.Inject

/**
 * The push prompt dialog: it shows the step of [pushPromptViewModel] (the push groups to tick on
 * the group step); its button goes on through PushPromptClickListener.
 */
class PushPromptFragment : DialogFragment() {

    @Inject
    lateinit var pushPromptViewModel: PushPromptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPushPromptBinding.inflate(inflater, container, false)
        val titles = resources.getStringArray(R.array.PushPromptStepTitles)
        binding.fppActionButton.setOnClickListener(PushPromptClickListener(this))
        binding.fppCloseTextView.setOnClickListener { dismiss() }
        pushPromptViewModel.settingsIntent.observe(viewLifecycleOwner) { startActivity(it) }
        pushPromptViewModel.pushPromptDialogModel.observe(viewLifecycleOwner) { model ->
            if (model.currentStep == PushPromptStep.EXIT) return@observe dismiss()
            binding.fppTitleTextView.text = titles[model.currentStep.ordinal]
            binding.fppGroupsLayout.removeAllViews()
            model.groups?.forEach { group ->
                binding.fppGroupsLayout.addView(CheckBox(context).apply {
                    text = group.title
                    isChecked = group.subscribed
                    setOnCheckedChangeListener { _, checked -> group.subscribed = checked }
                })
            }
        }
        return binding.root
    }
}

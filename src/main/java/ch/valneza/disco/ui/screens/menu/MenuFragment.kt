/*
 * Shows the menu. onCreateView connects the list to menuAdapter and the account and settings
 * buttons to their listeners. onViewCreated observes menu and login state through observer classes
 * that get this fragment, asks for a fresh login state and records a screen view. menuAdapter
 * belongs to the fragment, not the view, so it is kept when the view is recreated; its clicks go
 * to viewModel.
 */
package ch.valneza.disco.ui.screens.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MenuFragmentBinding
import app.menu.screen.LoginStateObserver
import app.menu.screen.MenuAccountClickListener
import app.menu.screen.MenuListObserver
import app.menu.screen.ProfileIconUpdater
import app.menu.screen.SettingsClickListener
import app.ui.screens.menu.adapter.MenuAdapter
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.screens.base.BaseActivity
import javax.inject.Inject

/** The menu: the account entry, the settings button and every category of the app. */
class MenuFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var menuViewModel: MenuViewModel

    /** The category shown on the main screen when the menu was opened; its row is marked. */
    @JvmField
    var category: DomainCategoryItem? = null

    /**
     * The lambdas read viewModel only when a click happens, so creating the adapter before
     * injection works; menuViewModel only has to be injected by the first click.
     */
    @JvmField
    val menuAdapter = MenuAdapter({ item, isNewSelection -> viewModel.onItemClick(item, isNewSelection) }, { viewModel.onLinkClick(it) })

    var binding: MenuFragmentBinding? = null
        private set

    /**
     * Returns the injected menuViewModel, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: MenuViewModel
        get() = menuViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MenuFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // category has to be set before the view is created for its row to be marked; a later
        // change is not passed on here.
        menuAdapter.selectedCategory = category
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.menuRecyclerView.adapter = menuAdapter
        binding.accountLayout.setOnClickListener(MenuAccountClickListener(this))
        binding.settingsButton.setOnClickListener(SettingsClickListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        menuViewModel.menuState.observe(viewLifecycleOwner, MenuListObserver(this))
        menuViewModel.loginState.observe(viewLifecycleOwner, LoginStateObserver(this))
        // Called after both observers are registered, so a state it sets reaches
        // LoginStateObserver.
        menuViewModel.updateLoginState()
        screenViewTracker.track(FirebaseEventModel(screenClass = "menu", customScreenName = "menu"))
    }

    fun updateAccountIcon(context: Context, iconResId: Int) {
        // Posting runs the update after pending view work; with no view, binding is null and
        // nothing is posted.
        binding?.root?.post(ProfileIconUpdater(this, iconResId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; updateAccountIcon does nothing until a new view exists.
        binding = null
    }

    companion object
}

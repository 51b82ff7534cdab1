package app.ui.screens.menu.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.links.MenuLinksOwner
import app.paywall.model.MenuItem
import app.paywall.model.MenuItemDataBase
import ch.valneza.disco.model.domain.DomainCategoryItem

/** The menu's list: one row per category; the selected category's row is marked. */
class MenuAdapter(private val onItemClick: (DomainCategoryItem, Boolean) -> Unit) : RecyclerView.Adapter<MenuLinksOwner>() {

    @JvmField
    val items = ArrayList<MenuItem>()

    var selectedCategory: DomainCategoryItem? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuLinksOwner(parent, onItemClick)

    override fun onBindViewHolder(holder: MenuLinksOwner, position: Int) {
        val item = items[position]
        val category = (item as? MenuItemDataBase)?.categoryItem
        holder.bind(item, category != null && category.categoryId == selectedCategory?.categoryId)
    }
}

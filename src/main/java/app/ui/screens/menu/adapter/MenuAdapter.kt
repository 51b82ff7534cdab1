/*
 * Shows category rows and link rows in one list; the holder type is chosen by the item's class.
 * Only the category rows are checked against selectedCategory.
 */
package app.ui.screens.menu.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.links.MenuLinkViewHolder
import app.menu.links.MenuLinksOwner
import app.paywall.model.MenuItem
import app.paywall.model.MenuItemDataBase
import app.paywall.model.PaywallItem
import ch.valneza.disco.model.domain.DomainCategoryItem

/**
 * The menu's list: one row per category, the selected category's row marked, then one row per
 * link, which goes to [onLinkClick].
 */
class MenuAdapter(
    private val onItemClick: (DomainCategoryItem, Boolean) -> Unit,
    private val onLinkClick: (DomainCategoryItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<MenuItem>()

    /**
     * Setting this does not redraw the list; the caller has to notify the adapter.
     */
    var selectedCategory: DomainCategoryItem? = null

    override fun getItemCount() = items.size

    /**
     * PaywallItem rows are links; every other MenuItem, including MenuItemData, is drawn as a
     * category.
     */
    override fun getItemViewType(position: Int) = if (items[position] is PaywallItem) TYPE_LINK else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_LINK) MenuLinkViewHolder(parent.context, parent, onLinkClick) else MenuLinksOwner(parent, onItemClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Link rows return here, so they are never marked.
        if (holder is MenuLinkViewHolder) return holder.onBind(item)
        // A row is marked when its category's id equals selectedCategory's; rows without a
        // category are never marked.
        val category = (item as? MenuItemDataBase)?.categoryItem
        (holder as MenuLinksOwner).bind(item, category != null && category.categoryId == selectedCategory?.categoryId)
    }

    private companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_LINK = 1
    }
}

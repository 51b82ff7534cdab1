package ch.valneza.disco.ui.screens.main.model

import ch.valneza.disco.model.domain.DomainCategoryItem
import java.io.Serializable

/** The categories a main screen opened for them shows (a tag's or an author's feed). */
data class CategoryItemSavedModel(val items: List<DomainCategoryItem>) : Serializable

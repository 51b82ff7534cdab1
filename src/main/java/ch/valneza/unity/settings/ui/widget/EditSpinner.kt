package ch.valneza.unity.settings.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * A text field that also offers choices: a tap opens the list of items, and any text may be typed.
 */
class EditSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatAutoCompleteTextView(context, attrs) {

    init {
        threshold = 0
        setOnClickListener { showDropDown() }
    }

    fun setItems(items: List<String>) {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, items))
    }
}

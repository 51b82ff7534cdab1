package ch.valneza.disco.ui.screens.main.widgets

import android.content.Context
import android.util.AttributeSet
import app.ui.widgets.AppTabLayout

/** A category tab bar whose tab titles TabFontListener sets in the selected or the regular font. */
class CustomTabLayout(context: Context, attrs: AttributeSet?) : AppTabLayout(context, attrs)

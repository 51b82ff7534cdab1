package ch.valneza.disco.ui.screens.settings.debug

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/** The debug screens' content: one text row per line, or the given text when there are none. */
fun debugLinesView(context: Context, lines: List<String>, empty: String) = ScrollView(context).apply {
    addView(LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        (lines.ifEmpty { listOf(empty) }).forEach { line ->
            addView(TextView(context).apply {
                text = line
                setPadding(32, 24, 32, 24)
            })
        }
    })
}

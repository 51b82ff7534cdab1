/*
 * Builds the app's Material 3 theme. DiscoTheme follows the system dark setting unless told
 * otherwise and hands the scheme from getColors to MaterialTheme. That scheme takes its primary
 * from getPrimary and three other roles from color resources. The ColorScheme extension properties
 * read further colors straight from resources, so they work only inside composition.
 */
package ch.brivetro.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/**
 * Each family wraps a single font file, so no other weights or styles are declared.
 */
val franklinBoldFont = FontFamily(Font(R.font.libre_franklin_bold))
val franklinRegularFont = FontFamily(Font(R.font.libre_franklin_regular))


@Composable
fun DiscoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = getColors(darkTheme),
        content = content
    )
}

@Composable
fun getColors(darkTheme: Boolean): ColorScheme {
    // Both branches use the same resource ids for secondary, onSecondary and background. Only the
    // base scheme and primary differ, so any light or dark difference in those three comes from
    // how the resources resolve for the current configuration.
    return if (darkTheme) {
        darkColorScheme(
            primary = getPrimary(true),
            secondary = colorResource(id = R.color.header_background),
            onSecondary = colorResource(id = R.color.header_text_color),
            background = colorResource(id = R.color.content_background)
        )
    } else {
        lightColorScheme(
            primary = getPrimary(false),
            secondary = colorResource(id = R.color.header_background),
            onSecondary = colorResource(id = R.color.header_text_color),
            background = colorResource(id = R.color.content_background)
        )
    }
}

// Dynamic (system) primary colour on Android 12+, otherwise the tenant colour.
@Composable
private fun getPrimary(darkTheme: Boolean) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    // The context is read only on API 31 and up, where the dynamic schemes need it.
    val context = LocalContext.current
    val colors = if (darkTheme) {
        dynamicDarkColorScheme(context)
    } else {
        dynamicLightColorScheme(context)
    }
    colors.primary
} else {
    colorResource(id = R.color.tenant_color)
}

/**
 * The getter ignores its ColorScheme receiver and reads the resource directly, so it returns the
 * same value whichever scheme it is called on.
 */
val ColorScheme.textColor: Color
    @Composable
    get() = colorResource(id = R.color.text_color)

val ColorScheme.borderColor: Color
    @Composable
    get() = colorResource(id = R.color.border_color)

val ColorScheme.buttonBackground: Color
    @Composable
    get() = colorResource(id = R.color.button_background)

val ColorScheme.buttonTextColor: Color
    @Composable
    get() = colorResource(id = R.color.button_text_color)

package ch.valneza.unity.domain.misc.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.core.content.pm.PackageInfoCompat
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.misc.string.UnityStringSource

/**
 * The text for a UnityStringConfig key, e.g. getUnityString("VoteButton").
 */
fun Context.getUnityString(key: String): String = UnityStringSource(StringProvider(this)).getString(key)

/**
 * The unformatted plural text for a UnityStringConfig plural key.
 */
fun Context.getUnityQuantityString(key: String, quantity: Int): String =
    UnityStringSource(StringProvider(this)).getQuantityString(key, quantity)

/**
 * Null when the package is not installed.
 */
fun Context.getVersionName(): String? = try {
    packageManager.getPackageInfo(packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    null
}

fun Context.getVersionCode(): Long? = try {
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/**
 * Name and code, e.g. "3.1 (42)".
 */
fun Context.getVersionFull(): String = "${getVersionName()} (${getVersionCode()})"

val Context.isDarkMode: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

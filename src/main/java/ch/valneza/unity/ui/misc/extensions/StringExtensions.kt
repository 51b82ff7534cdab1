package ch.valneza.unity.ui.misc.extensions

import android.util.Base64

/** The UTF-8 bytes of the text in Base64, on one line. */
fun String.convertToBase64(): String? = Base64.encodeToString(toByteArray(), Base64.NO_WRAP)

/** The link with its "iOS" text replaced by [replacement]; unchanged when either is null. */
fun String?.replaceiOSText(replacement: String?): String? =
    if (this == null || replacement == null) this else replace("iOS", replacement)

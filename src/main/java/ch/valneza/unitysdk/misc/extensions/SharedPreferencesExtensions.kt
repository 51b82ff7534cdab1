package ch.valneza.unitysdk.misc.extensions

import android.content.SharedPreferences

/**
 * Stores an Int, Long, Boolean or String under [key]; a null String removes the key. With [commit]
 * the write is synchronous, otherwise it is applied in the background.
 */
fun SharedPreferences.save(key: String, value: Any?, commit: Boolean = false) {
    val editor = edit()
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> editor.putString(key, value as String?)
    }
    if (commit) editor.commit() else editor.apply()
}

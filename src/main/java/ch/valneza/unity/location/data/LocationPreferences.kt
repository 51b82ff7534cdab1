package ch.valneza.unity.location.data

import android.content.Context
import androidx.core.content.edit
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * The postcode of the last place the device was found at, kept across launches.
 */
class LocationPreferences(context: Context, converter: ObjectToStringConverter) {

    private val preferences = context.getSharedPreferences("LocationPreferences", Context.MODE_PRIVATE)

    /** "" until a postcode was found. */
    var zip: String
        get() = preferences.getString(KEY_ZIP, "").orEmpty()
        set(value) = preferences.edit { putString(KEY_ZIP, value) }

    companion object {
        private const val KEY_ZIP = "zip"
    }
}

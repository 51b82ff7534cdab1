package ch.valneza.unitysdk.data.local.assets

import android.content.Context

/**
 * Text files from the app's assets (HTML templates), each read once and then kept in memory.
 */
class AssetsDataManager(private val context: Context) {

    private val cache = HashMap<String, String>()

    /**
     * The file's text, or null when the assets hold no file with that name.
     */
    fun getValueFromCache(name: String): String? = synchronized(cache) {
        cache[name] ?: try {
            context.assets.open(name).bufferedReader().use { it.readText() }.also { cache[name] = it }
        } catch (e: java.io.IOException) {
            null
        }
    }
}

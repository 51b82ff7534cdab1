/*
 * Fills placeholders in a URL template. Values collected with add are substituted by build in both
 * {{key}} and ((key)) forms.
 */
package ch.valneza.unity.domain.usecases.app

class ProcessUrlParamBuilder(private var url: String) {
    private val params = hashMapOf<String, String>()

    fun add(key: String, value: String?): ProcessUrlParamBuilder {
        // A null value is stored as empty, so its placeholders are removed.
        params[key] = value ?: ""
        return this
    }

    fun build(): String {
        if (url.isEmpty()) {
            return url
        }
        params.forEach { (key, value) ->
            replace(key, value)
        }
        return url
    }

    fun replace(target: String, replacement: String) {
        // Example: key id with value 7 turns a/{{id}}/((id)) into a/7/7.
        url = url
            .replace("{{${target}}}", replacement)
            .replace("(($target))", replacement)
    }
}

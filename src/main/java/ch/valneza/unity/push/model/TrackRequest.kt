/*
 * Mutable holder for one HTTP request, defaulting to a GET with an empty URL and empty maps.
 */
package ch.valneza.unity.push.model

data class TrackRequest(
        var url: String = "",
        var requestType: String = "GET",
        var headers: Map<String, String> = emptyMap(),
        var params: HashMap<String, String> = hashMapOf()
)

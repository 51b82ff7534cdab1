/*
 * A mutable notification holder whose fields all have defaults, so an empty instance can be built
 * and filled field by field: strings empty, counters zero, optional fields null.
 */
package ch.valneza.unity.push.model

data class NotificationVo(
        var isDataNotification: Boolean = true,
        var alert: String = "",
        var title: String = "",
        var body: String = "",
        var storyId: String = "",
        var pushId: String = "",
        var imageUrl: String? = null,
        var track: Int = 0,
        var rich: Int = 0,
        var dynamicValues: HashMap<String, String> = HashMap(),
        var badge: Int = 0,
        var collapseKey: String? = null,
        var resourceType: String? = null
)

package ch.valneza.disco.model.analytics

/** The parameters of an analytics event; unset ones are left out of the event. */
data class FirebaseEventModel(
    var event: String? = null,
    var eventCategory: String? = null,
    var eventAction: String? = null,
    var eventLabel: String? = null,
    var customScreenName: String? = null,
    var screenClass: String? = null,
    var screenName: String? = null,
    var pagetype: String? = null,
    var articleId: String? = null,
    var articleTitle: String? = null,
    var articleType: String? = null,
    var articleLength: String? = null,
    var category: String? = null,
    var subcategory: String? = null,
    var premuim: String? = null,
    var publicationDate: String? = null,
    var authorName: String? = null,
    var video_duration: String? = null,
    var video_id: String? = null,
    var video_name: String? = null,
    var video_publication_date: String? = null,
    var video_url: String? = null,
    var tag_id: String? = null,
    var tag_name: String? = null,
) {
    /** The event, its category, action and label, and the screen it happened on. */
    fun addBaseParams(event: String, eventCategory: String, eventAction: String, eventLabel: String?, screenName: String?) {
        this.event = event
        this.eventCategory = eventCategory
        this.eventAction = eventAction
        this.eventLabel = eventLabel
        this.customScreenName = screenName
    }
}

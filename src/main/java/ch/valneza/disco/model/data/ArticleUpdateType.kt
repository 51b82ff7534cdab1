package ch.valneza.disco.model.data

/** Why an open story is reloaded: the entitlement changed, or the app came back to the front. */
enum class ArticleUpdateType {
    entitlementChanged,
    updateAfterResume
}

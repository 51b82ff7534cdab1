package ch.valneza.unity.sdk.model.data.firebase

/**
 * The remote-config settings of embedded link teasers. Nothing reads a field of them yet.
 */
class EmbedLinkSettings

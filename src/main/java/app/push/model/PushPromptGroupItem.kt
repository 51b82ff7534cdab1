/*
 * Holds a group's fixed title plus its changeable label, description and subscribed flag.
 */
package app.push.model

/**
 * A group starts subscribed unless the caller passes false.
 */
class PushPromptGroupItem(val title: String, var label: String, info: String?, var description: String? = null, var subscribed: Boolean = true)

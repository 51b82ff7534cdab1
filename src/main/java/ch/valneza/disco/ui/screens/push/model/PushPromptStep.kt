package ch.valneza.disco.ui.screens.push.model

/**
 * The steps of the push prompt, in the order PushPromptClickListener dispatches on: turn the
 * notifications on in the system settings, take the suggested groups, choose the groups one by one,
 * done, closed.
 */
enum class PushPromptStep {
    ENABLE_NOTIFICATIONS,
    INTRO,
    PUSH_GROUP,
    FINAL,
    EXIT
}

package ch.valneza.unity.sdk.model.domain.tda

enum class UserPushAction { APP_START_PUSH, APP_RESUME_PUSH }

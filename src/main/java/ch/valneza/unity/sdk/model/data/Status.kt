package ch.valneza.unity.sdk.model.data

enum class Status { SUCCESS, ERROR, LOADING }

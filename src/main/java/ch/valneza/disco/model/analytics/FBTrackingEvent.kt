package ch.valneza.disco.model.analytics

import android.os.Bundle

/** An analytics event: its name and the parameters put into it. */
class FBTrackingEvent(private val eventName: String) {

    private val bundle = Bundle()

    fun putString(key: String, value: String?) = bundle.putString(key, value)

    fun getEventName(): String = eventName

    fun getBundle(): Bundle = bundle
}

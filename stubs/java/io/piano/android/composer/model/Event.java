// Stand-in for io.piano.android.composer.model.Event (Piano Composer SDK), which Maven Central does
// not serve: one event of an experience with its data.
package io.piano.android.composer.model;

import java.io.Serializable;

public final class Event<T> implements Serializable {
    public final T eventData;

    public Event(T eventData) {
        this.eventData = eventData;
    }

    @Override
    public String toString() {
        return "Event(eventData=" + eventData + ")";
    }
}

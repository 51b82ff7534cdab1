// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging
// (firebase-inappmessaging-display), which Maven Central does not serve. There are no campaigns
// behind it, so no message is ever shown: it records the events the app triggers, in order, and
// keeps the listeners the app adds.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<String> triggeredEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        triggeredEvents.add(eventName);
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    /** Stand-in only: the events triggered so far. */
    public List<String> getTriggeredEvents() {
        return new ArrayList<>(triggeredEvents);
    }
}

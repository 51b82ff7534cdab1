// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, served, but its
// delivery needs Google Play services; see FirebaseMessaging): a push message as a bundle of
// strings. "collapse_key" and keys starting with "google." are Firebase's own; every other entry
// is the message's data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String COLLAPSE_KEY = "collapse_key";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals(COLLAPSE_KEY) && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getCollapseKey() {
        return bundle.getString(COLLAPSE_KEY);
    }

    Bundle toBundle() {
        return new Bundle(bundle);
    }
}

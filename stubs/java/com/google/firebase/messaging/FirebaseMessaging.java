// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). The registry
// serves the package, but its token and delivery need Google Play services and Firebase's push
// server, which no machine here has. There is no Firebase project behind it: it hands out a token
// made once per installation and kept in the app's preferences, and deliver() passes a message
// given to it to the app's FirebaseMessagingService, as a push from the server would arrive.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** Throws IllegalStateException while FirebaseApp is not initialised. */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The installation's token; the same on every call. */
    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences("FirebaseMessagingStandIn", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).commit();
        }
        return Tasks.forResult(token);
    }

    /**
     * Stand-in only: starts the app's service for the messaging event (the one its manifest
     * declares, else any of the package) with the message. Returns the intent it started.
     */
    public Intent deliver(RemoteMessage message) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtras(message.toBundle());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (!services.isEmpty()) {
            intent.setClassName(context, services.get(0).serviceInfo.name);
        }
        context.startService(intent);
        return intent;
    }
}

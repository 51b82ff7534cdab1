/*
 * Remote message interceptor that never handles a message: handleMessage returns false for every
 * RemoteMessage.
 */
package app.push;

import ch.valneza.unity.push.RemoteMessagesInterceptor;

import com.google.firebase.messaging.RemoteMessage;

public final class PushMessageInterceptor implements RemoteMessagesInterceptor {
    @Override
    public boolean handleMessage(RemoteMessage message) {
        return false;
    }
}

package app.push;

import ch.valneza.unity.push.RemoteMessagesInterceptor;

import d.b.f.d_2;

public final class PushMessageInterceptor implements RemoteMessagesInterceptor {
    @Override
    public boolean handleMessage(d_2 message) {
        // Returns false for every message, so it never claims one.
        return false;
    }
}

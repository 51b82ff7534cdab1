package app.synovex.service;

import android.content.ComponentName;

import c.d.a.d_2;
import c.d.a.f_2;

import java.lang.ref.WeakReference;

/**
 * Holds the callback weakly so this connection does not keep it alive.
 */
public final class WeakCallbackServiceConnection extends f_2 {
    public final WeakReference<CustomTabsConnectionCallback> callbackRef;

    public WeakCallbackServiceConnection(CustomTabsConnectionCallback customTabsConnectionCallback) {
        this.callbackRef = new WeakReference<>(customTabsConnectionCallback);
    }

    @Override
    public void a(ComponentName componentName, d_2 client) {
        // If the callback has already been collected, the event is dropped silently.
        CustomTabsConnectionCallback customTabsConnectionCallback = this.callbackRef.get();
        if (customTabsConnectionCallback != null) {
            customTabsConnectionCallback.onConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnectionCallback customTabsConnectionCallback = this.callbackRef.get();
        if (customTabsConnectionCallback != null) {
            customTabsConnectionCallback.onDisconnected();
        }
    }
}

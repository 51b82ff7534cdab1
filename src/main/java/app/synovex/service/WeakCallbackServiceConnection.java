/*
 * Custom Tabs service connection that forwards connect and disconnect events to a callback held
 * only through a weak reference. The connection does not keep the callback alive, so once the
 * callback has been garbage collected, later events are dropped without any error.
 */
package app.synovex.service;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public final class WeakCallbackServiceConnection extends CustomTabsServiceConnection {
    public final WeakReference<CustomTabsConnectionCallback> callbackRef;

    public WeakCallbackServiceConnection(CustomTabsConnectionCallback customTabsConnectionCallback) {
        this.callbackRef = new WeakReference<>(customTabsConnectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        CustomTabsConnectionCallback customTabsConnectionCallback = this.callbackRef.get();
        // The reference is null once the callback has been collected, and the event is then
        // ignored.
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

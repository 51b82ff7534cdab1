/*
 * Callback that tracks the current Custom Tabs client. It stores the client on connect and asks it
 * to warm up, and it clears the client on disconnect, so a null client means there is no live
 * connection.
 */
package app.synovex.helper;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import app.synovex.service.CustomTabsConnectionCallback;

public final class CustomTabsConnection implements CustomTabsConnectionCallback {
    public CustomTabsClient client;
    public CustomTabsServiceConnection serviceConnection;
    public CustomTabsConfig config;

    @Override
    public void onDisconnected() {
        this.client = null;
    }

    @Override
    public void onConnected(CustomTabsClient client) {
        this.client = client;
        client.warmup(0L);
    }
}

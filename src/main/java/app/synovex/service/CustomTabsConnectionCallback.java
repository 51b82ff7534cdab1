/*
 * Receives Custom Tabs service connect and disconnect events.
 */
package app.synovex.service;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsConnectionCallback {
    void onConnected(CustomTabsClient client);

    void onDisconnected();
}

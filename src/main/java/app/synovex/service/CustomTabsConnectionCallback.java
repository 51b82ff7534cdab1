package app.synovex.service;

import c.d.a.d_2;

/**
 * Receives connect and disconnect events; the client is valid only between them.
 */
public interface CustomTabsConnectionCallback {
    void onConnected(d_2 client);

    void onDisconnected();
}

package app.synovex.helper;

import c.d.a.d_2;
import c.d.a.f_2;

import app.synovex.service.CustomTabsConnectionCallback;

/**
 * client is non-null only between onConnected and onDisconnected; callers must check it before
 * use.
 */
public final class CustomTabsConnection implements CustomTabsConnectionCallback {
    public d_2 client;
    public f_2 serviceConnection;
    public CustomTabsConfig config;

    @Override
    public void onDisconnected() {
        this.client = null;
    }

    @Override
    public void onConnected(d_2 client) {
        this.client = client;
        client.b(0L);
    }
}

/*
 * Supplies tenant web-view headers by asking PianoWebViewUtils for them on each call.
 */
package app.init.paywall;

import ch.valneza.unity.domain.usecases.app.TenantWebViewHeadersProvider;
import ch.valneza.unity.piano.misc.PianoWebViewUtils;

import java.util.Map;

public final class WebViewHeadersProvider implements TenantWebViewHeadersProvider {
    public final PianoWebViewUtils webViewUtils;

    public WebViewHeadersProvider(PianoWebViewUtils webViewUtils) {
        this.webViewUtils = webViewUtils;
    }

    @Override
    public Map<String, String> getHeadersMap() {
        PianoWebViewUtils utils = this.webViewUtils;
        // With no utils instance the result is null, not an empty map; otherwise the map comes
        // straight from the utils.
        return utils == null ? null : utils.getPianoWebViewHeaders();
    }
}

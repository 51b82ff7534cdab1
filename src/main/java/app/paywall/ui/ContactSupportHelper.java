/*
 * Holds the endpoint config helper, string provider and intent helper that support contact needs;
 * it defines no behaviour beyond storing them.
 */
package app.paywall.ui;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContactSupportHelper {
    public final EndpointConfigUtils endpointConfigUtils;
    public final StringProvider stringsProvider;
    public final IntentUtils intentUtils;

    public ContactSupportHelper(EndpointConfigUtils endpointConfigUtils, StringProvider stringsProvider, IntentUtils intentUtils) {
        // Each argument is checked in turn, and a null one throws before any field is assigned, so
        // a built helper never holds null dependencies.
        Intrinsics.checkNotNullParameter(endpointConfigUtils, "endpointConfigUtils");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(intentUtils, "intentUtils");
        this.endpointConfigUtils = endpointConfigUtils;
        this.stringsProvider = stringsProvider;
        this.intentUtils = intentUtils;
    }
}

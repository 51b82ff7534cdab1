// Stand-in for com.alvi.analytics.AnalyticsConfiguration (the "alvi" analytics SDK): whether
// tracking is on, whether it runs in debug mode, and the options.
package com.alvi.analytics;

import com.alvi.AlviOptions;

public final class AnalyticsConfiguration {
    public final boolean enabled;
    public final boolean debug;
    public final AlviOptions options;

    public AnalyticsConfiguration(boolean enabled, boolean debug, AlviOptions options) {
        this.enabled = enabled;
        this.debug = debug;
        this.options = options;
    }
}

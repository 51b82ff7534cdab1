// Stand-in for com.alvi.analytics.StatisticsEvent (the "alvi" analytics SDK): an event's name
// and parameters.
package com.alvi.analytics;

import android.os.Bundle;

public final class StatisticsEvent {
    public final String name;
    public final Bundle params;

    public StatisticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}

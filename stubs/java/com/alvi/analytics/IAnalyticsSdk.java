// Stand-in for com.alvi.analytics.IAnalyticsSdk (the "alvi" analytics SDK, which no public
// registry serves). There is no analytics service behind it: once initialised with tracking on,
// it keeps the events and user properties it is given where a test can read them.
package com.alvi.analytics;

import android.content.Context;

import com.alvi.internal.SingletonHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IAnalyticsSdk {
    SingletonHolder<IAnalyticsSdk, Context> Companion = new SingletonHolder<>(context -> new Sdk());

    void init(AnalyticsConfiguration configuration);

    void enableLoggerOverlay(Context context);

    void trackEvent(StatisticsEvent event);

    void setUserProperty(String name, String value);

    final class Sdk implements IAnalyticsSdk {
        public final List<StatisticsEvent> events = new CopyOnWriteArrayList<>();
        public final Map<String, String> userProperties = new ConcurrentHashMap<>();
        private boolean enabled;

        @Override
        public void init(AnalyticsConfiguration configuration) {
            enabled = configuration.enabled;
        }

        @Override
        public void enableLoggerOverlay(Context context) {
        }

        @Override
        public void trackEvent(StatisticsEvent event) {
            if (enabled) events.add(event);
        }

        @Override
        public void setUserProperty(String name, String value) {
            if (enabled) userProperties.put(name, value);
        }
    }
}

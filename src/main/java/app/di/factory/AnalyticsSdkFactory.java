/*
 * Builds and starts the analytics SDK instance for an activity. It first reads the preference
 * utils, then takes the SDK instance from its singleton holder using the activity's application
 * context.
 */
package app.di.factory;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import com.alvi.AlviOptions;
import com.alvi.analytics.AnalyticsConfiguration;
import com.alvi.analytics.IAnalyticsSdk;
import com.alvi.internal.SingletonHolder;

import javax.inject.Provider;

public final class AnalyticsSdkFactory implements Provider {
  public final ActivityModule module;

  public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  public AnalyticsSdkFactory(ActivityModule module,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    this.module = module;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public Object get() {
    UnityPreferenceUtils preferenceUtils = preferenceUtilsProvider.get();
    SingletonHolder holder = IAnalyticsSdk.Companion;
    IAnalyticsSdk instance = (IAnalyticsSdk) holder.getInstance(module.activity.getApplicationContext());
    AlviOptions options = new AlviOptions.Builder().build();
    // The logger overlay is switched on only when the event-logger preference is set. This happens
    // before init, on the same application context.
    if (preferenceUtils.isEventLoggerEnabled()) {
      instance.enableLoggerOverlay(module.activity.getApplicationContext());
    }
    // Every call to get() runs init again on whatever instance the holder returns, with default
    // options built just above.
    instance.init(new AnalyticsConfiguration(true, false, options));
    return instance;
  }
}

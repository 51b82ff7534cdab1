// Stand-in for com.microsoft.appcenter.analytics.Analytics (App Center SDK): only named as a
// service to start.
package com.microsoft.appcenter.analytics;

public final class Analytics {
}

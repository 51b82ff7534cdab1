/*
 * App-scoped holder whose public locationInfo field carries a shared LocationInfoImpl and starts
 * out null.
 */
package app.init.location;

import ch.valneza.unity.di.AppScope;

@AppScope
public final class LocationInfoHolder {
    public LocationInfoImpl locationInfo;
}

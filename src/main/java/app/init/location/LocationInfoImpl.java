/*
 * Adapts a LocationFinder and a PermissionManager to UnityLocationInfo. Position and postal-code
 * queries go to the finder, and the enabled check goes to the permission manager.
 */
package app.init.location;

import android.location.Location;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;
import ch.valneza.unity.location.domain.LocationFinder;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class LocationInfoImpl implements UnityLocationInfo {
    public final LocationFinder locationFinder;
    public final PermissionManager permissionManager;

    public LocationInfoImpl(LocationFinder locationFinder, PermissionManager permissionManager) {
        // Both collaborators are checked before either is stored, so a null argument fails at
        // construction instead of at the first query.
        checkNotNullParameter(locationFinder, "locationFinder");
        checkNotNullParameter(permissionManager, "permissionManager");

        this.locationFinder = locationFinder;
        this.permissionManager = permissionManager;
    }

    @Override
    public Location getLocation() {
        return locationFinder.getCurrentLocation();
    }

    @Override
    public String getRegion() {
        // Returns the same finder value as getZip.
        return locationFinder.getCurrentZip();
    }

    @Override
    public String getZip() {
        return locationFinder.getCurrentZip();
    }

    @Override
    public boolean isLocationEnabled() {
        return permissionManager.isGPSPermissionEnabled();
    }
}

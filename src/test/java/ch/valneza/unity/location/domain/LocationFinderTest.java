/*
 * Runs LocationFinder on a Robolectric device with fine location granted, GPS enabled and a fix in
 * Bern fed in, and checks the location and postcode it reports. The postcode stays empty until
 * updateLocation reverse-geocodes the current fix through the finder's private Geocoder. The
 * shadow of that Geocoder is given the address list to return. A Zürich address without a postcode
 * must give the central code 8001.
 */
package ch.valneza.unity.location.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import ch.valneza.unity.disco.base.data.local.PermissionPreferences;
import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.misc.executors.AppExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationFinderTest {

    private static Address address(String locality, String postalCode) {
        Address address = new Address(Locale.GERMANY);
        address.setLocality(locality);
        address.setPostalCode(postalCode);
        return address;
    }

    @Test
    public void theCurrentLocationGivesItsPostcodeAndZurichWithoutOneTheCentralOne() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The permission is granted on the application before the permission manager and finder
        // are built, so it is already in place when they ask.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionManager permissionManager = new PermissionManager(activity, new PermissionPreferences(activity));
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        // GPS is enabled before the fix is simulated, so the fix arrives on an active provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location bern = new Location(LocationManager.GPS_PROVIDER);
        bern.setLatitude(46.948);
        bern.setLongitude(7.447);
        bern.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(bern);
        // Executors that run each task directly on the calling thread make the finder's background
        // work finish within each call, so results can be asserted immediately afterwards.
        LocationFinder finder = new LocationFinder(application,
                new LocationPermissionResponseTracker(permissionManager, new UnityTrackingManager(application)),
                permissionManager, new AppExecutors(Runnable::run, Runnable::run),
                new LocationPreferences(application, new ObjectToStringConverter()), new LocalConfigMessagesPreferences(application));
        // The geocoder is a private field, read by reflection only so that its shadow can be told
        // which addresses to return.
        Field geocoder = LocationFinder.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);

        assertEquals(46.948, finder.getCurrentLocation().getLatitude(), 0);
        // No reverse lookup has happened yet, so the postcode is still empty even though the
        // location is known.
        assertEquals("", finder.getCurrentZip());
        shadowOf((Geocoder) geocoder.get(finder)).setFromLocation(Collections.singletonList(address("Bern", "3011")));
        // updateLocation geocodes the current fix again, and the postcode is taken from the
        // address the shadow returns.
        finder.updateLocation();
        assertEquals("3011", finder.getCurrentZip());
        // The Zürich address has a null postcode, so the expected result is the fallback 8001 and
        // not an empty string.
        shadowOf((Geocoder) geocoder.get(finder)).setFromLocation(Collections.singletonList(address("Zürich", null)));
        finder.updateLocation();
        assertEquals("8001", finder.getCurrentZip());
    }
}

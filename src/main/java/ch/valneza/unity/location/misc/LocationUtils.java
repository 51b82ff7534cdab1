/*
 * Static location helpers. One picks a postal code and a locality from a list of geocoder Address
 * results, falling back for Zurich. The other reads the system location mode setting to tell
 * whether location is switched off.
 */
package ch.valneza.unity.location.misc;

import android.content.Context;
import android.location.Address;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

import kotlin.Pair;
import timber.log.Timber;

public class LocationUtils {

    /**
     * Scans the addresses in order, skips null entries and stops at the first one with a non-empty
     * postal code. cityName keeps the locality of the last address examined and may be null.
     * Example: [Zürich with no code, null] gives ("8001", "Zürich"); a null or empty list gives
     * ("", "").
     */
    public static Pair<String, String> getZipFromListOfAddress(List<Address> addresses) {
        String zip = "";
        String cityName = "";
        if (addresses != null && addresses.size() > 0) {
            boolean foundCitySurich = false;
            for (Address address : addresses) {
                if (address == null) {
                    continue;
                }
                cityName = address.getLocality();
                if ("Zurich".equals(cityName) || "Zürich".equals(cityName)) {
                    foundCitySurich = true;
                }
                if (!TextUtils.isEmpty(address.getPostalCode())) {
                    zip = address.getPostalCode();
                    Timber.d("City: " + address.getLocality() + " Zip: " + zip);
                    break;
                }
            }
            // Fall back to a central Zurich zip when the city matched but no postal code was found
            if (TextUtils.isEmpty(zip) && foundCitySurich) {
                zip = "8001";
            }
            return new Pair<>(zip, cityName);
        } else {
            Timber.d("No addresses found");
            return new Pair<>("", "");
        }
    }

    /**
     * If the setting cannot be read, locationMode stays 0, which equals LOCATION_MODE_OFF, so the
     * method returns false instead of throwing.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}

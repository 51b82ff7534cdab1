/*
 * Checks LocationUtils.getZipFromListOfAddress, which picks a postcode and the matching locality
 * from a list of geocoder addresses, with a fallback for Zürich and empty strings when nothing
 * matches.
 */
package ch.valneza.unity.location.misc;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private static Address address(String locality, String postalCode) {
        Address address = new Address(Locale.GERMANY);
        address.setLocality(locality);
        address.setPostalCode(postalCode);
        return address;
    }

    @Test
    public void postcodeComesFromTheFirstAddressThatHasOne() {
        // The null entry and Bern without a postcode are passed over, and the search stops at
        // Basel, so Genf's 1201 is never used; the city comes from the same address as the
        // postcode.
        Pair<String, String> zipAndCity = LocationUtils.getZipFromListOfAddress(
                Arrays.asList(null, address("Bern", null), address("Basel", "4051"), address("Genf", "1201")));
        assertEquals("4051", zipAndCity.getFirst());
        assertEquals("Basel", zipAndCity.getSecond());
    }

    @Test
    public void zurichWithoutPostcodeFallsBackToTheCentralOne() {
        // An empty postcode counts as missing: Zürich falls back to 8001, while Bern has no
        // fallback and stays empty.
        assertEquals("8001", LocationUtils.getZipFromListOfAddress(
                Collections.singletonList(address("Zürich", ""))).getFirst());
        assertEquals("", LocationUtils.getZipFromListOfAddress(
                Collections.singletonList(address("Bern", ""))).getFirst());
        // An empty list gives a pair of two empty strings rather than null.
        assertEquals(new Pair<>("", ""), LocationUtils.getZipFromListOfAddress(Collections.emptyList()));
    }
}

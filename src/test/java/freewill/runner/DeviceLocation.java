/*
 * Feeds a fixed place to Android's location services in Robolectric tests. set() grants both
 * location permissions, enables the gps and network providers with a last known fix at the given
 * coordinates, and stores one address in a static list. As a shadow of Geocoder, every Geocoder
 * instance answers from that shared list and ignores the coordinates it is asked about, so set()
 * must run before any lookup.
 */
package freewill.runner;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's location for the runner's {@code location} step: the permissions granted, a last known fix
 * for gps and network, and the address that every Geocoder answers (a shadow: Robolectric's own
 * ShadowGeocoder answers per instance, and the app makes its own). No address before that step.
 */
@Implements(Geocoder.class)
public class DeviceLocation {
    /**
     * Static and volatile so that a lookup on another thread, such as a client's worker thread,
     * sees the list the test thread last stored.
     */
    private static volatile List<Address> addresses = Collections.emptyList();

    static void set(Application app, double lat, double lon, String province, String city, String district) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setTime(System.currentTimeMillis());
            // Enabled so that getProviders(true) lists both providers.
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, l);
        }
        Address a = new Address(Locale.CHINA);
        a.setLatitude(lat);
        a.setLongitude(lon);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        // Plain concatenation with no separator: province "P", city "C" and district "D" give
        // "PCD".
        a.setAddressLine(0, province + city + district);
        addresses = Collections.singletonList(a);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The coordinates are not used. maxResults 0 gives an empty list, and a negative value
        // makes subList(0, -1) throw.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        // The listener is called at once on the caller's thread, with no posting.
        List<Address> found = getFromLocation(latitude, longitude, maxResults);
        if (found.isEmpty()) {
            listener.onError("no address");
        } else {
            listener.onGeocode(found);
        }
    }
}

package cn.fendedex.peiwan.location;

import android.app.Activity;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One-shot place of the device for the post screen: the framework's last known fix (or a single
 * fresh one when there is none), turned into a place name by the Geocoder. One request at a time;
 * onDestroy drops it, and no callback comes after that.
 */
public class LocationSdK {

    public interface LocationListener {
        void onSuccess(Address address);

        void onFailure();

        /**
         * The place found; Title is the text shown and posted as the feed's address.
         */
        class Address {
            public String Title;
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static LocationManager locationManager;
    private static android.location.LocationListener fixListener;
    private static LocationListener listener;

    public static void startLocation(final Activity activity, LocationListener l) {
        onDestroy();
        listener = l;
        final Context context = activity.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                geocode(context, last, l);
                return;
            }
            String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (!locationManager.isProviderEnabled(provider)) {
                deliver(l, null);
                return;
            }
            final LocationListener pending = l;
            fixListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    geocode(context, location, pending);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            locationManager.requestSingleUpdate(provider, fixListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Location permission not granted.
            deliver(l, null);
        }
    }

    public static void onDestroy() {
        if (locationManager != null && fixListener != null) {
            locationManager.removeUpdates(fixListener);
        }
        locationManager = null;
        fixListener = null;
        listener = null;
    }

    /**
     * The Geocoder may go to the network, so it runs off the main thread.
     */
    private static void geocode(final Context context, final Location location, final LocationListener l) {
        new Thread("geocode") {
            @Override
            public void run() {
                LocationListener.Address address = null;
                try {
                    List<android.location.Address> list = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        String title = placeName(list.get(0));
                        if (!TextUtils.isEmpty(title)) {
                            address = new LocationListener.Address();
                            address.Title = title;
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                deliver(l, address);
            }
        }.start();
    }

    /**
     * City, district and street or place, e.g. "深圳市南山区科技园".
     */
    private static String placeName(android.location.Address a) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{a.getLocality(), a.getSubLocality(),
                a.getThoroughfare() != null ? a.getThoroughfare() : a.getFeatureName()}) {
            if (!TextUtils.isEmpty(part) && sb.indexOf(part) < 0) {
                sb.append(part);
            }
        }
        if (sb.length() == 0 && a.getMaxAddressLineIndex() >= 0) {
            sb.append(a.getAddressLine(0));
        }
        return sb.toString();
    }

    private static void deliver(final LocationListener l, final LocationListener.Address address) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A request replaced or dropped by onDestroy reports nothing.
                if (l != listener) {
                    return;
                }
                listener = null;
                if (address != null) {
                    l.onSuccess(address);
                } else {
                    l.onFailure();
                }
            }
        });
    }
}

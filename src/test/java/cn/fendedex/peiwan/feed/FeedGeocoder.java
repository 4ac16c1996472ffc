package cn.fendedex.peiwan.feed;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device's geocoder for the feed tests: every place is in Shenzhen's Nanshan science park. */
@Implements(Geocoder.class)
public class FeedGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        address.setSubLocality("南山区");
        address.setThoroughfare("科技园");
        return Collections.singletonList(address);
    }
}

// Stand-in for com.amap.api.location.AMapLocationClient: fixes come from Android's LocationManager (last known, then updates); province/city/district from Geocoder, or from the fix's extras "province"/"city"/"district" when Geocoder gives none.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::onFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location best = null;
            int used = 0;
            for (String provider : lm.getProviders(true)) {
                if (!wanted(provider)) continue;
                used++;
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
                lm.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
            if (used == 0) {
                deliverError(13, "no location provider is enabled");
            } else if (best != null) {
                onFix(best);
            }
        } catch (SecurityException e) {
            deliverError(12, "location permission missing");
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean wanted(String provider) {
        switch (option.getLocationMode()) {
            case Device_Sensors:
                return LocationManager.GPS_PROVIDER.equals(provider);
            case Battery_Saving:
                return !LocationManager.GPS_PROVIDER.equals(provider);
            default:
                return true;
        }
    }

    private void onFix(Location fix) {
        if (!Geocoder.isPresent()) {
            deliver(fix, null);
            return;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    main.post(() -> deliver(fix, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    main.post(() -> deliver(fix, null));
                }
            });
        } else {
            new Thread(() -> {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                } catch (Exception ignored) {
                }
                List<Address> found = addresses;
                main.post(() -> deliver(fix, found));
            }).start();
        }
    }

    private void deliver(Location fix, List<Address> addresses) {
        if (!started || listener == null) return;
        AMapLocation location = new AMapLocation(fix);
        Bundle extras = fix.getExtras() == null ? new Bundle() : fix.getExtras();
        String province = extras.getString("province"), city = extras.getString("city"), district = extras.getString("district");
        String address = null;
        if (addresses != null && !addresses.isEmpty()) {
            Address a = addresses.get(0);
            province = first(a.getAdminArea(), province);
            city = first(a.getLocality(), first(city, a.getAdminArea()));
            district = first(a.getSubLocality(), first(district, a.getSubAdminArea()));
            address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        }
        location.setPlace(province, city, district, address);
        listener.onLocationChanged(location);
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    private void deliverError(int code, String info) {
        main.post(() -> {
            if (!started || listener == null) return;
            AMapLocation location = new AMapLocation("none");
            location.setError(code, info);
            listener.onLocationChanged(location);
        });
    }
}

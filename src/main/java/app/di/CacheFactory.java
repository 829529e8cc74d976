package app.di;

import android.os.Build;

import app.common.ForegroundLocationMessage;
import app.common.LocationPermissionMessageProvider;
import app.common.NoLocationPermissionMessage;

import os.b_2;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

public final class CacheFactory extends Lambda<LocationPermissionMessageProvider> implements Function2<ct.a_2, zs.a_2, LocationPermissionMessageProvider> {

    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(2);
    }

    @Override
    public final LocationPermissionMessageProvider invoke(ct.a_2 single, zs.a_2 it) {
        Intrinsics.f(single, "$this$single");
        Intrinsics.f(it, "it");
        // API level 29 and up gets ForegroundLocationMessage, older levels get
        // NoLocationPermissionMessage. Both are built from the same b_2.b(single) value.
        return (Build.VERSION.SDK_INT >= 29)
            ? new ForegroundLocationMessage(b_2.b(single))
            : new NoLocationPermissionMessage(b_2.b(single));
    }

}

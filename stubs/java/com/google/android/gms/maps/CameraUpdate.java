// Stand-in for the Google Maps camera update, for runs and tests on this machine only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** Returns the camera position that results from applying this update to {@code current}. */
    abstract CameraPosition apply(CameraPosition current);
}

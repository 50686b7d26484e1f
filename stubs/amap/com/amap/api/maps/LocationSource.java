// Stand-in for AMap's LocationSource (com.amap.api.maps): the app supplies the user's location to the map through it.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

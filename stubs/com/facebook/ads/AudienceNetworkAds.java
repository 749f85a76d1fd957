// Stand-in for the ad SDK's AudienceNetworkAds (stubs/): there is no ad service to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, while the SDK's initialize starts the ad SDK.
     */
    public static void initialize(Context context) {
    }
}

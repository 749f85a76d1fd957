// Stand-in for the ad SDK's AdSettings (stubs/): it keeps no settings and calls no service.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    /**
     * Does nothing in this stub, while the SDK records the device so it receives test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}

// Stand-in for the ad SDK's AdSize (stubs/): the banner size that the screens ask for.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only one size here, while the SDK's AdSize also has others, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}

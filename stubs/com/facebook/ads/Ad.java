// Stand-in for the ad SDK's Ad (stubs/): the ad object that listeners are told about.
package com.facebook.ads;

/**
 * Empty in this stub, while the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}

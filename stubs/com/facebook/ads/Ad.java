/*
 * Stand-in for the ad service's Ad type (the service is not rebuilt here); see README.md.
 */
package com.facebook.ads;

/**
 * Anything the ad service can load.
 */
public interface Ad {
}

// Stand-in for Audience Network's AdSize, an ad service that no registry here serves: no ad is
// ever served. It holds only what this app uses.
package com.facebook.ads;

/** The banner sizes the app asks for. */
public enum AdSize {
    BANNER_HEIGHT_50
}

// Stand-in for Audience Network's Ad, an ad service that no registry here serves: no ad is ever
// served. It holds only what this app uses.
package com.facebook.ads;

/** An ad, as its listener receives it. */
public interface Ad {
}

// Stand-in for Audience Network's AudienceNetworkAds, an ad service that no registry here serves:
// no ad is ever served, so there is nothing to set up. It holds only what this app uses.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Empty, unlike the library, which sets up the SDK.
     */
    public static void initialize(Context context) {
    }
}

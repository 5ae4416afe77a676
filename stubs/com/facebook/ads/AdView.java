// Stand-in for Audience Network's AdView, an ad service that no registry here serves: no ad is
// ever served, so the banner stays an empty view. It holds only what this app uses.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner slot: a view that the app adds to its ad container. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Empty, unlike the library, which requests an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}

// Stand-in for the ad SDK's AdManager (com.pesonal.adsdk), which no registry serves: shows no ads.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Banner and interstitial ads. Nothing is shown: a banner leaves its container as it is and an
 * interstitial completes at once.
 */
public class AdManager {
    public static final String BANNER_PRIMARY = "banner_primary";
    public static final String BANNER_SECONDARY = "banner_secondary";
    public static final String INTERSTITIAL_PLACEMENT = "interstitial";

    private static AdManager instance;

    /** Told when the interstitial is over, so the caller can go on. */
    public interface AdCallback {
        void onComplete();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Leaves the container without an ad. */
    public void showBanner(ViewGroup container, String primaryId, String secondaryId) {
    }

    /** Shows nothing and calls callback.onComplete() at once. */
    public void showInterstitial(Activity activity, AdCallback callback, String placement) {
        callback.onComplete();
    }
}

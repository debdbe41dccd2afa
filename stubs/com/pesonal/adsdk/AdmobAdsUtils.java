// Stand-in for the ad SDK's AdmobAdsUtils (com.pesonal.adsdk), which no registry serves: shows no ads.
package com.pesonal.adsdk;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ads in list rows. Nothing is shown: the container is left as it is.
 */
public class AdmobAdsUtils {
    public static final String NATIVE_AD_LAYOUT = "native_layout";
    public static final String NATIVE_AD_STYLE = "native_style";

    private static AdmobAdsUtils instance;

    public static AdmobAdsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobAdsUtils();
        }
        return instance;
    }

    /** Leaves the container without an ad. */
    public void showNativeAd(ViewGroup container, String layout, String style) {
    }
}

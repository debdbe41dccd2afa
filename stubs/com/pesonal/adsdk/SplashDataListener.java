// Stand-in for the ad SDK's SplashDataListener (com.pesonal.adsdk), which no registry serves.
package com.pesonal.adsdk;

import org.json.JSONObject;

/**
 * Told what the splash data says; see ADS_SplashActivity.loadSplashData.
 */
public interface SplashDataListener {
    void onSuccess();

    void onReload();

    void onRedirect(String url);

    void onUpdate(String url);

    void onExtraData(JSONObject extra);
}

// Stand-in for the ad SDK's ADS_SplashActivity (com.pesonal.adsdk), which no registry serves: the
// ad server's splash data comes from a local JSON file instead.
package com.pesonal.adsdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Splash screen base that loads the splash data.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    /** System property naming the JSON file that stands in for the server's splash data. */
    public static final String DATA_PROPERTY = "adsdk.splash.data";

    /**
     * With no file named there is no server data: onSuccess. A file that cannot be read or parsed:
     * onReload. Otherwise an "extra" object goes to onExtraData first; then a non-empty
     * "redirect_url" gives onRedirect, else a "version_code" above versionCode gives onUpdate with
     * "update_url", else onSuccess. The listener is called at once, on this thread.
     */
    public void loadSplashData(Activity activity, int versionCode, SplashDataListener listener) {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            listener.onSuccess();
            return;
        }
        JSONObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                text.append(buf, 0, n);
            }
            data = new JSONObject(text.toString());
        } catch (IOException | JSONException e) {
            listener.onReload();
            return;
        }
        JSONObject extra = data.optJSONObject("extra");
        if (extra != null) {
            listener.onExtraData(extra);
        }
        String redirect = data.isNull("redirect_url") ? "" : data.optString("redirect_url");
        if (!redirect.isEmpty()) {
            listener.onRedirect(redirect);
        } else if (data.optInt("version_code") > versionCode) {
            listener.onUpdate(data.optString("update_url"));
        } else {
            listener.onSuccess();
        }
    }
}

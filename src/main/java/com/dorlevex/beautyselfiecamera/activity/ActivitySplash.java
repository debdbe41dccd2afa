/*
 * A full-screen startup screen that passes the app's version code to loadSplashData, inherited
 * from ADS_SplashActivity, and reacts to whichever SplashDataListener callback comes back. Success
 * opens the dashboard and closes the splash, and reload starts a fresh splash. Redirect and update
 * each show a blocking dialog whose button opens the supplied URL. Extra data is only logged.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlevex.beautyselfiecamera.R;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.SplashDataListener;

import org.json.JSONObject;

public class ActivitySplash extends ADS_SplashActivity {
    private static final String TAG = ActivitySplash.class.getSimpleName();
    /**
     * Set in onCreate before loadSplashData; both dialog builders and every listener callback use
     * it, so it must be non-null by the time they run.
     */
    private Activity activity;

    /**
     * Uses the installnewappdialog layout with install wording; the dialog cannot be dismissed
     * with back or an outside tap, so its button is the only action it offers.
     */
    public void showInstallDialog(final String url){
        final Dialog update = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        update.requestWindowFeature(Window.FEATURE_NO_TITLE);
        update.setCancelable(false);
        update.setContentView(R.layout.installnewappdialog);
        update.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update.show();

        TextView update_txt = update.findViewById(R.id.update);
        TextView txt_title = update.findViewById(R.id.txt_title);
        TextView txt_decription = update.findViewById(R.id.txt_decription);

        update_txt.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

        update_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: Update Click" );
                try {
                    Uri uri = Uri.parse(url);
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // If no app can handle the URL, the ActivityNotFoundException is swallowed and
                    // the dialog stays open.
                    startActivity(myAppLinkToMarket);
                }
                catch (ActivityNotFoundException e) {
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            update.create();
        }
    }

    /**
     * Uses the same layout and non-cancelable behaviour as showInstallDialog, but with update
     * wording and with the description view hidden.
     */
    public void showUpdateDialog(final String url){

        final Dialog update = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        update.requestWindowFeature(Window.FEATURE_NO_TITLE);
        update.setCancelable(false);
        update.setContentView(R.layout.installnewappdialog);
        update.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update.show();

        TextView update_txt = update.findViewById(R.id.update);
        TextView txt_title = update.findViewById(R.id.txt_title);
        TextView txt_decription = update.findViewById(R.id.txt_decription);

        update_txt.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_decription.setText("");
        txt_decription.setVisibility(View.GONE);

        update_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: Update Click" );
                try {
                    Uri uri = Uri.parse(url);
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                }
                catch (ActivityNotFoundException e) {
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            update.create();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on and hides the status bar while the splash waits for its data.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        activity = this;
        loadSplashData(activity, getVersionCode(), new SplashDataListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(activity, ActivityDashboard.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing back on the dashboard
                // does not return here.
                finish();
            }

            @Override
            public void onReload() {
                // Restarts the whole sequence: the new instance calls loadSplashData again in its
                // own onCreate.
                startActivity(new Intent(activity, ActivitySplash.class));
                finish();
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);
                showInstallDialog(url);
            }

            @Override
            public void onUpdate(String onlineUpdate) {
                Log.e("my_log", "onUpdate: " + onlineUpdate);

                showUpdateDialog(onlineUpdate);
            }

            @Override
            public void onExtraData(JSONObject extra) {
                Log.e("my_log", "ongetExtradata: " + extra.toString());

            }
        });
    }

    /**
     * Reads versionCode from this package's PackageInfo; if the lookup fails, the stack trace is
     * printed and 0 is returned.
     */
    public int getVersionCode(){
        PackageManager packageManager = getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}

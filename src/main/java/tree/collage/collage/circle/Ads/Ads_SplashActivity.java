/*
 * Shows the splash screen, fetches ad settings from a remote service and then sends the user on to
 * the next screen. onCreate starts AdDataTask, which posts the package name, copies the returned
 * ad unit ids and screen flag into static AppConfig fields and initializes StartAppSDK. Its
 * onPostExecute then calls openNextScreen on the UI thread. openNextScreen waits 500 ms, shows a
 * policy consent dialog if no consent is stored, and opens AdActivityFirst or StartActivity
 * depending on AppConfig.adScreenActive. A separate DownloadCountTask posts the package name only
 * on the launch where the install flag is not yet stored in SharedPreferences.
 */
package tree.collage.collage.circle.Ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import tree.collage.collage.circle.StartActivity;
import tree.collage.maker.circle.R;

import unnamed.AppConfig;
import unnamed.ConsentPrefs;
import unnamed.MessageDialog;
import unnamed.BaseActivity;

public class Ads_SplashActivity extends BaseActivity {

    /**
     * Key of the boolean install flag, kept in the SharedPreferences file named after the package.
     */
    private static String installPrefKey = "install_pref_infius";

    private Ads_SplashActivity activity;

    /**
     * Value of the "success" field from the ad response; it stays 0 when the request or JSON
     * parsing fails, and ad fields are only copied when it is 1.
     */
    private int adSuccess = 0;

    /**
     * Holds the body of the most recent download-count response, written from the background
     * thread in updateDownloadCount.
     */
    String serverResponse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);

        // The fullscreen flag is set on the window after the layout is attached, so the splash
        // hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;
        // The SDK's own splash is turned off before AdDataTask initializes the SDK, so only this
        // activity's splash is shown.
        StartAppAd.disableSplash();
        new AdDataTask().execute();
        // On the first launch the flag is still absent, so isFirstRun() returns false and the
        // download count is sent; on later launches the stored true skips it.
        if (!isFirstRun()) {
            new DownloadCountTask().execute();
        }
    }

    // Returns the stored install flag (false on the very first call) and sets it afterwards.
    private boolean isFirstRun() {
        SharedPreferences prefs = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written.
        boolean isFirstRun = prefs.getBoolean(installPrefKey, false);

        if (!isFirstRun) {
            // commit() writes synchronously, so the flag is stored before onCreate continues.
            prefs.edit().putBoolean(installPrefKey, true).commit();
        }

        return isFirstRun;
    }

    public void openNextScreen() {

        // The Handler is created on the UI thread (openNextScreen is called from onPostExecute),
        // so the 500 ms delayed runnable also runs there and can show dialogs and start
        // activities.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // A stored consent of 0 means the user has not accepted yet, so the policy dialog
                // is shown; any other value goes straight to routing.
                if (ConsentPrefs.getConsent(Ads_SplashActivity.this) == 0) {

                    final Dialog dialog = new Dialog(Ads_SplashActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    // The dialog cannot be dismissed by back or outside touches, so the user must
                    // press Accept or Decline.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    final Button buttonAccept = window.findViewById(R.id.buttonAccept);
                    Button buttonDecline = window.findViewById(R.id.buttonDecline);
                    final WebView webView = window.findViewById(R.id.webView);
                    // JavaScript is enabled so the policy page loaded from AppConfig.policyUrl can
                    // run its scripts.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

                    final MessageDialog dialogE = new MessageDialog.Builder(Ads_SplashActivity.this).create();

                    // The progress dialog covers the page load and is dismissed in onPageFinished,
                    // or by either button if the page never finishes.
                    final ProgressDialog progressDialog = ProgressDialog.show(Ads_SplashActivity.this, "Please Wait...", "Loading...");

                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.i("", "Processing webview url click...");
                            // Links clicked in the policy page load in this same WebView;
                            // returning true stops the system from handing them to another app.
                            view.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            Log.i("", "Finished loading URL: " + url);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // A load error shows its description in a MessageDialog titled
                            // "Error"; the consent dialog stays open so the user can still choose.
                            Log.e("", "Error: " + description);

                            dialogE.setTitle("Error");
                            dialogE.setMessage(description);

                            dialogE.show();
                        }
                    });

                    webView.loadUrl(AppConfig.policyUrl);

                    buttonDecline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Declining closes both dialogs and finishes the activity without
                            // storing consent, so the dialog appears again on the next launch.
                            progressDialog.dismiss();
                            dialog.dismiss();
                            finish();
                        }
                    });

                    buttonAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            progressDialog.dismiss();
                            dialog.dismiss();
                            // Consent is stored as 1 before navigation, so later launches skip the
                            // dialog and go straight to routing.
                            ConsentPrefs.setConsent(Ads_SplashActivity.this, 1);

                            // Only the exact string "YES" from the server opens the ad screen; any
                            // other value opens StartActivity.
                            if (AppConfig.adScreenActive.equals("YES")) {
                                Intent i_fb = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                startActivity(i_fb);
                                Ads_SplashActivity.this.finish();
                            } else {
                                Intent in = new Intent(Ads_SplashActivity.this, StartActivity.class);
                                startActivity(in);
                                Ads_SplashActivity.this.finish();
                            }
                        }
                    });

                    dialog.show();
                } else {
                    // Same routing as after Accept, used when consent was already stored.
                    if (AppConfig.adScreenActive.equals("YES")) {
                        Intent i_fb = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                        startActivity(i_fb);
                        Ads_SplashActivity.this.finish();
                    } else {
                        Intent in = new Intent(Ads_SplashActivity.this, StartActivity.class);
                        startActivity(in);
                        Ads_SplashActivity.this.finish();
                    }
                }
            }
        }, 500);
    }

    /**
     * Runs on the DownloadCountTask background thread, because the HTTP request blocks.
     */
    private void updateDownloadCount() {

        String url = AppConfig.serviceBaseUrl + "updatedownloadcount.php";

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);

        //add data
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            // The only form field sent is the package name, which the service uses to find this
            // app.
            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            //execute http post
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            serverResponse = EntityUtils.toString(entity);
            Log.i("updateDownloadCounter: ", getPackageName() + "");

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
    }

    /**
     * Runs the blocking ad-settings request off the UI thread; whatever the outcome, onPostExecute
     * advances the splash.
     */
    public class AdDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(AppConfig.serviceBaseUrl + "getalladswithadid.php");
            try {

                List<NameValuePair> nameValuePairs = new ArrayList<>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                String response2 = EntityUtils.toString(entity);
                Log.i("getAdDataExit:", activity.getPackageName() + "");
                Log.i("Response AdPopup: ", "" + response2);

                JSONObject jObject = new JSONObject(response2);
                // getInt throws JSONException when "success" is missing, which lands in the catch
                // below with adSuccess left at 0.
                adSuccess = jObject.getInt("success");

                if (adSuccess == 1) {

                    JSONObject ad_data = jObject.getJSONObject("ad_data");
                    // The ad screen flag is read from the top-level object, while the ad unit ids
                    // below come from the nested "ad_data" object.
                    AppConfig.adScreenActive = jObject.getString("is_ad_screen_active");

                    AppConfig.fNativeAdId1 = ad_data.getString("f_native_ad_id1");
                    AppConfig.fNativeAdId2 = ad_data.getString("f_native_ad_id2");

                    AppConfig.fInterstitialAdId1 = ad_data.getString("f_interstial_ad_id1");
                    AppConfig.fInterstitialAdId2 = ad_data.getString("f_interstial_ad_id2");

                    AppConfig.fBannerAdId = ad_data.getString("f_banner_ad_id");

                    AppConfig.gRewardAdId = ad_data.getString("g_reward_ad_id");

                    AppConfig.gNativeAdId1 = ad_data.getString("g_native_ad_id1");
                    AppConfig.gNativeAdId2 = ad_data.getString("g_native_ad_id2");

                    AppConfig.gInterstitialAdId1 = ad_data.getString("g_interstial_ad_id1");
                    AppConfig.gInterstitialAdId2 = ad_data.getString("g_interstial_ad_id2");

                    AppConfig.gBannerAdId = ad_data.getString("g_banner_ad_id");

                    AppConfig.startAppId = ad_data.getString("start_app_id");

                    // The SDK is initialized with the id just received, so this only happens after
                    // a response with success equal to 1.
                    StartAppSDK.init(Ads_SplashActivity.this, AppConfig.startAppId, true);
                }

            } catch (ClientProtocolException ignored) {

            } catch (IOException | JSONException ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the UI thread after doInBackground returns, including after a failed
            // request, so the user always moves on from the splash.
            openNextScreen();
        }
    }

    /**
     * Sends the download-count update in the background; it returns no result and does nothing
     * after it finishes.
     */
    class DownloadCountTask extends AsyncTask<Void, Void, Void> {

        private DownloadCountTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            updateDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}

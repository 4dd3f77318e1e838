/*
 * Tests the launcher splash against a local ad service: served settings are copied into
 * AppConfig's static fields and the StartApp SDK, and a failed fetch leaves the defaults. It also
 * covers the per-package launch count, the consent dialog with its accept and decline paths,
 * stored consent, the bold titles and the policy page's error alert. setUp resets the shared
 * statics and starts a fresh service whose URL the splash reads from AppConfig. tearDown stops it.
 * launchSplash is the one way each test starts the app.
 */
package tree.collage.collage.circle.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adservice.AdService;
import tree.collage.collage.circle.StartActivity;
import tree.collage.maker.circle.R;
import unnamed.AppConfig;
import unnamed.ConsentPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * A fresh service for each test; a test may swap it for one with other data, and whichever is
     * current is stopped in tearDown.
     */
    private AdService adService;

    @Before
    public void setUp() throws Exception {
        // The splash's AsyncTasks run their work on the main thread, in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics are reset before each launch, so the assertions see only what that launch
        // wrote. "NO", "" and a null app id are the defaults a failed fetch must leave.
        AppConfig.adScreenActive = "NO";
        AppConfig.fNativeAdId1 = "";
        AppConfig.startAppId = "";
        StartAppSDK.appId = null;
        adService = new AdService(AdService.DATA_FILE);
        AppConfig.serviceBaseUrl = adService.baseUrl();
    }

    @After
    public void tearDown() {
        adService.stop();
    }

    /** Launches the splash as the launcher does and lets it run through to its next screen. */
    private Activity launchSplash() {
        // Starts the splash with the package's launch intent, so it sees the same action and
        // categories as a launch from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Ads_SplashActivity.class, launcher).setup().get();
        // Moves the main looper 500 ms ahead, past the splash's wait. Because the AsyncTask
        // executor runs inline, the fetch has already finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    @Test
    public void servedSettingsLandInAppConfigAndStartTheSdk() {
        launchSplash();

        // Each expected value comes from AdService.DATA_FILE. The app id must reach the StartApp
        // SDK as well as AppConfig.
        assertEquals("YES", AppConfig.adScreenActive);
        assertEquals("fb-native-1001", AppConfig.fNativeAdId1);
        assertEquals("fb-native-1002", AppConfig.fNativeAdId2);
        assertEquals("fb-interstitial-2001", AppConfig.fInterstitialAdId1);
        assertEquals("fb-interstitial-2002", AppConfig.fInterstitialAdId2);
        assertEquals("fb-banner-3001", AppConfig.fBannerAdId);
        assertEquals("g-reward-4001", AppConfig.gRewardAdId);
        assertEquals("g-native-5001", AppConfig.gNativeAdId1);
        assertEquals("g-native-5002", AppConfig.gNativeAdId2);
        assertEquals("g-interstitial-6001", AppConfig.gInterstitialAdId1);
        assertEquals("g-interstitial-6002", AppConfig.gInterstitialAdId2);
        assertEquals("g-banner-7001", AppConfig.gBannerAdId);
        assertEquals("208765432", AppConfig.startAppId);
        assertEquals("208765432", StartAppSDK.appId);
    }

    @Test
    public void failedSettingsLeaveTheDefaultsAndMoveOn() throws Exception {
        // A data file with no packages makes the service answer without any settings for this app.
        File noPackages = File.createTempFile("ads", ".json");
        Files.write(noPackages.toPath(), "{}".getBytes());
        adService.stop();
        adService = new AdService(noPackages.toPath());
        AppConfig.serviceBaseUrl = adService.baseUrl();
        launchSplash();
        // Nothing is copied, so the setUp defaults stay and the SDK never gets an app id. The
        // splash still carries on to show a dialog.
        assertEquals("NO", AppConfig.adScreenActive);
        assertEquals("", AppConfig.fNativeAdId1);
        assertNull(StartAppSDK.appId);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // No service at all.
        adService.stop();
        // Clears the previous launch's dialog, so the next check can only pass on a dialog this
        // launch showed.
        ShadowDialog.reset();
        launchSplash();
        assertEquals("NO", AppConfig.adScreenActive);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlyTheFirstLaunchIsCounted() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        launchSplash();
        // The service counts downloads per package name. The second launch must not report again,
        // so the count stays at 1.
        assertEquals(1, adService.downloadCount(packageName));
        launchSplash();
        assertEquals(1, adService.downloadCount(packageName));
    }

    @Test
    public void acceptStoresConsentAndOpensTheAdScreenOrHome() {
        Activity splash = launchSplash();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog's page loads AppConfig.policyUrl.
        assertEquals(AppConfig.policyUrl, shadowOf((WebView) consent.findViewById(R.id.webView)).getLastLoadedUrl());
        consent.findViewById(R.id.buttonAccept).performClick();
        // Accept stores consent as 1. Because the served adScreenActive is YES, the next screen is
        // the ad screen.
        assertEquals(1, ConsentPrefs.getConsent(splash));
        assertEquals(AdActivityFirst.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNoDialogLeftShowing();

        // Consent goes back to 0 so that the dialog shows again. adScreenActive is set to NO only
        // after the launch, because the fetch during launch writes YES; accept then goes straight
        // home.
        ConsentPrefs.setConsent(splash, 0);
        splash = launchSplash();
        AppConfig.adScreenActive = "NO";
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAccept).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        Activity splash = launchSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDecline).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Declining stores 0, starts no screen, and closes the splash.
        assertEquals(0, ConsentPrefs.getConsent(splash));
        assertNoDialogLeftShowing();
    }

    /** The consent dialog and the page's progress dialog go with the splash. */
    private void assertNoDialogLeftShowing() {
        // Every dialog shown during the test must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void storedConsentGoesStraightOn() {
        ConsentPrefs.setConsent(RuntimeEnvironment.getApplication(), 1);
        Activity splash = launchSplash();
        // With consent already stored as 1, no dialog is ever created and the splash goes straight
        // to the ad screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AdActivityFirst.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void assertBoldTitle(View root, String title) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text matches. The cast fails the test if that view is not the
        // bold text view.
        CustomTextViewBold titleView = (CustomTextViewBold) found.get(0);
        // Robolectric's typeface shadow reports the asset file the typeface was created from.
        assertEquals("Caviar_Dreams_Bold.ttf", shadowOf(titleView.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void titlesShowInTheBoldFont() {
        Activity splash = launchSplash();
        assertBoldTitle(splash.findViewById(android.R.id.content), "Circle Collage");
        assertBoldTitle(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Privacy policy");
    }

    @Test
    public void pageLoadErrorShowsAnErrorDialog() {
        launchSplash();
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // Calls the dialog's WebViewClient directly with error code -2 and its description. The
        // description must become the message of an alert titled "Error".
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", AppConfig.policyUrl);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(error).getMessage().toString());
    }
}

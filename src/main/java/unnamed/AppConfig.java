package unnamed;

/**
 * Settings that the splash screen reads and writes: where the ad service is, the privacy policy
 * page that the consent dialog shows, and the ad ids that the ad service hands out.
 */
public class AppConfig {

    /** Base address of the ad service; a run points it at another machine. */
    public static String serviceBaseUrl = "http://adservice.example/prank_adservice/";

    public static String policyUrl = "http://adservice.example/prank_adservice/privacy_policy.html";

    /** "YES" when the ad screen is to be shown after the splash. */
    public static String adScreenActive = "NO";

    public static String fNativeAdId1 = "";
    public static String fNativeAdId2 = "";
    public static String fInterstitialAdId1 = "";
    public static String fInterstitialAdId2 = "";
    public static String fBannerAdId = "";
    public static String gRewardAdId = "";
    public static String gNativeAdId1 = "";
    public static String gNativeAdId2 = "";
    public static String gInterstitialAdId1 = "";
    public static String gInterstitialAdId2 = "";
    public static String gBannerAdId = "";
    public static String startAppId = "";
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's answer to the consent dialog, 0 until one is stored.
 */
public class ConsentPrefs {

    private static final String PREFS_NAME = "consent_prefs";
    private static final String CONSENT_KEY = "consent";

    public static int getConsent(Context context) {
        return prefs(context).getInt(CONSENT_KEY, 0);
    }

    public static void setConsent(Context context, int consent) {
        prefs(context).edit().putInt(CONSENT_KEY, consent).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

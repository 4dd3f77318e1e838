/*
 * Builds whichever activity the launch intent names and pumps the main looper until it finishes,
 * shows a dialog, or the rounds run out. It then prints the visible text of its window and any
 * showing dialog, followed by the screen it opened. The ad service is stopped in finally, so a
 * failing run does not leave it running.
 */
package tree.collage.collage.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adservice.AdService;
import unnamed.AppConfig;

/**
 * Starts the app under Robolectric, against the ad-service stand-in on this machine, and prints
 * what the screen shows once the splash has run through.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AdService adService = new AdService(AdService.DATA_FILE);
        AppConfig.serviceBaseUrl = adService.baseUrl();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class is read from the launch intent rather than named here, so the run follows
            // whatever the manifest marks as the launcher.
            Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
            // The splash's tasks talk to the ad service on their own threads; then it waits 500 ms.
            for (int i = 0; i < 100 && !activity.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Opened: " + next.getComponent().getShortClassName());
            }
        } finally {
            adService.stop();
        }
    }

    /**
     * Skips invisible subtrees and prints a non-empty TextView as its text, in brackets when
     * clickable. A WebView prints as its URL and its children are not visited; it is tested before
     * ViewGroup because it is itself a ViewGroup. Other groups are walked with the same indent, so
     * the output is a flat list.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[page " + ((WebView) view).getUrl() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            System.out.println(indent + (view.isClickable() ? "[" + text + "]" : text));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

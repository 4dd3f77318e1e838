/*
 * Checks that each home button opens its screen. For the four- and five-frame screens, it checks
 * that the text button records the frame number in FontHolder.frameType and opens the editor. It
 * also checks that a sticker picked in the picker is shown, and that a bitmap handed over through
 * the class's static setBitmap is shown after a pause and resume.
 */
package tree.collage.collage.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import tree.collage.maker.circle.R;
import unnamed.FontHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeAndFrameTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        StartActivity home = Robolectric.setupActivity(StartActivity.class);
        // buttons and screens are parallel arrays. getNextStartedActivity removes each intent it
        // returns, so each pass checks only its own click.
        int[] buttons = {R.id.btn_select_photo, R.id.btn_frame_four, R.id.btn_frame_five};
        Class<?>[] screens = {SelectPhotoActivity.class, Four_ThreeDFramegrid.class, Five_ThreeDFramegrid.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void frameScreensOpenTheEditorAsTheirNumberAndShowStickerAndText() {
        checkFrameScreen(Four_ThreeDFramegrid.class, 4);
        checkFrameScreen(Five_ThreeDFramegrid.class, 5);
    }

    private void checkFrameScreen(Class<? extends ThreeDFramegrid> screenClass, int number) {
        // frameType is static and would still hold 4 from the first call, so zeroing it proves
        // that this click set the value.
        FontHolder.frameType = 0;
        ActivityController<? extends ThreeDFramegrid> controller = Robolectric.buildActivity(screenClass).setup();
        ThreeDFramegrid screen = controller.get();
        ShadowActivity shadowScreen = shadowOf(screen);

        screen.findViewById(R.id.btn_add_text).performClick();
        assertEquals(TextActivity.class.getName(), shadowScreen.getNextStartedActivity().getComponent().getClassName());
        assertEquals(number, FontHolder.frameType);

        // The sticker picker, as this screen opens it, picks its third candy sticker.
        screen.findViewById(R.id.btn_add_sticker).performClick();
        ShadowActivity.IntentForResult request = shadowScreen.getNextStartedActivityForResult();
        assertEquals(StickerListActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the very intent the screen sent. Its result code and intent are
        // fed back through receiveResult, as the system would deliver them.
        Activity picker = Robolectric.buildActivity(StickerListActivity.class, request.intent).setup().get();
        GridView grid = picker.findViewById(R.id.gv);
        // Position 2 is the third cell of the candy set the picker opens on, so the result must be
        // candy_03.
        grid.performItemClick(null, 2, 2);
        shadowScreen.receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ImageView sticker = screen.findViewById(R.id.iv_frame_sticker);
        assertEquals(R.drawable.candy_03, shadowOf(sticker.getDrawable()).getCreatedFromResId());

        Bitmap text = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The text bitmap goes in through the static setter of the concrete class. The frame
        // screen must show it once the pause and resume below have run.
        if (number == 4) {
            Four_ThreeDFramegrid.setBitmap(text);
        } else {
            Five_ThreeDFramegrid.setBitmap(text);
        }
        controller.pause().resume();
        ImageView textView = screen.findViewById(R.id.iv_frame_text);
        // The shown drawable must wrap the very Bitmap object handed in.
        assertSame(text, ((BitmapDrawable) textView.getDrawable()).getBitmap());
    }
}

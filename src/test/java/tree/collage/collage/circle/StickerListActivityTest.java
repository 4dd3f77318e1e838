/*
 * Checks the sticker picker as opened from the four-frame screen. It starts on the candy set of
 * 20, and each tab swaps the grid to its own set. A tap returns that sticker's drawable id under
 * "res" with RESULT_OK and closes the picker, while back closes it with RESULT_CANCELED.
 */
package tree.collage.collage.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tree.collage.maker.circle.R;

@RunWith(RobolectricTestRunner.class)
public class StickerListActivityTest {

    private StickerListActivity openPicker() {
        // The picker is built from the intent the frame screen sends, so it gets whatever extras
        // that screen adds.
        Four_ThreeDFramegrid frame = Robolectric.setupActivity(Four_ThreeDFramegrid.class);
        frame.findViewById(R.id.btn_add_sticker).performClick();
        Intent request = shadowOf(frame).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(StickerListActivity.class, request).setup().get();
    }

    @Test
    public void tabsSwapTheGridAndATapReturnsThatSticker() {
        StickerListActivity picker = openPicker();
        GridView grid = picker.findViewById(R.id.gv);
        assertEquals(20, grid.getAdapter().getCount());
        assertEquals(R.drawable.candy_01, grid.getAdapter().getItem(0));

        // tabs, counts and firsts are parallel arrays: tab i shows counts[i] stickers, starting
        // with firsts[i]. Candy is last, to check a return to the starting set.
        int[] tabs = {R.id.Comic, R.id.Emotion, R.id.LoveBird, R.id.Love, R.id.Monster, R.id.Birthday, R.id.Candy};
        int[] counts = {20, 20, 9, 20, 36, 16, 20};
        int[] firsts = {R.drawable.comic_01, R.drawable.emotion_01, R.drawable.love_bird_01, R.drawable.love_s1,
                R.drawable.monster_01, R.drawable.birthday01, R.drawable.candy_01};
        for (int i = 0; i < tabs.length; i++) {
            picker.findViewById(tabs[i]).performClick();
            assertEquals(counts[i], grid.getAdapter().getCount());
            assertEquals(firsts[i], grid.getAdapter().getItem(0));
        }

        picker.findViewById(R.id.Monster).performClick();
        // Position 35 is the last of Monster's 36 stickers, so the result must be monster_36.
        grid.performItemClick(null, 35, 35);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(R.drawable.monster_36, shadowOf(picker).getResultIntent().getIntExtra("res", 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backReturnsNothing() {
        StickerListActivity picker = openPicker();
        // Back must leave RESULT_CANCELED, so the frame screen receives no sticker.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}

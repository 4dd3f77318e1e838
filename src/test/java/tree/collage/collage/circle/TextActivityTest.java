/*
 * Drives the text editor as a frame screen opens it. Each test builds the frame screen, clicks its
 * text button, stops it, and builds the editor from the intent it sent. type, seek and tapCell
 * work the editor's controls, and the checks read the preview view. Done is checked by restarting
 * the stopped frame screen and reading the drawable it shows, which arrives through the frame
 * class's static setBitmap. Both setters are cleared first, so a bitmap left by another test
 * cannot pass a check.
 */
package tree.collage.collage.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tree.collage.maker.circle.R;
import unnamed.ColorDialog;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    /**
     * Kept open in the stopped state, so that doneWith can restart it after the editor finishes.
     */
    private ActivityController<? extends ThreeDFramegrid> frame;
    private TextActivity editor;
    private LetterSpacingTextView preview;

    @Before
    public void openEditorFromFrameFour() {
        openEditor(Four_ThreeDFramegrid.class);
    }

    /** Opens the editor from a frame screen, as its text button does. */
    private void openEditor(Class<? extends ThreeDFramegrid> frameClass) {
        // Both frame classes keep the handed-over bitmap statically, so both are cleared before
        // each test.
        Four_ThreeDFramegrid.setBitmap(null);
        Five_ThreeDFramegrid.setBitmap(null);
        frame = Robolectric.buildActivity(frameClass).setup();
        frame.get().findViewById(R.id.btn_add_text).performClick();
        Intent intent = shadowOf(frame.get()).getNextStartedActivity();
        // Pauses and stops the frame screen as the system would when the editor covers it, so that
        // restart and resume can run later.
        frame.pause().stop();
        editor = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        preview = editor.findViewById(R.id.txtPreview);
    }

    private void type(String text) {
        ((EditText) editor.findViewById(R.id.txtContent)).setText(text);
    }

    private void seek(int seekBarId, int progress) {
        ((SeekBar) editor.findViewById(seekBarId)).setProgress(progress);
    }

    private void tapCell(int gridId, int position) {
        GridView grid = editor.findViewById(gridId);
        // Passes a real cell view built by the adapter, not null, along with the position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Depth-first search in child order that also checks the root itself. Returns null when
     * nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typingSizeSpacingAndShadowShapeThePreview() {
        type("Hello");
        assertEquals("Hello", preview.getText().toString());

        // Progress 40 gives a size of 50 sp, so the pixel size is 50 times scaledDensity.
        seek(R.id.sb_size, 40);
        assertEquals(50 * editor.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01);
        seek(R.id.seekbar1, 2);
        assertEquals(2f, preview.getLetterSpacing(), 0f);

        // Each shadow bar's progress is used unchanged: x 5 becomes dx, y 7 becomes dy, and blur 3
        // becomes the radius.
        seek(R.id.shadowx, 5);
        seek(R.id.shadowy, 7);
        seek(R.id.shadowblur, 3);
        assertEquals(3f, preview.getShadowRadius(), 0f);
        assertEquals(5f, preview.getShadowDx(), 0f);
        assertEquals(7f, preview.getShadowDy(), 0f);

        editor.findViewById(R.id.shadowcolor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        GridLayout swatches = first(picker.getWindow().getDecorView(), GridLayout.class);
        assertEquals(12, swatches.getChildCount());
        // Swatch 4 of the 12 is picked, but Negative discards it, so the shadow color is white
        // rather than that swatch.
        swatches.getChildAt(4).performClick();
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, preview.getShadowColor());
        editor.findViewById(R.id.shadowcolor).performClick();
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        first(picker.getWindow().getDecorView(), GridLayout.class).getChildAt(4).performClick();
        // The same swatch confirmed with Positive gives pure green (hue 120), and changing the
        // color must keep the x offset of 5.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.HSVToColor(new float[]{120f, 1f, 1f}), preview.getShadowColor());
        assertEquals(5f, preview.getShadowDx(), 0f);
    }

    @Test
    public void colorsShadersAndFonts() {
        // The shader panel's metal set at position 2 paints the text with a BitmapShader made from
        // g15. The shader's bitmap is read from its private field by reflection.
        editor.findViewById(R.id.btnShader).performClick();
        editor.findViewById(R.id.metal).performClick();
        tapCell(R.id.gridview_shader, 2);
        BitmapShader shader = (BitmapShader) preview.getPaint().getShader();
        Bitmap shaderBitmap = ReflectionHelpers.getField(shader, "mBitmap");
        assertEquals(R.mipmap.g15, shadowOf(shaderBitmap).getCreatedFromResId());
        editor.findViewById(R.id.text).performClick();
        // In the text set, position 11 gives g36.
        tapCell(R.id.gridview_shader, 11);
        shaderBitmap = ReflectionHelpers.getField(preview.getPaint().getShader(), "mBitmap");
        assertEquals(R.mipmap.g36, shadowOf(shaderBitmap).getCreatedFromResId());

        editor.findViewById(R.id.btnColor).performClick();
        // Picking a plain color removes the shader. Cell 3 is #FA3C4C.
        tapCell(R.id.gridview_color, 3);
        assertNull(preview.getPaint().getShader());
        assertEquals(Color.parseColor("#FA3C4C"), preview.getCurrentTextColor());

        // Cell 8 opens the custom color dialog instead of setting a color directly.
        tapCell(R.id.gridview_color, 8);
        ColorDialog colorDialog = (ColorDialog) ShadowDialog.getLatestDialog();
        assertTrue(colorDialog.isShowing());
        // The picker starts from the last color picked there, red: taking out all red leaves black.
        first(colorDialog.getWindow().getDecorView(), SeekBar.class).setProgress(0);
        assertEquals(Color.BLACK, preview.getCurrentTextColor());

        editor.findViewById(R.id.btnFonts).performClick();
        // Font cell 12 must load n.OTF from the assets.
        tapCell(R.id.lstFonts1, 12);
        assertEquals("n.OTF", shadowOf(preview.getTypeface()).getFontDescription().getFamilyName());
    }

    /** Presses Done on the text given, and returns what the frame screen then shows. */
    private Drawable doneWith(String text) {
        type(text);
        shadowOf(editor).clickMenuItem(R.id.Done);
        assertTrue(editor.isFinishing());
        // The frame screen picks up the editor's bitmap when it is restarted and resumed.
        frame.restart().resume();
        return ((ImageView) frame.get().findViewById(R.id.iv_frame_text)).getDrawable();
    }

    @Test
    public void doneHandsItsFrameScreenABitmapOfThePreview() {
        Bitmap bitmap = ((BitmapDrawable) doneWith("Hello")).getBitmap();
        // The handed-over bitmap is a snapshot of the preview at its laid-out size.
        assertEquals(preview.getWidth(), bitmap.getWidth());
        assertEquals(preview.getHeight(), bitmap.getHeight());

        openEditor(Five_ThreeDFramegrid.class);
        assertTrue(doneWith("Hello") instanceof BitmapDrawable);
    }

    @Test
    public void doneWithBlankTextHandsOverNothing() {
        // Text of only spaces counts as blank. Nothing is handed over, and because openEditor
        // cleared the setters the frame shows no drawable.
        assertNull(doneWith("   "));
    }

    @Test
    public void backReturnsToTheFrameScreen() {
        // Back starts the frame screen with FLAG_ACTIVITY_CLEAR_TOP, which returns to the existing
        // instance instead of stacking a new one, and finishes the editor.
        editor.onBackPressed();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(Four_ThreeDFramegrid.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(editor.isFinishing());
    }
}

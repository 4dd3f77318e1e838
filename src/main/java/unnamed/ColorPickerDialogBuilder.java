package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * Builds a dialog that offers a grid of colors, as many as the density, evenly round the color
 * wheel. Picking one tells the change and select listeners; the positive button hands the picked
 * color, or the initial one, to its listener.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private final AlertDialog.Builder builder;
    private int pickedColor;
    private int density = 10;
    private OnColorChangeListener changeListener;
    private OnColorSelectListener selectListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setInitialColor(int color) {
        pickedColor = color;
        return this;
    }

    /** FLOWER, the one theme, is the grid that build() lays out. */
    public ColorPickerDialogBuilder setTheme(ColorPickerStyle.Theme theme) {
        return this;
    }

    public ColorPickerDialogBuilder setDensity(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangeListener(OnColorChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectListener(OnColorSelectListener listener) {
        selectListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final OnColorConfirmListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, pickedColor, new Integer[]{pickedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickedColor = color;
                    if (changeListener != null) {
                        changeListener.onColorChange(color);
                    }
                    if (selectListener != null) {
                        selectListener.onColorSelect(color);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(swatch, params);
        }
        builder.setView(grid);
        return builder.create();
    }
}

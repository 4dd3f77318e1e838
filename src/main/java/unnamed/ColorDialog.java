package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A free color picker: red, green and blue sliders that start from the given color, and a
 * swatch of the color they make. The listener hears of each change.
 */
public class ColorDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

    public interface Listener {
        void onDialogShow(ColorDialog colorDialog);

        void onColorChanged(ColorDialog colorDialog, int color);
    }

    private final Listener listener;
    private final View swatch;
    private final SeekBar[] channels = new SeekBar[3];

    public ColorDialog(Context context, int initialColor, final Listener listener) {
        super(context);
        this.listener = listener;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        swatch = new View(context);
        swatch.setBackgroundColor(initialColor);
        layout.addView(swatch, ViewGroup.LayoutParams.MATCH_PARENT, 3 * padding);
        int[] start = {Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(start[i]);
            channels[i].setOnSeekBarChangeListener(this);
            layout.addView(channels[i], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setView(layout);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onDialogShow(ColorDialog.this);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int color = Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
        swatch.setBackgroundColor(color);
        listener.onColorChanged(this, color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

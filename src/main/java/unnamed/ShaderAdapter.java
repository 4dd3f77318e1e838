package unnamed;

import android.content.Context;

/**
 * A grid of shader images, shown as the color grid shows its swatches.
 */
public class ShaderAdapter extends ColorAdapter {

    /**
     * The shader resource ids go to the color adapter unchanged.
     */
    public ShaderAdapter(Context context, int[] shaderResources) {
        super(context, shaderResources);
    }
}

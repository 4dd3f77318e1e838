package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog that shows a title and a message.
 */
public class MessageDialog extends AlertDialog {

    protected MessageDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MessageDialog create() {
            return new MessageDialog(context);
        }
    }
}

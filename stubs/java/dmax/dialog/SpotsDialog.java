// Stand-in for dmax.dialog.SpotsDialog (com.github.d-max:spots-dialog, not served): a small
// working replacement of the members this app calls; a plain spinner takes the place of the
// animated spots.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog: a ProgressBar beside a message.
 */
public class SpotsDialog extends AlertDialog {
    // A fixed message: the app sets none.
    private static final String DEFAULT_MESSAGE = "Loading...";

    private SpotsDialog(Context context, int themeResId) {
        super(context, themeResId);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView message = new TextView(getContext());
        message.setText(DEFAULT_MESSAGE);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        setView(layout);
    }

    public static class Builder {
        private Context context;
        private int themeId;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The library's builder also offers setMessage and setCancelListener; this one has
         * neither, so the text is always the fixed message.
         */
        public AlertDialog build() {
            SpotsDialog dialog = new SpotsDialog(context, themeId);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}

// Stand-in for com.android.databinding:adapters' android.databinding.adapters.TextViewBindingAdapter
// (not served): a small working replacement of the members this app calls.
package android.databinding.adapters;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        // Same text again would reset the cursor and relayout for nothing.
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}

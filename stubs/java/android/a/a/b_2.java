// Stands for android.databinding.adapters.TextViewBindingAdapter (obfuscated as android.a.a.b).
package android.a.a;

import android.text.Spanned;
import android.widget.TextView;

public final class b_2 {
    private b_2() {
    }

    /** setText: leaves the view alone when the text is unchanged (keeps cursor and selection). */
    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}

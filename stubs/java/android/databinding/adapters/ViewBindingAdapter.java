// Stands for android.databinding.adapters.ViewBindingAdapter (data binding runtime, not served).
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        // Calls setBackground on every API level; the library falls back to setBackgroundDrawable
        // below API 16.
        view.setBackground(drawable);
    }
}

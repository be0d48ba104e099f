// Stands for android.databinding.adapters.ViewBindingAdapter (obfuscated as android.a.a.c).
package android.a.a;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class c {
    private c() {
    }

    /** setBackground */
    public static void a(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

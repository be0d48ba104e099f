// Stands for android.databinding.adapters.Converters (obfuscated as android.a.a.a).
package android.a.a;

import android.graphics.drawable.ColorDrawable;

public final class a_2 {
    private a_2() {
    }

    /** convertColorToDrawable */
    public static ColorDrawable a(int color) {
        return new ColorDrawable(color);
    }
}

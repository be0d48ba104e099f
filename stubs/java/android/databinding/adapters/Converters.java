// Stands for android.databinding.adapters.Converters (data binding runtime, not served).
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public final class Converters {
    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}

// Stands for pl.droidsonroids.gif.GifDrawable (android-gif-drawable, whose decoder is native code): a plain
// stand-in that shows the GIF file's first frame through BitmapFactory, and throws for a file that is not a GIF.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(null, firstFrame(filePath));
    }

    private static Bitmap firstFrame(String filePath) throws IOException {
        byte[] signature = new byte[3];
        try (InputStream in = new FileInputStream(filePath)) {
            if (in.read(signature) != 3 || !"GIF".equals(new String(signature, "US-ASCII"))) {
                throw new IOException("Not a GIF file: " + filePath);
            }
        }
        // BitmapFactory yields just the first frame, so this drawable stays still where the
        // library's GifDrawable animates.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) throw new IOException("Cannot decode " + filePath);
        return bitmap;
    }
}

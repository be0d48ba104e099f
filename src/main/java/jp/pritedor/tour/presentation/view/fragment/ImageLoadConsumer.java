/*
 * Takes a file path string and shows that file in the check-out fragment's ticket image. It first
 * tries to load the file as an animated GIF and, if that throws, decodes it as a bitmap.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import pl.droidsonroids.gif.GifDrawable;

final class ImageLoadConsumer implements Consumer {
    private final CheckOutTopFragment owner;

    ImageLoadConsumer(CheckOutTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object filepath) {
        String path = (String) filepath;
        try {
            GifDrawable gifDrawable = new GifDrawable(path);
            owner.binding.ticketImage.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            // Not a GIF: fall back to a still image
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            owner.binding.ticketImage.setImageBitmap(bitmap);
        }
    }
}

package jp.pritedor.tour.data.repository.impl;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.ContentUpdate;

/**
 * Renders request.contents as a 1000x1000 QR image, saves it as a PNG in app-private storage and
 * emits it as a ContentUpdate.
 */
final class QrCodeSubscriber implements a.a.k<ContentUpdate> {

    private final ProductRepository dataManager;

    private final BookRequest request;

    QrCodeSubscriber(
            ProductRepository dataManager,
            BookRequest request
    ) {
        this.dataManager = dataManager;
        this.request = request;
    }

    @Override
    public final void a(a.a.i<ContentUpdate> emitter) throws IOException {

        ProductRepository manager = this.dataManager;
        BookRequest request = this.request;
        Bitmap bitmap = null;
        FileOutputStream fileOut = null;
        try {
            String qrCharacterString = manager.buildLogParams(request.goods);
            new com.google.a.b.a_2();
            Map<com.google.a.b_2, Object> encodingHints = new EnumMap<>(com.google.a.b_2.class);
            // This hint is always present, so the level-L default below is always replaced by
            // level M.
            encodingHints.put(com.google.a.b_2.ERROR_CORRECTION, com.google.a.b.a.a_2.M);
            com.google.a.a_2 format = com.google.a.a_2.QR_CODE;
            String contents = qrCharacterString;
            // Empty contents throw here; the catch passes the exception to the emitter.
            if (contents.isEmpty()) throw new IllegalArgumentException("Found empty contents");

            if (format != com.google.a.a_2.QR_CODE)
                throw new IllegalArgumentException(
                        "Can only encode QR_CODE, but got " + format);

            // Fixed size: toPixels must return width*height = 1,000,000 ints, with rows of width
            // pixels each, for setPixels.
            int width = 1000;
            int height = 1000;
            com.google.a.b.a.a_2 errorCorrectionLevel = com.google.a.b.a.a_2.L;
            if (encodingHints.containsKey(com.google.a.b_2.ERROR_CORRECTION)) {
                errorCorrectionLevel = com.google.a.b.a.a_2.valueOf(encodingHints.get(com.google.a.b_2.ERROR_CORRECTION)
                        .toString());
            }

            // MARGIN is never put into the hints, so the quiet zone is always 4.
            int quietZone = encodingHints.containsKey(com.google.a.b_2.MARGIN) ? Integer
                    .parseInt(encodingHints.get(com.google.a.b_2.MARGIN).toString())
                    : 4;
            com.google.a.a.b_2 input = com.google.a.b.a_2.a(
                    com.google.a.b.b.c.a(contents, errorCorrectionLevel, encodingHints),
                    quietZone
            );

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(ProductRepository.toPixels(input), 0, width, 0, 0, width, height);

            ContentUpdate result;
            // MODE_PRIVATE replaces any existing file of the same name.
            fileOut = GoodsApplication.getInstance().openFileOutput(
                    request.qrCodeInfo
                            .title,
                    Context.MODE_PRIVATE
            );
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fileOut
            );

            result = new ContentUpdate();
            result.bitmap = bitmap;
            result.resultCode = ResultCode.Success;
            // The result is emitted before the stream is closed in finally.
            emitter.a(result);
        } catch (Exception e) {
            if (!emitter.b()) emitter.a(e);
        } finally {
            // An IOException from close propagates out of a(), not through the emitter.
            if (fileOut != null) fileOut.close();
        }


    }

} // end class

/*
 * Builds a QR code image for a booking request and stores it. The repository turns the goods list
 * into text, which is encoded as a 1000 by 1000 QR matrix, drawn into a bitmap, and written as PNG
 * to an app-private file named after the request's QR code title. The same bitmap is then emitted
 * in a Success ContentUpdate, so the subscriber does not have to read the file back.
 */
package jp.pritedor.tour.data.repository.impl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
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

final class QrCodeSubscriber implements SingleOnSubscribe<ContentUpdate> {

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
    public final void subscribe(SingleEmitter<ContentUpdate> emitter) throws IOException {

        Bitmap bitmap = null;
        FileOutputStream fileOut = null;
        try {
            String qrCharacterString = dataManager.buildLogParams(request.goods);
            Map<EncodeHintType, Object> encodingHints = new EnumMap<>(EncodeHintType.class);
            // Level M keeps the code readable with about 15 percent of it damaged, at the cost of
            // a denser symbol than level L.
            encodingHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            BarcodeFormat format = BarcodeFormat.QR_CODE;
            String contents = qrCharacterString;

            int width = 1000;
            int height = 1000;
            // Empty contents throw here; the catch passes the exception to the emitter. No MARGIN
            // hint is given, so the quiet zone is 4 modules.
            BitMatrix input = new QRCodeWriter().encode(contents, format, width, height, encodingHints);

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // toPixels must return width * height values, 1,000,000 here, because setPixels reads
            // rows of width values, height times.
            bitmap.setPixels(ProductRepository.toPixels(input), 0, width, 0, 0, width, height);

            ContentUpdate result;
            // MODE_PRIVATE replaces any existing file with the same name, so a repeated title
            // overwrites the earlier image.
            fileOut = GoodsApplication.getInstance().openFileOutput(
                    request.qrCodeInfo
                            .title,
                    Context.MODE_PRIVATE
            );
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fileOut
            );

            result = new ContentUpdate();
            result.bitmap = bitmap;
            result.resultCode = ResultCode.Success;
            // The file stream is still open when onSuccess runs; it is closed afterwards in
            // finally.
            emitter.onSuccess(result);
        } catch (Exception e) {
            if (!emitter.isDisposed()) emitter.onError(e);
        } finally {
            // An IOException from close propagates out of subscribe(), not through the emitter.
            if (fileOut != null) fileOut.close();
        }


    }

} // end class

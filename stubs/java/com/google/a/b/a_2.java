// Stands for com.google.zxing.qrcode.QRCodeWriter (ZXing core): a() is its renderResult at the
// fixed 1000x1000 size the caller draws, handed on to the real writer.
package com.google.a.b;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.encoder.QRCode;
import java.lang.reflect.Method;

public final class a_2 {
    private static final int SIZE = 1000;

    public static com.google.a.a.b_2 a(QRCode code, int quietZone) {
        try {
            Method render = QRCodeWriter.class.getDeclaredMethod(
                    "renderResult", QRCode.class, int.class, int.class, int.class);
            render.setAccessible(true);
            return new com.google.a.a.b_2((BitMatrix) render.invoke(null, code, SIZE, SIZE, quietZone));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

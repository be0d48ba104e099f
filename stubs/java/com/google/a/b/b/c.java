// Stands for com.google.zxing.qrcode.encoder.Encoder (ZXing core): a() is encode, handed on with the real hint names.
package com.google.a.b.b;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import java.util.EnumMap;
import java.util.Map;

public final class c {
    private c() {
    }

    public static QRCode a(String content, com.google.a.b.a.a_2 ecLevel, Map<com.google.a.b_2, Object> hints)
            throws WriterException {
        Map<EncodeHintType, Object> realHints = new EnumMap<>(EncodeHintType.class);
        for (Map.Entry<com.google.a.b_2, Object> hint : hints.entrySet()) {
            Object value = hint.getValue();
            realHints.put(EncodeHintType.valueOf(hint.getKey().name()),
                    value instanceof com.google.a.b.a.a_2 ? level((com.google.a.b.a.a_2) value) : value);
        }
        return Encoder.encode(content, level(ecLevel), realHints);
    }

    private static ErrorCorrectionLevel level(com.google.a.b.a.a_2 ecLevel) {
        return ErrorCorrectionLevel.valueOf(ecLevel.name());
    }
}

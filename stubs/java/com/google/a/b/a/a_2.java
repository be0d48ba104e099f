// Stands for com.google.zxing.qrcode.decoder.ErrorCorrectionLevel (ZXing core); b.b.c hands it on by name.
package com.google.a.b.a;

public enum a_2 {
    L,
    M
}

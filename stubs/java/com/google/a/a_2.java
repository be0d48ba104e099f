// Stands for com.google.zxing.BarcodeFormat (ZXing core): only the QR code format is used.
package com.google.a;

public enum a_2 {
    QR_CODE
}

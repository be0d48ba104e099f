// Stands for com.google.zxing.EncodeHintType (ZXing core); b.b.c hands the hints on under the real names.
package com.google.a;

public enum b_2 {
    ERROR_CORRECTION,
    MARGIN
}

// Stand-in for me.devilsen.czxing.code.BarcodeFormat: the kind of code scanned.
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    QR_CODE, CODE_128, EAN_13
}

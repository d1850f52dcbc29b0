// Stand-in for me.devilsen.czxing.view.ScanActivityDelegate: holds the callback that receives a scan result.
package me.devilsen.czxing.view;

import android.app.Activity;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanActivityDelegate {
    public interface OnScanDelegate {
        void onScanResult(Activity activity, String text, BarcodeFormat format);
    }
}

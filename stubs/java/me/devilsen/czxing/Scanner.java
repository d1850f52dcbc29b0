// Stand-in for me.devilsen.czxing.Scanner: no camera here, so start() registers the pending scan and Scanner.deliver(text, format), called by a test or host, hands the result to its delegate.
package me.devilsen.czxing;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanActivityDelegate;

public class Scanner {
    private static Scanner pending;
    private final Context context;
    private ScanActivityDelegate.OnScanDelegate delegate;

    private Scanner(Context context) {
        this.context = context;
    }

    public static Scanner with(Context context) {
        return new Scanner(context);
    }

    public Scanner setBorderColor(int color) {
        return this;
    }

    public Scanner setCornerColor(int color) {
        return this;
    }

    public Scanner setScanLineColors(List<Integer> colors) {
        return this;
    }

    public Scanner showAlbum(boolean show) {
        return this;
    }

    public Scanner setOnScanResultDelegate(ScanActivityDelegate.OnScanDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public void start() {
        pending = this;
    }

    /** Delivers a scanned code to the last started scan; returns false if none is waiting. */
    public static boolean deliver(String text, BarcodeFormat format) {
        Scanner scan = pending;
        pending = null;
        if (scan == null || scan.delegate == null) return false;
        scan.delegate.onScanResult(scan.context instanceof Activity ? (Activity) scan.context : null, text, format);
        return true;
    }
}

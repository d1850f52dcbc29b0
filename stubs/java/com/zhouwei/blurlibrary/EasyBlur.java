// Stand-in for com.zhouwei.blurlibrary.EasyBlur: blurs a Bitmap with a three-pass box blur (close to a Gaussian).
package com.zhouwei.blurlibrary;

import android.content.Context;
import android.graphics.Bitmap;

public class EasyBlur {
    private Bitmap bitmap;
    private int radius = 10;

    private EasyBlur() {
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        this.radius = Math.max(1, radius);
        return this;
    }

    /** Returns a blurred copy; the source bitmap is left untouched. */
    public Bitmap blur() {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] a = new int[w * h], b = new int[w * h];
        out.getPixels(a, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(a, b, w, h, 1, w);
            boxBlur(b, a, h, w, w, 1);
        }
        out.setPixels(a, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs every line of {@code len} pixels (pixel step {@code step}, line step {@code lineStep}). */
    private void boxBlur(int[] src, int[] dst, int len, int lines, int step, int lineStep) {
        int r = Math.min(radius, len - 1), div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, len) * step];
                sa += p >>> 24; sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | sb / div;
                int in = src[base + clamp(i + r + 1, len) * step];
                int out = src[base + clamp(i - r, len) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }
}

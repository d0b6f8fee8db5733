/*
 * Blurs a bitmap's red, green and blue channels with the stack blur approximation of a Gaussian,
 * keeping each pixel's alpha. A horizontal pass blurs each row from the pixel array into separate
 * r, g and b arrays. A vertical pass then blurs those columns back into the pixel array, which is
 * written to the bitmap. Each pass keeps a circular stack of the 2·radius+1 pixels in the window
 * plus running weighted sums, so each output pixel costs the same work whatever the radius.
 */
package app.util;

import android.graphics.Bitmap;

public class StackBlur {

    public static Bitmap stackBlur(final Bitmap bitmap, final int radius, boolean canReuseInBitmap) {
        // With canReuseInBitmap the input itself is blurred and returned, so it must be mutable;
        // otherwise a mutable copy is made and returned. A radius below 1 returns null.
        Bitmap bitmapWithAlpha = canReuseInBitmap ? bitmap : bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }

        final int w = bitmapWithAlpha.getWidth();
        final int h = bitmapWithAlpha.getHeight();
        final int wm = w - 1;
        final int hm = h - 1;
        final int size = w * h;

        final int[] data = new int[size];
        bitmapWithAlpha.getPixels(data, 0, w, 0, 0, w, h);

        // Window size in pixels; radius 2 gives 5.
        final int div = (radius + radius + 1);
        final int[] r = new int[size];
        final int[] g = new int[size];
        final int[] b = new int[size];
        // Caches the clamped index of the pixel entering the window. It is filled on the first row
        // of the horizontal pass and on the first column of the vertical pass, then reused for the
        // rest of that pass.
        final int[] vertMin = new int[Math.max(w, h)];

        // Pixel weights rise from 1 at the window ends to radius+1 in the middle and sum to
        // (radius+1)², and dv divides by that sum through a lookup. For radius 1 the weights are
        // 1,2,1 and sum to 4, so a weighted sum of 4·200=800 maps to dv[800]=200, and the largest
        // sum, 255·4=1020, fits in the 1024 entries.
        final int divsum = (div + 1) >> 1;
        final int dv_len = divsum * divsum;
        final int[] dv = new int[dv_len * 256];
        for (int i = 0; i < dv_len * 256; i++)
            dv[i] = (i / dv_len);

        final int[][] stack = new int[div][3];
        final int stackpointerinit = radius + 1;

        // horizontal pass: blur each row into r, g, b
        int offset = 0;
        int rowStart = 0;
        for (int y = 0; y < h; y++) {
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;

            int rsum = 0;
            int gsum = 0;
            int bsum = 0;

            for (int i = -radius; i <= radius; i++) {
                // Positions left of the row start or past its end reuse the edge pixel.
                final int src = data[offset + Math.min(wm, Math.max(i, 0))];
                final int[] sir = stack[i + radius];
                sir[0] = (src & 0xff0000) >> 16;
                sir[1] = (src & 0x00ff00) >> 8;
                sir[2] = (src & 0x0000ff);

                final int rbs = stackpointerinit - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;

                // The centre and the left half go into the out sums, and the right half goes into
                // the in sums.
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }

            int stackpointer = radius;

            for (int x = 0; x < w; x++) {

                r[offset] = dv[rsum];
                g[offset] = dv[gsum];
                b[offset] = dv[bsum];

                // Sliding one step lowers the weight of every pixel at or left of the centre by
                // one and raises each pixel right of it by one; the out and in sums supply those
                // changes directly.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                // The slot of the pixel leaving on the left is overwritten by the pixel entering
                // on the right.
                final int[] stackIn = stack[((stackpointer - radius) + div) % div];

                routsum -= stackIn[0];
                goutsum -= stackIn[1];
                boutsum -= stackIn[2];

                if (y == 0) {
                    vertMin[x] = Math.min(x + radius + 1, wm);
                }
                final int src = data[rowStart + vertMin[x]];

                stackIn[0] = (src & 0xff0000) >> 16;
                stackIn[1] = (src & 0x00ff00) >> 8;
                stackIn[2] = (src & 0x0000ff);

                rinsum += stackIn[0];
                ginsum += stackIn[1];
                binsum += stackIn[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                // The new centre pixel moves from the in sums to the out sums.
                final int[] stackOut = stack[stackpointer % div];

                routsum += stackOut[0];
                goutsum += stackOut[1];
                boutsum += stackOut[2];

                rinsum -= stackOut[0];
                ginsum -= stackOut[1];
                binsum -= stackOut[2];

                offset++;
            }
            rowStart += w;
        }

        // vertical pass: blur each column back into data, keeping the alpha channel
        for (int x = 0; x < w; x++) {
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;

            int rsum = 0;
            int gsum = 0;
            int bsum = 0;

            int yp = -radius * w;
            // Rows above the top clamp to row 0 through Math.max, and yp stops advancing at the
            // last row, so small images never read past it.
            for (int i = -radius; i <= radius; i++) {
                offset = Math.max(0, yp) + x;

                final int[] sir = stack[i + radius];

                sir[0] = r[offset];
                sir[1] = g[offset];
                sir[2] = b[offset];

                final int rbs = stackpointerinit - Math.abs(i);

                rsum += r[offset] * rbs;
                gsum += g[offset] * rbs;
                bsum += b[offset] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }

                if (i < hm) {
                    yp += w;
                }
            }

            offset = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Keeps the original alpha bits and packs the blurred channels into the lower 24
                // bits.
                data[offset] = (data[offset] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                final int[] stackIn = stack[((stackpointer - radius) + div) % div];

                routsum -= stackIn[0];
                goutsum -= stackIn[1];
                boutsum -= stackIn[2];

                if (x == 0) {
                    // Stored already multiplied by w as a row offset and clamped to the last row.
                    vertMin[y] = Math.min(y + radius + 1, hm) * w;
                }
                final int p = x + vertMin[y];

                stackIn[0] = r[p];
                stackIn[1] = g[p];
                stackIn[2] = b[p];

                rinsum += stackIn[0];
                ginsum += stackIn[1];
                binsum += stackIn[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                final int[] stackOut = stack[stackpointer];

                routsum += stackOut[0];
                goutsum += stackOut[1];
                boutsum += stackOut[2];

                rinsum -= stackOut[0];
                ginsum -= stackOut[1];
                binsum -= stackOut[2];

                offset += w;
            }
        }

        bitmapWithAlpha.setPixels(data, 0, w, 0, 0, w, h);
        return bitmapWithAlpha;
    }
}

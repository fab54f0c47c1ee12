// Replacement for SketchImage, written for this app: the grayscale and pencil sketch filters
// that GridDrawingActivity builds its drawer previews from.
package com.devs.sketchimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class SketchImage {

    private final Bitmap bitmap;

    private SketchImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns a new picture computed from the input: type 0 is its grayscale, type 1 a pencil
     * sketch, the colour dodge of the grayscale with its blurred inverse, mixed with the
     * grayscale by amount (0..100): 100 is the pure sketch, lower amounts keep more shading.
     */
    public Bitmap getImageAs(int type, int amount) {
        if (type != 0 && type != 1) {
            throw new IllegalArgumentException("Unknown image type " + type);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            gray[i] = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
        }
        // Blurring the grayscale is the same as inverting the blur of its inverse, which the
        // dodge divides by.
        int[] blurred = type == 1 ? blur(gray, width, height, Math.max(2, Math.min(width, height) / 80)) : gray;
        for (int i = 0; i < pixels.length; i++) {
            int value = gray[i];
            if (type == 1) {
                int dodge = blurred[i] == 0 ? 255 : Math.min(255, value * 255 / blurred[i]);
                value += (dodge - value) * amount / 100;
            }
            pixels[i] = Color.argb(Color.alpha(pixels[i]), value, value, value);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Box blur of radius r, one pass along the rows and one along the columns.
     */
    private static int[] blur(int[] values, int width, int height, int r) {
        int[] rows = new int[values.length];
        int[] result = new int[values.length];
        boxPass(values, rows, height, width, width, 1, r);
        boxPass(rows, result, width, height, 1, width, r);
        return result;
    }

    /**
     * Averages each of lines lines (starting lineStep apart, length values step apart) over a
     * window of 2r+1 values, repeating the edge values beyond the ends.
     */
    private static void boxPass(int[] in, int[] out, int lines, int length, int lineStep, int step, int r) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int sum = 0;
            for (int i = -r; i <= r; i++) {
                sum += in[start + clamp(i, length) * step];
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = sum / (2 * r + 1);
                sum += in[start + clamp(i + r + 1, length) * step] - in[start + clamp(i - r, length) * step];
            }
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    public static class Builder {

        private final Bitmap bitmap;

        public Builder(Context context, Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public SketchImage build() {
            return new SketchImage(bitmap);
        }
    }
}

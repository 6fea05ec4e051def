package ru.valvonex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Bitmap helpers for the image fetcher and the blurred backgrounds: keys and tags, sampling,
 * scaling, rotation, a box blur, and bitmaps drawn from views and drawables.
 */
public final class BitmapUtils {

    /** The pixel format of the bitmaps the app draws (screenshots, blurred backgrounds). */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;


    private static final int DEFAULT_BLUR_RADIUS = 10;

    private BitmapUtils() {
    }

    /** The key a bitmap is counted under in the pool and caches: its identity. */
    public static int getBitmapUniqKey(Bitmap bitmap) {
        return System.identityHashCode(bitmap);
    }

    /** A short description for logs and asserts: key, size, config and recycled state. */
    public static String bmpTag(Bitmap bitmap) {
        if (bitmap == null) {
            return "bmp null";
        }
        return "bmp " + getBitmapUniqKey(bitmap) + " " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + " " + bitmap.getConfig() + (bitmap.isRecycled() ? " recycled" : "");
    }

    /** The largest power of two that keeps the decoded height at or above reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        if (reqHeight > 0 && height > reqHeight) {
            final int halfHeight = height / 2;
            while (halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The image file decoded in BITMAP_CONFIG, sampled down to reqHeight (0: full size) and by at
     * least minInSampleSize, mutable if asked; null when the file can't be decoded.
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight, boolean mutable, int minInSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        if (reqWidth > 0 || reqHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
        }
        options.inSampleSize = Math.max(minInSampleSize, calculateInSampleSize(options, reqHeight));
        options.inPreferredConfig = BITMAP_CONFIG;
        options.inMutable = mutable;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap scaled so that its larger side is at most maxSize; the same bitmap if it is. */
    public static Bitmap scaleDown(Bitmap bitmap, int maxSize, boolean filter) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final float ratio = Math.min((float) maxSize / width, (float) maxSize / height);
        if (ratio >= 1f) {
            return bitmap;
        }
        final int newWidth = Math.max(1, Math.round(ratio * width));
        final int newHeight = Math.max(1, Math.round(ratio * height));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, filter);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        return blurBitmap(bitmap, DEFAULT_BLUR_RADIUS);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        return blurBitmap(bitmap, Math.round(radius));
    }

    /** A blurred copy of the bitmap; the source is left as it is. */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        blurInPlace(copy, radius);
        return copy;
    }

    /** Blurs a mutable bitmap in place. */
    public static void blurRsInPlace(Context context, Bitmap bitmap, int radius) {
        blurInPlace(bitmap, radius);
    }

    private static void blurInPlace(Bitmap bitmap, int radius) {
        if (bitmap == null || radius < 1 || !bitmap.isMutable()) {
            return;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final int[] buffer = new int[pixels.length];
        // A horizontal then a vertical box pass.
        boxBlur(pixels, buffer, width, height, radius, 1, width);
        boxBlur(buffer, pixels, height, width, radius, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction: lines of
     * length {@code length} whose pixels are {@code step} apart, the lines {@code lineStep} apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            final int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                final int from = Math.max(0, i - radius);
                final int to = Math.min(length - 1, i + radius);
                for (int j = from; j <= to; j++) {
                    final int color = in[start + j * step];
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                out[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    /** The view drawn into a bitmap of its size; null while it has no size. */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        final int width = Math.max(1, drawable.getIntrinsicWidth());
        final int height = Math.max(1, drawable.getIntrinsicHeight());
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The mean colour of the bitmap's pixels; transparent for none. */
    public static Color getAverageColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return Color.valueOf(Color.TRANSPARENT);
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long a = 0, r = 0, g = 0, b = 0;
        for (final int color : pixels) {
            a += color >>> 24;
            r += (color >> 16) & 0xff;
            g += (color >> 8) & 0xff;
            b += color & 0xff;
        }
        final int n = pixels.length;
        return Color.valueOf(Color.argb((int) (a / n), (int) (r / n), (int) (g / n), (int) (b / n)));
    }
}

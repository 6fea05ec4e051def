/*
 * Decodes bitmaps from files and draws scaled copies, reusing pooled bitmaps where it can.
 * loadBitmap runs a bounds-only pass (obtainBitmapSizes), copies the sizes into fresh options,
 * takes a pool bitmap of that size as inBitmap and hands the stream to
 * decodeSampledBitmapFromStream. When decoding with reuse throws or returns null,
 * decodeBitmapWithoutReuse drops inBitmap and decodes again from the rewound stream or from the
 * reopened file. The static sBitmapOptions supplies the config and mutability that each copied set
 * of options starts from.
 */
package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BitmapUtils;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.Tracer;

public class ImageUtils {

    public static final BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();

    static {
        sBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        sBitmapOptions.inMutable = true;
        sBitmapOptions.inSampleSize = 1;
    }

    /**
     * The copy leaves inBitmap unset, so options built here never reuse a bitmap.
     */
    public static BitmapFactory.Options createOptionsAndCopyParams(final BitmapFactory.Options options) {
        final BitmapFactory.Options out = new BitmapFactory.Options();
        copyBitmapOptionsParams(options, out);
        return out;
    }


    /**
     * Config and mutability come from the template, not from the source; sizes are copied only
     * when both are positive, so the -1 left by a failed bounds pass is not carried over.
     */
    private static void copyBitmapOptionsParams(final BitmapFactory.Options from, final BitmapFactory.Options to) {
        to.inPreferredConfig = sBitmapOptions.inPreferredConfig;
        to.inMutable = sBitmapOptions.inMutable;
        to.inSampleSize = from.inSampleSize;

        if (from.outHeight > 0 && from.outWidth > 0) {
            to.outWidth = from.outWidth;
            to.outHeight = from.outHeight;
        }
    }

    /**
     * The options parameter shadows the static template; its inBitmap is cleared on the caller's
     * object too, so later use of those options no longer reuses a bitmap.
     */
    public static Bitmap decodeBitmapWithoutReuse(final String path, final BufferedInputStream bufferedInputStream, final BitmapFactory.Options sBitmapOptions) {
        Bitmap bmp;
        if (sBitmapOptions.inBitmap != null) {
            final ImageCache cache = ImageCache.getInstance();
            final Bitmap inBitmap = sBitmapOptions.inBitmap;

            //TODO суровый фолбек и что-то с этим делать
            if (cache.mCachePool.contains(inBitmap) || cache.mCachePoolScrapHi.contains(inBitmap) || cache.mCachePoolScrapLow.contains(inBitmap)) {
                ImageCacheChecker.of();
            }
            sBitmapOptions.inBitmap = null;
        }

        try {
            // A second decode needs the stream back at its mark; when rewinding throws, the stream
            // is closed and the file is read again from path.
            bufferedInputStream.reset();
        } catch (final IOException e) {
            e.printStackTrace();
            Tracer.logCallStack(" failed reset");
            IoUtils.safelyClose(bufferedInputStream);
            BufferedInputStream fallbackBufferedInputStream = null;
            try {
                fallbackBufferedInputStream = new BufferedInputStream(new FileInputStream(path));
                bmp = BitmapFactory.decodeStream(fallbackBufferedInputStream, null, createOptionsAndCopyParams(sBitmapOptions));
            } catch (final IOException e2) {
                e2.printStackTrace();
                bmp = null;
            } finally {
                IoUtils.safelyClose(fallbackBufferedInputStream);
            }
            return bmp;
        }
        return BitmapFactory.decodeStream(bufferedInputStream, null, createOptionsAndCopyParams(sBitmapOptions));
    }

    public static Bitmap decodeSampledBitmapFromStream(String url, final String path, final BufferedInputStream bufferedInputStream, final BitmapFactory.Options bitmapFactoryOptions) {
        Bitmap bmp = null;
        try {
            // Captured before decoding because decodeStream overwrites the out fields.
            final int outW = bitmapFactoryOptions.outWidth;
            final int outH = bitmapFactoryOptions.outHeight;
            final Bitmap inBitmapForDebug = bitmapFactoryOptions.inBitmap;
            try {

                // The result is mutable only when decoded into a non-HARDWARE inBitmap; without an
                // inBitmap it comes out immutable.
                bitmapFactoryOptions.inMutable = inBitmapForDebug != null && inBitmapForDebug.getConfig() != Bitmap.Config.HARDWARE;

                bmp = BitmapFactory.decodeStream(bufferedInputStream, null, bitmapFactoryOptions);
            } catch (Throwable e) {
                Tracer.logCallStack(
                        "\n" + BitmapUtils.bmpTag(inBitmapForDebug), "\n",
                        "", "\n" +
                                bitmapFactoryOptions.inSampleSize, "\n outW=" + outW,
                        "\n outH=" + outH, "\n" + url);
                e.printStackTrace();
            }

            if (bmp == null) {
                bmp = decodeBitmapWithoutReuse(path, bufferedInputStream, bitmapFactoryOptions);
            }

            if (bmp != null) {
                // Checked only when the expected size is known, with one pixel of slack: expected
                // 100 wide, 101 passes, 102 fails.
                if (outW > 0 && outH > 0) {
                    if (Math.abs(bmp.getWidth() - outW) >= 2) {
                        Assert.fail(BitmapUtils.bmpTag(bmp));
                    }
                    if (Math.abs(bmp.getHeight() - outH) >= 2) {
                        Assert.fail(BitmapUtils.bmpTag(bmp));
                    }
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
            try {
                bmp = decodeBitmapWithoutReuse(path, bufferedInputStream, bitmapFactoryOptions);
            } catch (final OutOfMemoryError oom) {
                ImageCache.getInstance().clearMemCache();
            } catch (final Exception parseError) {
                parseError.printStackTrace();
            }
        } finally {
            // The stream is closed on every path, even after a fallback that read from a reopened
            // file.
            IoUtils.safelyClose(bufferedInputStream);
        }
        return bmp;
    }

    public static Bitmap loadBitmap(String path) {
        Assert.assertNotNull(path);
        Bitmap bmp = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            // Opened before the bounds pass, which reads through its own stream, so this one is
            // still at its start for decoding.
            bufferedInputStream = new BufferedInputStream(new FileInputStream(path));

            final BitmapFactory.Options opts = obtainBitmapSizes(path);
            final BitmapFactory.Options bitmapFactoryOptions = createOptionsAndCopyParams(opts);
            // A pool bitmap is taken only when the bounds pass gave a size; the copied sample size
            // is 1, so that bitmap matches the full decoded size.
            if (opts.outHeight > 0 && opts.outWidth > 0) {
                bitmapFactoryOptions.inBitmap = getFromPoolOrCreate(opts.outWidth, opts.outHeight);
            }
            bmp = decodeSampledBitmapFromStream("", path, bufferedInputStream, bitmapFactoryOptions);
        } catch (final OutOfMemoryError oom) {
            ImageCache.getInstance().clearMemCache();
            Log.e("image_cache", "OOM raised, clearing cache...");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.safelyClose(bufferedInputStream);
        }
        return bmp;
    }

    /**
     * On a read error both sizes are set to -1, so callers' positive-size checks skip reuse and
     * the size check.
     */
    public static BitmapFactory.Options obtainBitmapSizes(String path) {
        Assert.assertNotNull(path);
        final BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        bitmapFactoryOptions.inSampleSize = 1;
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(path));

            BitmapFactory.decodeStream(bufferedInputStream, null, bitmapFactoryOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            bitmapFactoryOptions.outWidth = -1;
            bitmapFactoryOptions.outHeight = -1;
        } finally {
            IoUtils.safelyClose(bufferedInputStream);
        }
        return bitmapFactoryOptions;
    }

    public final static Paint sAllPaint;
    static {
        sAllPaint = new Paint();
        sAllPaint.setFilterBitmap(true);
        sAllPaint.setDither(true);
    }
    /**
     * Stretches src to fill the exact target size without keeping its aspect ratio; src is not
     * released, and a non-positive size returns src unchanged.
     */
    public static Bitmap scaleDown(final Bitmap src, final int outWidth, final int outHeight) {
        if (outWidth > 0 && outHeight > 0) {
            final Bitmap out = getFromPoolOrCreate(outWidth, outHeight);
            Canvas canvas = new Canvas(out);
            canvas.drawBitmap(src, null, new RectF(0, 0, outWidth, outHeight), sAllPaint);
            return out;
        }
        return src;
    }

    public static Bitmap scaleDownToWidth(final Bitmap bitmap, final int width) {
        Assert.assertNotNull(bitmap);
        Assert.assertTrue(width > 0);
        // Height follows the source ratio and is rounded up: 300x100 scaled to width 100 gives
        // factor 0.333 and height 34.
        final float factor = bitmap.getHeight() / (float) bitmap.getWidth();
        final int height = (int) Math.ceil(factor * width);
        return scaleDown(bitmap, width, height);
    }

    /**
     * Asks the cache for the pool chosen by width for a bitmap of this size; a mutable pooled
     * bitmap is cleared to transparent so no earlier pixels show, and when none is found a new one
     * with the template config is made.
     */
    public static Bitmap getFromPoolOrCreate(final int outWidth, final int outHeight) {
        Assert.assertTrue(outWidth > 0);
        Assert.assertTrue(outHeight > 0);
        Bitmap out = ImageCache.getInstance().getBitmapCacheAndPool(outWidth).pollFromPool(outWidth, outHeight);
        if (out == null) {
            Assert.assertTrue(outWidth > 0);
            Assert.assertTrue(outHeight > 0);
            out = Bitmap.createBitmap(outWidth, outHeight, sBitmapOptions.inPreferredConfig);
        } else {
            if (out.isMutable()){
                out.eraseColor(Color.TRANSPARENT);
            }
        }
        return out;
    }

}

/*
 * Keeps a single process-wide quarter-scale snapshot of a view, together with the screen rotation
 * at capture time, and lets later instances paint it as a blurred, tinted background. setBackBlur
 * or setScaledBitmap fill the static snapshot; an instance's apply latches it on its first call,
 * rotates it if the device has turned since capture, blurs and tints a copy, and sets that copy as
 * the root's background. With no snapshot, apply can reuse a bitmap background from a basement
 * view instead. A releasing apply clears the shared snapshot, so captures and applies must
 * alternate in that order.
 */
package ru.valvonex.client.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;

import ru.valvonex.tools.imagefetcher.ImageCache;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BitmapUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.NavigationBarUtils;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.ViewUtils;

public class ScreenBackgroundBlurer {

    public static final int EMPTY_BLUR_RADIUS = 0;
    public static final int DEFAULT_BLUR_RADIUS = 14;

    /**
     * When set and it reports false, setBackBlur returns without capturing, leaving any earlier
     * snapshot in place.
     */
    private static ScreenshotEnabledProvider sScreenshotEnabledProvider = null;

    @SuppressLint("StaticFieldLeak")
    private static Bitmap sBaseScaled = null;
    /**
     * Compared with the rotation at apply time to decide whether, and by how much, the snapshot
     * must be turned.
     */
    private static ScreenUtils.ScreenRotation sBaseScreenRotation = ScreenUtils.ScreenRotation.UNKNOWN; //в каком положении устройства делали скриншот
    private static final Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The snapshot this instance latched; it survives a clearing of the static field by another
     * instance until this instance itself releases.
     */
    private Bitmap mCurrentScaled = null;

    /**
     * Lets a caller supply a snapshot it built itself; the current rotation is stored alongside
     * it, so the bitmap must match that orientation.
     */
    public static void setScaledBitmap(final Context context, final Bitmap bitmap) {
        sBaseScaled = bitmap;
        sBaseScreenRotation = ScreenUtils.getScreenRotation(context);
    }

    public static void setBackBlur(final View view) {
        if (sScreenshotEnabledProvider != null && !sScreenshotEnabledProvider.isScreenshotEnabled()) {
            return;
        }

        if (view == null) {
            return;
        }

        final View rootView = view.getRootView();
        if (rootView == null) {
            // The snapshot is cleared so that a later apply does not show a stale background.
            Assert.fail("passed view have no root view");
            sBaseScaled = null;
            return;
        }
        final Rect rootViewRectangle = new Rect();
        rootView.getDrawingRect(rootViewRectangle);
        /* задаем размеры в 4 раза меньше текущих */
        final Rect rootViewRectangleScaled = new Rect(
                rootViewRectangle.left / 4,
                rootViewRectangle.top / 4,
                rootViewRectangle.right / 4,
                rootViewRectangle.bottom / 4);
        final boolean wasHidden = view.getVisibility() != View.VISIBLE;
        try {
            // скрытую view временно показываем, иначе её не получится отрисовать
            if (wasHidden) {
                ViewUtils.showView(view);
            }

            final Point displaySize = DeviceUtils.getDisplaySize(view.getContext());
            final int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(view.getContext());
            // Width comes from the root's drawing rect but height from the display minus the
            // navigation bar: a 1080 by 1920 root with a 2340 px display and a 132 px bar gives
            // 270 by 552. The root must already be laid out, since Bitmap.createBitmap rejects a
            // zero width or height.
            final int width = rootViewRectangleScaled.width();
            final int height = (displaySize.y - navigationBarHeight) / 4;


            /* создаем картинку уменьшенного размера */
            final Bitmap onlyChildViewBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    CONFIG);

            /* создаем на ее границе окошко-обозреватель */
            final Canvas onlyChildViewBitmapWindow = new Canvas(onlyChildViewBitmap);
            /* задаем окошку скалинг в 4 раза меньше текущего */
            final Matrix matrix = new Matrix();
            // The canvas scale matches the quarter-size bitmap so that the full-size view fits
            // into it.
            matrix.postScale(1 / 4f, 1 / 4f);
            onlyChildViewBitmapWindow.setMatrix(matrix);
            // Only the passed view is drawn, not the root, so siblings are not captured.
            view.draw(onlyChildViewBitmapWindow);
            sBaseScaled = onlyChildViewBitmap;
            sBaseScreenRotation = ScreenUtils.getScreenRotation(view.getContext());
        } catch (OutOfMemoryError e) {
            // On out of memory the image cache's memory is freed and the earlier snapshot, if any,
            // is kept.
            ImageCache.getInstance().clearMemCache();
        } finally {
            if (wasHidden) {
                ViewUtils.hideView(view);
            }
        }
    }

    public static void setScreenshotEnabledProvider(final ScreenshotEnabledProvider screenshotEnabledProvider) {
        sScreenshotEnabledProvider = screenshotEnabledProvider;
    }

    /**
     * Default variant: default radius, and releases the shared snapshot afterwards.
     */
    public void apply(final View root, final View basementView, @ColorRes final int colorResId) {
        apply(root, basementView, colorResId, true, DEFAULT_BLUR_RADIUS);
    }

    /**
     * Keeps the snapshot, so repeated calls with different radii reuse the same capture.
     */
    public void apply(final View root, final View basementView, @ColorRes final int colorResId, int blurRadius) {
        apply(root, basementView, colorResId, false, blurRadius);
    }

    public void apply(final View root, final View basementView, @ColorRes final int colorResId, final boolean release, int blurRadius) {
        if (mCurrentScaled == null) {
            mCurrentScaled = sBaseScaled;
        }

        // A zero color resource skips all drawing, but the release step below still runs.
        if (colorResId != 0) {
            final Context context = root.getContext();
            final ScreenUtils.ScreenRotation viewRotation = ScreenUtils.getScreenRotation(context);
            if (mCurrentScaled != null) {
                Bitmap bitmap = mCurrentScaled;
                if (viewRotation != sBaseScreenRotation) {
                    //Поворачиваем фон
                    bitmap = BitmapUtils.rotateBitmap(bitmap, calcRotationAngle(sBaseScreenRotation, viewRotation));
                }
                // Drawing into a new bitmap means the in-place blur never alters the latched
                // snapshot, even when no rotation was needed.
                final Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                final Canvas canvas = new Canvas(result);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // Below API 18 the copy is only tinted, not blurred.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    BitmapUtils.blurRsInPlace(context, result, blurRadius);
                }
                canvas.drawColor(context.getResources().getColor(colorResId));
                root.setBackground(new BitmapDrawable(result));
            } else if (basementView != null){
                Drawable viewBackground = basementView.getBackground();
                // Only bitmap backgrounds are reused; any other drawable type leaves the root's
                // background unchanged.
                if (viewBackground instanceof BitmapDrawable) {
                    if (viewRotation != sBaseScreenRotation) {
                        //Поворачиваем фон подложки под текущее положение экрана
                        final Bitmap bitmap = BitmapUtils.rotateBitmap(((BitmapDrawable) viewBackground).getBitmap(), calcRotationAngle(sBaseScreenRotation, viewRotation));
                        viewBackground = new BitmapDrawable(bitmap);
                    }
                    root.setBackground(viewBackground);
                }
            }
        }

        if (release) {
            mCurrentScaled = null;
            sBaseScaled = null;
            sBaseScreenRotation = ScreenUtils.ScreenRotation.UNKNOWN;
        }
    }

    /**
     * Returns the angle passed to BitmapUtils.rotateBitmap: a quarter-turn difference gives 90 or
     * -90, and pairs on the same axis give 0. For example, base LANDSCAPE and current PORTRAIT
     * give -90. Any base other than the first three, including UNKNOWN, takes the last branch, and
     * unmatched combinations end at 0.
     */
    private static int calcRotationAngle(final ScreenUtils.ScreenRotation base, final ScreenUtils.ScreenRotation current) {
        if (base == ScreenUtils.ScreenRotation.PORTRAIT) {
            if (current == ScreenUtils.ScreenRotation.LANDSCAPE) {
                return 90;
            } else if (current == ScreenUtils.ScreenRotation.REVERSE_PORTRAIT) {
                return 0;
            } else if (current == ScreenUtils.ScreenRotation.REVERSE_LANDSCAPE) {
                return -90;
            }
        } else if (base == ScreenUtils.ScreenRotation.LANDSCAPE) {
            if (current == ScreenUtils.ScreenRotation.PORTRAIT) {
                return -90;
            } else if (current == ScreenUtils.ScreenRotation.REVERSE_LANDSCAPE) {
                return 0;
            } else if (current == ScreenUtils.ScreenRotation.REVERSE_PORTRAIT) {
                return 90;
            }
        } else if (base == ScreenUtils.ScreenRotation.REVERSE_PORTRAIT) {
            if (current == ScreenUtils.ScreenRotation.PORTRAIT) {
                return 0;
            } else if (current == ScreenUtils.ScreenRotation.LANDSCAPE) {
                return -90;
            } else if (current == ScreenUtils.ScreenRotation.REVERSE_LANDSCAPE) {
                return 90;
            }
        } else {
            if (current == ScreenUtils.ScreenRotation.PORTRAIT) {
                return 90;
            } else if (current == ScreenUtils.ScreenRotation.LANDSCAPE) {
                return 0;
            } else if (current == ScreenUtils.ScreenRotation.REVERSE_PORTRAIT) {
                return -90;
            }
        }
        return 0;
    }

    public interface ScreenshotEnabledProvider {
        boolean isScreenshotEnabled();
    }
}

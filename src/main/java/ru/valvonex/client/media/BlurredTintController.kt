/*
 * Shows a blurred copy of a screenshot in an ImageView, fitted to the view's aspect ratio.
 * blurScreenshotAndAnimate first waits until the view is visible and measured, re-arming itself
 * through a measurement callback if needed. A worker thread then scales down mScreenshotOriginal,
 * pads it with black to the view's proportions and blurs it into mScreenshotBlurred. The result is
 * posted to the UI thread, with an optional fade-in. Calls for the same bitmap and ratio share one
 * piece of work through ScaleAndBlurTask and its latch.
 */
package ru.valvonex.client.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import java.util.concurrent.CountDownLatch
import ru.valvonex.client.R
import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

internal class BlurredTintController {
    var mScreenshotBlurred: Bitmap? = null
    var mScreenshotOriginal: Bitmap? = null
    private var mIsMeasured = false
    private var mScaleAndBlurTask: ScaleAndBlurTask? = null
    var view: ImageView? = null

    /**
     * Callers must set view and mScreenshotOriginal first, because the worker reads both, and view
     * is dereferenced with !!.
     */
    fun blurScreenshotAndAnimate(animate: Boolean) {
        // Nothing is computed while the view is hidden.
        if (!isShown) {
            return
        }

        val view = view
        // The ratio is height over width, so a 1080x1920 portrait view gives about 1.78. It falls
        // back to 0 when the view is missing or not yet laid out.
        val viewRatio = if (null != view
            && 0 < view.height
            && 0 < view.width
        ) view.height.toFloat() / view.width
        else 0f

        if (viewRatio == 0f) {
            // The flag keeps repeated calls from registering more than one measurement callback.
            // The callback clears it, so a later zero size can register again.
            if (!mIsMeasured) {
                mIsMeasured = true
                ViewUtils.measureViewPost(view) { _, _, _ ->
                    mIsMeasured = false
                    blurScreenshotAndAnimate(animate)
                }
            }
            return
        }

        ThreadUtils.runOnWorker({
            val screenshotOriginal = mScreenshotOriginal
            if (null != screenshotOriginal) {
                // Tasks are equal when they hold the same bitmap instance and an equal ratio, so
                // the comparison below detects a repeat of the current job.
                val scaleAndBlurTask = ScaleAndBlurTask(screenshotOriginal, viewRatio)
                var scaledDownOriginalMap: Bitmap?
                // an equal task is already running: wait for it instead of repeating the work
                if (scaleAndBlurTask != mScaleAndBlurTask) {
                    mScaleAndBlurTask = scaleAndBlurTask
                    scaledDownOriginalMap = BitmapUtils.scaleDown(
                        scaleAndBlurTask.original, 128, true
                    )
                    val viewRatio1 = scaleAndBlurTask.viewRatio
                    if (scaledDownOriginalMap != null) {
                        var oldWidth: Int
                        var oldHeight: Int
                        var newWidth: Int
                        var newHeight: Int
                        // Fitting is skipped for a non-positive, infinite or NaN ratio. In that
                        // case the logged bitmap is blurred without padding.
                        if (!(viewRatio1 <= 0 || java.lang.Float.isInfinite(
                                viewRatio1
                            ) || java.lang.Float.isNaN(viewRatio1))
                        ) {
                            oldHeight = scaledDownOriginalMap.height
                            oldWidth = scaledDownOriginalMap.width
                            val ratio1 = oldHeight.toFloat() / oldWidth
                            if (ratio1 != viewRatio1) { // otherwise the bitmap already has the view's proportions
                                // Only one dimension grows, and the other keeps its value.
                                // Example: a 128x72 bitmap (ratio 0.5625) with view ratio 1.78
                                // gives newHeight 227 and newWidth 128. With the shapes swapped, a
                                // 72x128 bitmap with ratio 0.5625 gives newWidth 227 and newHeight
                                // 128.
                                if (ratio1 < viewRatio1) { //get new height
                                    newHeight = (oldWidth * viewRatio1).toInt()
                                    newWidth = oldWidth
                                } else { //get new width
                                    newHeight = oldHeight
                                    newWidth = (oldHeight / viewRatio1).toInt()
                                }
                                oldWidth = scaledDownOriginalMap.width
                                oldHeight = scaledDownOriginalMap.height
                                if (oldWidth > newWidth || oldHeight > newHeight) {
                                    Log.d("", "bmp can't fit: it is larger than new sizes")
                                } else {
                                    var dWidth = 0f
                                    var dHeight = 0f
                                    val centerBmpBuilderRatio =
                                        oldHeight.toFloat() / oldWidth
                                    val newRatio = newHeight.toFloat() / newWidth
                                    // One side is equal, so only the grown side gets an offset
                                    // that centres the bitmap. For 128x72 into 128x227, dHeight =
                                    // (227 - 72) / 2 = 77.5.
                                    if (centerBmpBuilderRatio < newRatio) {
                                        dHeight = (newHeight - oldHeight) / 2f
                                    } else if (centerBmpBuilderRatio > newRatio) {
                                        dWidth = (newWidth - oldWidth) / 2f
                                    } else {
                                        dWidth = (newWidth - oldWidth) / 2f
                                        dHeight = (newHeight - oldHeight) / 2f
                                    }
                                    val result: Bitmap?
                                    val canvas: Canvas?
                                    val original = scaledDownOriginalMap.config
                                    // When the bitmap reports no config, no canvas is made, and
                                    // the value later handed to blurBitmap becomes null.
                                    result = if (original != null) {
                                        Bitmap.createBitmap(newWidth, newHeight, original)
                                    } else {
                                        null
                                    }

                                    canvas = if (result != null) {
                                        Canvas(result)
                                    } else {
                                        null
                                    }

                                    // The black fill becomes the bars around the centred image.
                                    canvas?.drawColor(Color.BLACK)
                                    canvas?.drawBitmap(scaledDownOriginalMap, dWidth, dHeight, null)
                                    scaledDownOriginalMap = result
                                }
                            }
                        } else {
                            Log.e("bmp", "impossible, skipping fitCenter $viewRatio1")
                        }
                    }
                    try {
                        // The blur uses radius 4 and the view's context.
                        mScreenshotBlurred = BitmapUtils.blurBitmap(
                            this@BlurredTintController.view!!.context,
                            scaledDownOriginalMap,
                            4f
                        )
                    } finally {
                        // Releasing the latch in finally means a thread waiting on an equal task
                        // is not left blocked if blurring throws.
                        scaleAndBlurTask.mLatch.countDown()
                    }
                } else {
                    // This thread blocks until the running equal task has blurred, then goes on to
                    // post mScreenshotBlurred.
                    mScaleAndBlurTask?.mLatch?.await()
                }
            }
            if (mScreenshotBlurred != null) {
                ThreadUtils.runOnUiThread {
                    val media = mScreenshotBlurred // read once, the field is written on the worker thread
                    if (media != null) {
                        val imageView = this@BlurredTintController.view!!
                        // The fade starts from fully transparent and uses the duration from the
                        // blurred_tint_fade_in_duration resource.
                        if (animate) {
                            imageView.alpha = 0f
                            imageView.setImageBitmap(media)
                            imageView.animate()
                                .alpha(1f)
                                .setDuration(imageView.resources.getInteger(R.integer.blurred_tint_fade_in_duration).toLong())
                        } else {
                            imageView.setImageBitmap(media)
                        }
                    }
                }
            }
        }, true)
    }

    /**
     * Driven by ViewUtils.isVisible on the current view, and used as the entry gate of
     * blurScreenshotAndAnimate.
     */
    val isShown: Boolean
        get() = ViewUtils.isVisible(view)

    /**
     * One scale-and-blur job, keyed by bitmap identity and ratio. Its latch opens exactly once,
     * when the owning worker finishes.
     */
    private inner class ScaleAndBlurTask(val original: Bitmap, val viewRatio: Float) {
        val mLatch: CountDownLatch = CountDownLatch(1)

        override fun equals(otherObj: Any?): Boolean {
            if (otherObj is ScaleAndBlurTask) {
                val other = otherObj

                if (other.viewRatio == viewRatio && other.original === original) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // the bitmap is compared by identity in equals, the ratio is enough here
            return viewRatio.hashCode()
        }
    }
}

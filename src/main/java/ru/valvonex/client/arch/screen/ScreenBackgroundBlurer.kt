/*
 * Blurs a saved window screenshot into a tinted view background. setBackBlur must run first: it
 * copies the window pixels, minus the navigation bar, into the shared sBaseScaled and records the
 * screen rotation in sBaseScreenRotation. On its first call, apply takes that bitmap into the
 * instance's mCurrentScaled. It then rotates the bitmap when the screen has turned since the
 * capture, blurs and tints it, and sets the result as the view background. On API 31 and up the
 * blur is a RenderEffect drawn by a HardwareRenderer into an ImageReader; otherwise, or when that
 * yields nothing, RenderScript does it. isDisabled gates both steps.
 */
package ru.valvonex.client.arch.screen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.HardwareRenderer
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.RecordingCanvas
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.Gravity
import android.view.View
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.NavigationBarUtils
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ScreenUtils.ScreenRotation
import ru.valvonex.utils.ViewUtils

open class ScreenBackgroundBlurer {
    /**
     * Once set from sBaseScaled it is kept, so later captures do not change what this instance
     * blurs.
     */
    @JvmField
    var mCurrentScaled: Bitmap? = null

    /**
     * color is a color resource id passed to getColor; 0 makes the call do nothing. background is
     * used only when no snapshot exists.
     */
    fun apply(base: View, background: View?, color: Int, radius: Int) {
        if (isDisabled) return
        if (null == mCurrentScaled) mCurrentScaled = sBaseScaled

        if (color != 0) {
            val currentScreenRotation = ScreenUtils.getScreenRotation(base.context)
            if (mCurrentScaled != null) {
                // check screen rotation
                var toBlur: Bitmap? = mCurrentScaled
                // Example: captured in PORTRAIT, now LANDSCAPE, so the snapshot is turned 90
                // degrees before blurring.
                if (currentScreenRotation != sBaseScreenRotation) {
                    val rotateAngle = calcRotationAngle(sBaseScreenRotation, currentScreenRotation)
                    toBlur = rotateBitmapToAngle(toBlur!!, rotateAngle)
                }

                var result: Bitmap? = null

                // try use RenderEffect API on API 31+
                if (Build.VERSION.SDK_INT >= 31) {
                    // The renderer draws the node's recording into the ImageReader surface, so the
                    // blurred frame can be read back as an Image.
                    val renderer = HardwareRenderer()
                    val node = RenderNode("BlurEffect")

                    // One image is enough for the single frame, and the usage flags let the GPU
                    // both draw into the buffer and sample it as a hardware bitmap.
                    val imageReader = ImageReader.newInstance(
                        toBlur!!.width,
                        toBlur.height,
                        PixelFormat.RGBA_8888,
                        1,
                        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
                    )

                    try {
                        renderer.setSurface(imageReader.getSurface())
                        renderer.setContentRoot(node)

                        // a zero radius is not accepted by the blur effect
                        val radiusF = if (radius == 0) radius + 0.01f else radius.toFloat()

                        val blurEffect = RenderEffect.createBlurEffect(
                            radiusF,
                            radiusF,
                            Shader.TileMode.MIRROR
                        )
                        // Node bounds match the reader, so the whole snapshot is drawn and the
                        // blur fills the frame.
                        node.setPosition(
                            0,
                            0,
                            imageReader.width,
                            imageReader.height
                        )
                        node.setRenderEffect(blurEffect)
                        val recordingCanvas: RecordingCanvas = node.beginRecording()
                        recordingCanvas.drawBitmap(toBlur, 0f, 0f, null)
                        // The tint is recorded in the same node, so the node's blur effect covers
                        // it as well.
                        recordingCanvas.drawColor(
                            base.context.getResources().getColor(color)
                        )
                        node.endRecording()
                        // Waiting for present makes syncAndDraw block until the frame reaches the
                        // reader, so acquireNextImage below has an image to take.
                        renderer.createRenderRequest()
                            .setWaitForPresent(true)
                            .syncAndDraw()

                        val image: Image? = imageReader.acquireNextImage()
                        if (image != null) {
                            val hardwareBuffer: HardwareBuffer? = image.getHardwareBuffer()
                            if (hardwareBuffer != null) {
                                val hardwareBitmap = Bitmap.wrapHardwareBuffer(hardwareBuffer, null)
                                if (hardwareBitmap != null) {
                                    // The copy in BitmapUtils.BITMAP_CONFIG stays usable after the
                                    // hardware buffer and image are closed just below.
                                    result = hardwareBitmap.copy(BitmapUtils.BITMAP_CONFIG, false)
                                }
                                hardwareBuffer.close()
                            }
                            image.close()
                        }
                    } catch (e: Exception) {
                        // On any exception result stays null, so the RenderScript path below runs
                        // instead.
                        Assert.fail(
                            "Cannot blur Bitmap with RenderEffect API",
                            e,
                        )
                    } finally {
                        // Releases the reader, display list and renderer whether or not the frame
                        // was produced.
                        imageReader.close()
                        node.discardDisplayList()
                        renderer.destroy()
                    }
                }

                val blurred: BitmapDrawable
                if (result != null) {
                    blurred = BitmapDrawable(result)
                    // Scales the bitmap to the screen density and keeps it top-aligned, stretched
                    // across the width.
                    blurred.setTargetDensity(base.context.getResources().getDisplayMetrics())
                    blurred.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL)
                } else {
                    val bmp: Bitmap = Bitmap.createBitmap(toBlur!!)
                    val rs = RenderScript.create(base.context)
                    // Two allocations share bmp's layout: alloc is the blur input and blurredBmp
                    // the output, copied back into bmp afterwards.
                    val alloc = Allocation.createFromBitmap(rs, bmp)
                    val blurredBmp: Allocation = Allocation.createFromBitmap(rs, bmp)
                    try {
                        val blurScript: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                            rs,
                            blurredBmp.getElement()
                        )
                        blurScript.setInput(alloc)
                        blurScript.setRadius(radius.toFloat())
                        blurScript.forEach(blurredBmp)
                        // else we're just going to copy result to bmp so, we could avoid creation of new bitmap
                        blurredBmp.copyTo(bmp)

                        blurScript.destroy()
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                    // These run after the catch, so the RenderScript objects are freed on both
                    // paths.
                    alloc.destroy()
                    blurredBmp.destroy()
                    rs.destroy()

                    // add a color tinting to foreground
                    val canvas = Canvas(bmp)
                    // Here the tint is drawn over pixels that are already blurred.
                    canvas.drawColor(base.context.getResources().getColor(color))
                    blurred = BitmapDrawable(bmp)
                }

                base.setBackground(blurred)
            } else {
                // With no snapshot, reuses the background view's bitmap, rotated if the screen
                // turned; other drawable types leave base unchanged.
                if (null != background) {
                    var rotatedBackgroundDrawable: Drawable? = background.getBackground()
                    if (rotatedBackgroundDrawable is BitmapDrawable) {
                        if (currentScreenRotation != sBaseScreenRotation) {
                            rotatedBackgroundDrawable = BitmapDrawable(
                                rotateBitmapToAngle(
                                    rotatedBackgroundDrawable.getBitmap(),
                                    calcRotationAngle(sBaseScreenRotation, currentScreenRotation)
                                )
                            )
                        }

                        base.setBackground(rotatedBackgroundDrawable)
                    }
                }
            }
        }
    }

    /**
     * When this returns false, setBackBlur captures nothing.
     */
    fun interface ScreenshotEnabledProvider {
        fun isScreenshotEnabled(): Boolean
    }

    companion object {
        @JvmField
        val CONFIG = Bitmap.Config.ARGB_8888

        /**
         * Rotation at capture time, compared with the current one in apply.
         */
        @JvmField
        var sBaseScreenRotation = ScreenRotation.UNKNOWN
        /**
         * Latest window capture shared by all instances; set to null when the passed view has no
         * root view.
         */
        @JvmField
        var sBaseScaled: Bitmap? = null
        @JvmField
        var sScreenshotEnabledProvider: ScreenshotEnabledProvider? = null

        @JvmField
        var sForceBackgroundBlurEffect: ForceBackgroundBlurEffect? = null

        @JvmField
        val SYNCHRONOUS_PIXEL_COPY = SynchronousPixelCopy()

        /**
         * An activated forced effect turns blurring on; otherwise it follows whether the BLURER
         * restriction is off.
         */
        @JvmStatic
        val isDisabled: Boolean
            get() = if (sForceBackgroundBlurEffect != null && sForceBackgroundBlurEffect!!.isActivated()) {
                false
            } else AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.BLURER.isOff


        /**
         * Must be called before apply so that sBaseScaled holds a snapshot; a null view or a
         * disabled screenshot provider leaves the previous state.
         */
        @JvmStatic
        fun setBackBlur(base: View?) {
            if (isDisabled) return
            if (sScreenshotEnabledProvider != null && !sScreenshotEnabledProvider!!.isScreenshotEnabled()) {
                return
            }

            if (null != base) {

                if (base.getRootView() == null) {
                    Assert.fail("passed view have no root view")
                    sBaseScaled = null
                    return
                }

                try {
                    // A hidden view is shown for the capture and hidden again in finally, even
                    // when the capture throws.
                    val viewWasGone = (base.getVisibility() != View.VISIBLE)
                    if (viewWasGone) {
                        ViewUtils.setViewVisible(base, true)
                    }

                    // An IllegalArgumentException is dropped, keeping the previous bitmap and
                    // rotation.
                    try { // can throw IllegalArgumentException
                        sBaseScaled = takeScreenshot(base)
                        // The rotation is stored only after a successful capture, so it always
                        // matches sBaseScaled.
                        sBaseScreenRotation = ScreenUtils.getScreenRotation(base.context)
                    } catch (e: IllegalArgumentException) {
                    } finally {
                        if (viewWasGone) {
                            ViewUtils.setViewVisible(base, false)
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    // On running out of memory, frees the image cache's memory; sBaseScaled is not
                    // replaced.
                    ImageCache.getInstance().clearMemCache()
                }
            }
        }

        /**
         * The view's context must be an Activity. Example: a 1080x2000 root view with a 100-pixel
         * navigation bar gives a 1080x1900 bitmap.
         */
        @JvmStatic
        fun takeScreenshot(mPopup: View): Bitmap {
            val rootView = mPopup.getRootView()

            val width = rootView.getWidth()
            val height = rootView.getHeight()

            // take bitmap with dimensions of entire root view, but cut off the navigation bar
            val b = Bitmap.createBitmap(
                width,
                height - NavigationBarUtils.getNavigationBarHeight(mPopup.getContext()),
                CONFIG
            )

            val window = (mPopup.getContext() as Activity).getWindow()
            SYNCHRONOUS_PIXEL_COPY.takeScreenshot(window, b)
            return b
        }

        /**
         * Degrees to turn the snapshot from base to current. Equal rotations and the half-turn
         * pairs give 0; an UNKNOWN base falls into the last branch, and any unmatched current
         * gives 0.
         */
        @JvmStatic
        fun calcRotationAngle(base: ScreenRotation, current: ScreenRotation): Int {
            if (base == ScreenRotation.PORTRAIT) {
                if (current == ScreenRotation.LANDSCAPE) return 90
                if (current == ScreenRotation.REVERSE_PORTRAIT) return 0
                if (current == ScreenRotation.REVERSE_LANDSCAPE) return -90
            } else if (base == ScreenRotation.LANDSCAPE) {
                if (current == ScreenRotation.PORTRAIT) return -90
                if (current == ScreenRotation.REVERSE_LANDSCAPE) return 0
                if (current == ScreenRotation.REVERSE_PORTRAIT) return 90
            } else if (base == ScreenRotation.REVERSE_PORTRAIT) {
                if (current == ScreenRotation.PORTRAIT) return 0
                if (current == ScreenRotation.LANDSCAPE) return -90
                if (current == ScreenRotation.REVERSE_LANDSCAPE) return 90
            } else {
                if (current == ScreenRotation.PORTRAIT) return 90
                if (current == ScreenRotation.LANDSCAPE) return 0
                if (current == ScreenRotation.REVERSE_PORTRAIT) return -90
            }
            return 0
        }

        /**
         * Returns null for null input; the filtered rotation swaps width and height for ±90
         * degrees.
         */
        private fun rotateBitmapToAngle(b: Bitmap?, angle: Int): Bitmap? {
            var result: Bitmap? = null
            if (b != null) {
                val matrix = Matrix()
                matrix.setRotate(angle.toFloat())
                result = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true)
            }
            return result
        }
    }
}

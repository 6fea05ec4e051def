/*
 * Tints a content-card page background with a colour taken from the trailer, either from its
 * loaded image or from sampled player frames. setupTargetColor averages a bitmap down to one hue
 * and stores it in mTargetColor. While the page is completely visible, two self-reposting
 * runnables share mHandler. One samples video frames every 250 ms. The other, every 50 ms, pushes
 * mTargetColor into a five-slot queue and paints the queue's average as a blurred top-to-bottom
 * gradient. Horizontal page scrolling and vertical block scrolling drive the gradient's alpha and
 * horizontal shift.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.BasePageViewController.PageScrolledState
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@RequiresApi
class BackgroundColorFillViewController(
    layoutBinding: ContentCardPageLayoutBinding,
) : BasePageViewController<ContentCardPageLayoutBinding>(layoutBinding) {
    /**
     * Saturation and lightness replace those of the sampled colour. Alpha never exceeds 0.32 times
     * the scroll factors. Delays are milliseconds. Sampled bitmaps are reduced to 10x10 before
     * averaging.
     */
    companion object {
        const val sGENERATED_COLOR_S_COMPONENT = 1f
        const val sGENERATED_COLOR_L_COMPONENT = 0.7f
        const val sGRADIENT_ALPHA_FACTOR = 0.32f
        const val sCURRENT_COLOR_UPDATE_DELAY = 50L
        const val sTARGET_COLOR_UPDATE_DELAY = 250L
        const val sTEMP_BITMAP_SIZE = 10
    }

    val mHandler = Handler(ThreadUtils.getMainLooper())
    /**
     * Holds the last five target colours, so a new hue fully replaces the old one after five 50 ms
     * ticks, about 250 ms.
     */
    val mColorsQueue = CircularQueue<Int>(5)
    /**
     * Zero averages as black, because Color.rgb below drops alpha; the gradient stays black until
     * a hue has been sampled.
     */
    var mTargetColor = 0
    val mCachedBitmap by lazy { Bitmap.createBitmap(sTEMP_BITMAP_SIZE, sTEMP_BITMAP_SIZE, Bitmap.Config.ARGB_8888) }
    /**
     * One slot per pixel of the 10x10 sampling bitmap.
     */
    val mPixelsArray = IntArray(sTEMP_BITMAP_SIZE * sTEMP_BITMAP_SIZE)
    val mLayerPaint by lazy { Paint().apply { maskFilter = BlurMaskFilter(104f, BlurMaskFilter.Blur.NORMAL) } }

    override fun recyclerViews() {
        super.recyclerViews()
        // Cleared so a rebound page does not fade in from the previous item's colour.
        mColorsQueue.clear()
        mTargetColor = 0
        mLayoutBinding.backgroundGradient.background = null
    }

    override fun bind(index: Int, state: ContentCardPageState, bus: AutoSubscriptionBus) {
        super.bind(index, state, bus)
        // Фон изначально полностью прозрачный
        updateAlphaValue(0f)
    }

    /**
     * Only trailer states for this page's id trigger an image load; the loaded picture seeds the
     * target colour before any video frame is sampled.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType<TrailerBlockState>().filter { it.pageId == mUniqueId }.onEach { currentState ->
            ImageFetcher.getInstance().loadImage(currentState.imageUrl, JustLoadCallback { _, bitmap ->
                setupTargetColor(bitmap)
            })
        }
    )

    fun updateCurrentColor() {
        // The first add after a clear fills the whole window with this colour, so the average
        // starts at it rather than ramping from nothing.
        mColorsQueue.add(mTargetColor)

        var summaryRed = 0
        var summaryGreen = 0
        var summaryBlue = 0

        for (color in mColorsQueue) {
            summaryRed += Color.red(color)
            summaryGreen += Color.green(color)
            summaryBlue += Color.blue(color)
        }
        // Среднее арифметическое цвета
        val targetColor = Color.rgb(
            summaryRed / mColorsQueue.size,
            summaryGreen / mColorsQueue.size,
            summaryBlue / mColorsQueue.size
        )

        // The paint colour follows the smoothed colour on every tick.
        mLayerPaint.color = targetColor
        mLayoutBinding.backgroundGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(targetColor, Color.TRANSPARENT)
        )
        // Draws the view through a software layer with mLayerPaint, which carries the blur mask
        // filter.
        mLayoutBinding.backgroundGradient.setLayerType(View.LAYER_TYPE_SOFTWARE, mLayerPaint)
    }

    val mCurrentColorRunner = object : Runnable {
        override fun run() {
            updateCurrentColor()
            // Reposts itself, so it keeps ticking until removeCallbacks stops it.
            mHandler.postDelayed(this, sCURRENT_COLOR_UPDATE_DELAY)
        }
    }

    val mVideoColorGrabber = object : Runnable {
        override fun run() {
            val trailer = mLayoutBinding.trailerLayout
            // The 250 ms schedule continues even when no frame can be read.
            if (trailer.player.isAvailable && ViewUtils.isVisible(trailer.playerFrame)) {
                trailer.player.getBitmap(mCachedBitmap)
                setupTargetColor(mCachedBitmap)
            }
            mHandler.postDelayed(this, sTARGET_COLOR_UPDATE_DELAY)
        }
    }

    override fun onPageScrolled(positionOffset: Float, state: PageScrolledState) {
        super.onPageScrolled(positionOffset, state)
        updateAlphaValue(positionOffset)
        when (state) {
            PageScrolledState.SHOW_FROM_LEFT,
            PageScrolledState.HIDE_TO_LEFT -> {
                // For offset 0.25 and width 400 px, the gradient is shifted 300 px to the right;
                // for pages on the right side, it is shifted to the left instead.
                updateGradientTranslation(1f - positionOffset)
            }
            PageScrolledState.SHOW_FROM_RIGHT,
            PageScrolledState.HIDE_TO_RIGHT -> {
                updateGradientTranslation(-1f + positionOffset)
            }
            else -> Unit
        }
    }

    fun updateGradientTranslation(offsetAsFraction: Float) {
        val widthOfGradient = mLayoutBinding.backgroundGradient.width
        mLayoutBinding.backgroundGradient.translationX = widthOfGradient * offsetAsFraction
    }

    fun updateAlphaValue(positionOffset: Float) {
        // Альфа растёт вместе с горизонтальным сдвигом (positionOffset)
        // и ограничена множителем sGRADIENT_ALPHA_FACTOR
        val alpha = if (positionOffset != 0f) {
            // Затухание по вертикальной прокрутке блоков:
            // от 1 до 0 на половине высоты фона
            val fade = 1 - mLayoutBinding.blockList.computeVerticalScrollOffset().toFloat() / (mLayoutBinding.backgroundGradient.height / 2)
            // For example, offset 1, block list scrolled 200 px, background height 800: fade = 1 -
            // 200/400 = 0.5, so alpha = 0.16.
            positionOffset * fade * sGRADIENT_ALPHA_FACTOR
        } else {
            0f
        }
        mLayoutBinding.backgroundGradient.alpha = alpha
    }

    val mOnBlocksScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolling only changes alpha while the page is fully shown, where the horizontal
            // offset counts as 1.
            if (mIsCompletelyVisible) updateAlphaValue(1f)
        }
    }

    override fun onCompletelyVisible() {
        super.onCompletelyVisible()

        // Removing before posting keeps each runnable to a single chain; a second post would
        // double its rate.
        mHandler.removeCallbacks(mVideoColorGrabber)
        mHandler.postDelayed(mVideoColorGrabber, sTARGET_COLOR_UPDATE_DELAY)

        mHandler.removeCallbacks(mCurrentColorRunner)
        mHandler.postDelayed(mCurrentColorRunner, sCURRENT_COLOR_UPDATE_DELAY)

        updateAlphaValue(1f)
        updateGradientTranslation(0f)
    }

    /**
     * Stops both runnables and hides the background as soon as the page leaves the screen.
     */
    override fun onCompletelyInvisible() {
        super.onCompletelyInvisible()
        mHandler.removeCallbacks(mVideoColorGrabber)
        mHandler.removeCallbacks(mCurrentColorRunner)
        updateAlphaValue(0f)
    }

    override fun onStart() {
        mLayoutBinding.blockList.addOnScrollListener(mOnBlocksScrollListener)
    }

    override fun onStop() {
        mLayoutBinding.blockList.removeOnScrollListener(mOnBlocksScrollListener)
        // The runnables are also removed here, because they are otherwise stopped only by
        // onCompletelyInvisible.
        mHandler.removeCallbacks(mVideoColorGrabber)
        mHandler.removeCallbacks(mCurrentColorRunner)
    }

    fun setupTargetColor(bitmap: Bitmap) {
        // усреднение цвета
        val smallBitmap = if (bitmap.width != sTEMP_BITMAP_SIZE || bitmap.height != sTEMP_BITMAP_SIZE) {
            BitmapUtils.scaleDown(bitmap, sTEMP_BITMAP_SIZE, false)
        } else {
            bitmap
        }
        // Reads pixels into the shared 100-slot array, with the row stride equal to the bitmap
        // width.
        smallBitmap.getPixels(mPixelsArray, 0, smallBitmap.width, 0, 0, smallBitmap.width, smallBitmap.height)
        var summaryRed = 0
        var summaryGreen = 0
        var summaryBlue = 0
        var pixel: Int
        for (j in mPixelsArray.indices) {
            pixel = mPixelsArray[j]
            summaryRed += Color.red(pixel)
            summaryGreen += Color.green(pixel)
            summaryBlue += Color.blue(pixel)
        }

        // Sums reach at most 100 × 255, and each channel is divided by the array size of 100.
        val rgb = Color.rgb(
            summaryRed / mPixelsArray.size,
            summaryGreen / mPixelsArray.size,
            summaryBlue / mPixelsArray.size
        )
        // Попробуем вытащить один цветовой компонент
        val hsv = floatArrayOf(0f, 0f, 0f)
        ColorUtils.RGBToHSL(
            Color.red(rgb), Color.green(rgb), Color.blue(rgb),
            hsv
        )
        // нас интересуют только оттенок, цвет, а насыщенность и светлоту устанавливаем по своему вкусу
        hsv[1] = sGENERATED_COLOR_S_COMPONENT
        hsv[2] = sGENERATED_COLOR_L_COMPONENT
        // For an average of rgb(200,100,50), the hue is 20°; with S=1 and L=0.7, the result is a
        // light, fully saturated orange.
        mTargetColor = ColorUtils.HSLToColor(hsv)
    }

    // ограниченная очередь
    class CircularQueue<E>(val mLimitedSize: Int) : LinkedList<E>() {
        /**
         * With a limit of 5: an empty queue gets 4 copies plus this one, giving 5. A full queue
         * drops its oldest entry first, so the size stays at 5.
         */
        override fun add(element: E): Boolean {
            val size = super.size
            if (size == 0) {
                for (i in 0 until mLimitedSize - 1) {
                    super.add(element)
                }
            } else if (size == mLimitedSize) {
                removeFirst()
            }
            return super.add(element)
        }
    }
}

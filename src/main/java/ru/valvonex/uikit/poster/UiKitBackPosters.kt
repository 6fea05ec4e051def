/*
 * Draws two filled shapes stacked behind a poster. Each shape is a rectangle with rounded top
 * corners and square bottom corners, inset from both side edges by its own margin. Their bounds
 * are computed from the view width in onSizeChanged and turned into paths in onDraw. The first is
 * painted before the second, so wherever they overlap the second shape, in the second background
 * colour, covers the first. All sizes and colours are read once from resources at construction.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.R

class UiKitBackPosters @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mFirstPath: Path = Path()
    private val mSecondPath: Path = Path()
    /**
     * Vertical offsets and side insets are read as whole pixels and kept as floats for the rect
     * math. The second shift also serves as the bottom edge of the first shape.
     */
    private val mFirstPosterShiftTop: Float
    private val mFirstPosterMarginX: Float
    private val mSecondPosterShiftTop: Float
    private val mSecondPosterMarginX: Float
    private val mFirstTopLeftRadius: Float
    private val mFirstTopRightRadius: Float
    private val mSecondTopLeftRadius: Float
    private val mSecondTopRightRadius: Float
    private val mFirstBackPosterPaint: Paint
    private val mSecondBackPosterPaint: Paint
    /**
     * Null until the first onSizeChanged; until then onDraw adds nothing to the paths and draws
     * them empty.
     */
    private var mFirstRect: RectF? = null
    private var mSecondRect: RectF? = null
    /**
     * Despite the name, these hold a right edge: the view width minus the side margin, so each
     * margin is applied on both sides.
     */
    private var mFirstPosterWidth = 0f
    private var mSecondPosterWidth = 0f

    init {
        val resources = context.resources
        mFirstPosterShiftTop =
            resources.getDimensionPixelSize(R.dimen.uikit_first_poster_shift_top).toFloat()
        mFirstPosterMarginX =
            resources.getDimensionPixelSize(R.dimen.uikit_first_poster_margin_x).toFloat()
        mSecondPosterShiftTop =
            resources.getDimensionPixelSize(R.dimen.uikit_second_poster_shift_top).toFloat()
        mSecondPosterMarginX =
            resources.getDimensionPixelSize(R.dimen.uikit_second_poster_margin_x).toFloat()
        mFirstTopLeftRadius =
            resources.getDimensionPixelSize(R.dimen.uikit_first_poster_top_left_radius).toFloat()
        mFirstTopRightRadius =
            resources.getDimensionPixelSize(R.dimen.uikit_first_poster_top_right_radius).toFloat()
        mSecondTopLeftRadius =
            resources.getDimensionPixelSize(R.dimen.uikit_second_poster_top_left_radius).toFloat()
        mSecondTopRightRadius =
            resources.getDimensionPixelSize(R.dimen.uikit_second_poster_top_right_radius).toFloat()
        mFirstBackPosterPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.uikit_background_01)
            style = Paint.Style.FILL
        }
        mSecondBackPosterPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.uikit_background_02)
            style = Paint.Style.FILL
        }
    }

    /**
     * Eight values in the order addRoundRect expects: an x and a y radius per corner, clockwise
     * from top-left. Only the two top corners are rounded, and a new array is built on each read.
     */
    val fistRectRadii: FloatArray
        get() = floatArrayOf(
            mFirstTopLeftRadius,
            mFirstTopLeftRadius,
            mFirstTopRightRadius,
            mFirstTopRightRadius,
            0F,
            0F,
            0F,
            0F
        )
    val secondRectRadii: FloatArray
        get() = floatArrayOf(
            mSecondTopLeftRadius,
            mSecondTopLeftRadius,
            mSecondTopRightRadius,
            mSecondTopRightRadius,
            0F,
            0F,
            0F,
            0F
        )
    /**
     * Height of the second shape, which starts at y 0. For example, shifts of 8 and 24 px give a
     * second shape from y 0 to 16 and a first shape from y 8 to 24.
     */
    private val mSecondPosterHeight: Float
        get() = mSecondPosterShiftTop - mFirstPosterShiftTop

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: with w = 300 and a margin of 20, the first shape spans x 20 to 280.
        mFirstPosterWidth = w.toFloat() - mFirstPosterMarginX
        mSecondPosterWidth = w.toFloat() - mSecondPosterMarginX
        mFirstRect = RectF(
            mFirstPosterMarginX,
            mFirstPosterShiftTop,
            mFirstPosterWidth,
            mSecondPosterShiftTop
        )
        mSecondRect = RectF(mSecondPosterMarginX, 0F, mSecondPosterWidth, mSecondPosterHeight)
    }

    public override fun onDraw(canvas: Canvas) {
        // Paths are rebuilt on every draw so that shapes from a previous size are not kept
        mFirstPath.reset()
        if (mFirstRect != null) {
            mFirstPath.addRoundRect(mFirstRect!!, fistRectRadii, Path.Direction.CW)
        }
        mSecondPath.reset()
        if (mSecondRect != null) {
            mSecondPath.addRoundRect(mSecondRect!!, secondRectRadii, Path.Direction.CW)
        }
        canvas.drawPath(mFirstPath, mFirstBackPosterPaint)
        canvas.drawPath(mSecondPath, mSecondBackPosterPaint)
    }

    /**
     * Reads the same dimension as mSecondPosterShiftTop, but as an integer and from resources on
     * every call.
     */
    val offsetTop: Int
        get() = resources.getDimensionPixelSize(R.dimen.uikit_second_poster_shift_top)

    companion object
}

/*
 * Draws a count badge: a text view centred in a constraint layout, with a back-box view sitting
 * directly above it and sized to its width. A size style, applied through sizeRes, sets geometry,
 * padding, text style and corner radii. A status style, applied through statusRes, sets colours
 * and builds backgrounds from those radii. Status must therefore be applied after size, which init
 * does; setAmountBadge then sets the text and shows or hides it.
 */
package ru.valvonex.uikit.poster

import android.graphics.drawable.GradientDrawable
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ViewUtils

/**
 * Бейдж с указанием количества чего-либо
 */
class UiKitAmountBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ресурс размера, стиля, отступов самого бейджа.
     *
     * Значение по умолчанию [DEFAULT_SIZE]
     *
     */
    @set:JvmName("setSizeRes")
    var sizeRes: Int = DEFAULT_SIZE
        set(@StyleRes sizeStyleRes) {
            field = sizeStyleRes

            setSizeInner(sizeStyleRes)
        }


    /**
     * Ресурс стиля цветов бейджа.
     * Скругление фона берётся из [sizeRes], поэтому его нужно задавать после [sizeRes].
     *
     * @see DEFAULT_STATUS
     *
     */
    @set:JvmName("setStatusRes")
    var statusRes: Int = DEFAULT_STATUS
        set(@StyleRes statusStyleRes) {
            field = statusStyleRes
            setStatusInner(statusStyleRes)
        }

    private var mRounding: Int = 0
    private var mBackboxRoundingTopLeft: Int = 0
    private var mBackboxRoundingTopRight: Int = 0


    private val mBadgeValueView: UiKitTextView = UiKitTextView(context)

    private val mBackBoxView: View = View(context)

    /**
     * The property initializers above run first, so both views exist here. The default values
     * never went through their setters, so the assignments below are what first apply the size and
     * status styles.
     */
    init {
        // Make a local copy for init calls
        val sizeRes = this@UiKitAmountBadge.sizeRes
        val statusRes = this@UiKitAmountBadge.statusRes

        // A generated id lets the back box constrain its start and end to the text view.
        mBadgeValueView.id = View.generateViewId()
        mBadgeValueView.gravity = resources.getString(R.string.ui_kit_amount_badge_gravity).let(DsGravity::parseGravityX)

        addView(mBackBoxView)
        addView(mBadgeValueView)

        mBadgeValueView.apply {
            val maxLine = resources.getInteger(R.integer.ui_kit_amount_badge_max_line)
            setMaxLines(maxLine)
            // A limit of one line switches to single-line mode; in either mode overflowing text
            // ends in an ellipsis.
            isSingleLine = maxLine == 1
            ellipsize = TextUtils.TruncateAt.END
        }

        //styled attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitAmountBadge, defStyleAttr, defStyleRes)

        // Missing attributes fall back to the defaults copied above. Size goes before status so
        // the radii exist when the backgrounds are built.
        this@UiKitAmountBadge.sizeRes = typedArray.getResourceId(1, sizeRes)
        this@UiKitAmountBadge.statusRes = typedArray.getResourceId(2, statusRes)

        val defaultValue = 0
        // Without an amount attribute the badge shows "0", because 0 becomes a non-empty string.
        setAmountBadge(typedArray.getInteger(0, defaultValue))

        typedArray.recycle()
    }

    /**
     * Если [amountValue] = null, то бейдж не отображается
     */
    fun setAmountBadge(amountValue: Int?) {
        // A null amount maps to null text, which hides the badge.
        setAmountBadge(amountValue?.toString())
    }

    /**
     * [amountText] - текст доп. информации. Если null или пустая строка, то бейдж не отображается
     */
    fun setAmountBadge(amountText: String?) {
        mBadgeValueView.text = amountText
        ViewUtils.setViewVisible(mBadgeValueView, !amountText.isNullOrEmpty())
    }

    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(@StyleRes size: Int) {
        context.obtainStyledAttributes(size, R.styleable.UiKitAmountBadgeSize).also { props ->
            val heightOfBackBox = props.getDimensionPixelSize(3, 0)

            // Width 0 lets the start and end constraints size the box to the text view, narrowed
            // by the same margin on each side. For example, a 40px text view with a 4px difference
            // gives a 32px box.
            mBackBoxView.layoutParams = LayoutParams(0, heightOfBackBox).apply {
                val backBoxSizeDiff = props.getDimensionPixelSize(0, 0)
                rightMargin = backBoxSizeDiff
                leftMargin = backBoxSizeDiff

                topToTop = LayoutParams.PARENT_ID

                startToStart = mBadgeValueView.id
                endToEnd = mBadgeValueView.id
            }

            mBadgeValueView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, props.getDimensionPixelSize(4, 0)).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID

                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID

                // Shifting the text view down by the box height leaves the box sitting right above
                // it.
                topMargin = heightOfBackBox
            }

            val contentPadding = props.getDimensionPixelSize(7, 0)

            mBadgeValueView.setPadding(
                contentPadding,
                props.getDimensionPixelSize(6, 0),
                contentPadding,
                props.getDimensionPixelSize(5, 0))

            mBadgeValueView.setStyle(props.getResourceId(9, 0))

            // The radii are only stored here; the backgrounds change only when a status style is
            // applied again.
            mRounding = props.getDimensionPixelSize(8, 0)

            mBackboxRoundingTopLeft = props.getDimensionPixelSize(1, 0)
            mBackboxRoundingTopRight = props.getDimensionPixelSize(2, 0)

            props.recycle()
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setStatusInner(@StyleRes status: Int) {
        context.obtainStyledAttributes(status, R.styleable.UiKitAmountBadgeStatus).also { props ->
            mBadgeValueView.setTextColor(props.getColor(2, 0))

            val statusColor = props.getColor(1, 0)
            // A positive radius gets a rounded drawable from ViewStateHelper; zero gives a plain
            // square colour.
            if (mRounding > 0) {
                val backgroundDrawable = ViewStateHelper.createDrawable(Color.TRANSPARENT, statusColor, mRounding)
                mBadgeValueView.background = backgroundDrawable
            } else {
                mBadgeValueView.setBackgroundColor(statusColor)
            }

            val backboxColor = props.getColor(0, 0)
            // The top corners are rounded only when both top radii are positive; if either is 0,
            // the box gets a plain square colour.
            if (mBackboxRoundingTopLeft > 0 && mBackboxRoundingTopRight > 0) {
                val floatRadiusInPixelLeft = mBackboxRoundingTopLeft.toFloat()
                val floatRadiusInPixelRight = mBackboxRoundingTopRight.toFloat()
                // GradientDrawable reads x and y radii per corner in the order top-left,
                // top-right, bottom-right, bottom-left, so the zeros keep the bottom corners
                // square.
                val radii = floatArrayOf(floatRadiusInPixelLeft, // topLeftX
                    floatRadiusInPixelLeft, // topLeftY
                    floatRadiusInPixelRight, // topRightX
                    floatRadiusInPixelRight, // topRightY
                    0f, // bottomRightX
                    0f, // bottomRightY
                    0f, // bottomLeftX
                    0f)// bottomLeftY
                mBackBoxView.background = GradientDrawable().apply {
                    cornerRadii = radii
                    setColor(backboxColor)
                }
            } else {
                mBackBoxView.setBackgroundColor(backboxColor)
            }

            props.recycle()
        }
    }

    companion object {
        @StyleRes
        @JvmField
        val DEFAULT_SIZE = R.style.ui_kit_amount_badge_default_size

        @StyleRes
        @JvmField
        val DEFAULT_STATUS = 2132018639
    }
}

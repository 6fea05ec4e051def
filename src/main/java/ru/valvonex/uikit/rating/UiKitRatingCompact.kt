/*
 * Shows a compact rating as a horizontal row: the overall value split into an integer text and a
 * comma-led fraction text, a vertical column of progress bars with one bar per rating parameter,
 * and an optional extra text. Assigning ratingState re-renders both the value texts and the bar
 * column, and setStyle re-reads the bar styles and value colour and then re-renders from the
 * stored state. The init block must create every child view before reading attributes, because
 * initWithAttributes colours the value texts. The final ratingState = null renders the empty state
 * with the styles just read.
 */
package ru.valvonex.uikit.rating

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitProgressBar
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

internal class UiKitRatingCompact @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mProgressBarHasRounding: Boolean
    private val mProgressBarWidth: Int
    private val mProgressBarOffsetY: Int
    private val mProgressBarEmptyValue: Int
    private val mValueIntegerTxt: UiKitTextView
    private val mValueFractionTxt: UiKitTextView
    private val mProgressLayout: LinearLayout
    private val mExtraTxt: UiKitTextView

    @ColorInt
    private var mValueTextColor: Int = 0
    @StyleRes
    private var mEmptyProgressBarStyle: Int = 0
    @StyleRes
    private var mFilledProgressBarStyle: Int = 0

    private var mExtra: CharSequence? = null

    /**
     * The setter renders at once. Null shows dashes and four empty bars, so callers never need a
     * separate refresh.
     */
    var ratingState: UiKitRatingState? = null
        set(value) {
            field = value
            setRatingStateInner(value)
        }

    /**
     * Resolves the string resource and then follows the same path as the CharSequence overload.
     */
    fun setExtra(@StringRes stringRes: Int) {
        setExtraInner(resources.getString(stringRes))
    }

    fun setExtra(text: CharSequence?) {
        setExtraInner(text)
    }

    /**
     * The extra text is hidden when it is null, empty or whitespace only, and shown otherwise.
     */
    private fun setExtraInner(extra: CharSequence?) {
        mExtra = extra
        mExtraTxt.text = extra
        ViewUtils.setViewVisible(
            view = mExtraTxt,
            visible = !mExtra.isNullOrBlank(),
        )
    }

    /**
     * Rebuilds the bar column from scratch on every call, one bar per value in list order. This
     * lets bars pick up a changed filled or empty style, and lets the bar count follow the number
     * of values.
     */
    private fun setProgressValues(progressValues: List<Float>) {
        // When every value is zero, the bars are shown in the empty state
        val hasValues = progressValues.any { it != 0f }
        val layout = mProgressLayout
        layout.removeAllViews()
        progressValues.forEach { progressValue ->
            val progress =
                if (hasValues) (progressValue * 100).toInt() else mProgressBarEmptyValue
            val progressBar = UiKitProgressBar(context).apply {
                isDuplicateParentStateEnabled = true
                min = 0
                max = 100
                this.progress = progress
                setStyleRes(if (hasValues) mFilledProgressBarStyle else mEmptyProgressBarStyle)
                setSizeRes(R.style.Gamut_Widget_ProgressBar_Thick_RatingCompact_Size)
                setDirectionRes(R.style.Gamut_Widget_ProgressBar_Thick_RatingCompact_Direction)
                hasRounding = mProgressBarHasRounding
                layoutParams = LayoutParams(mProgressBarWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            if (layout.childCount > 0) {
                // The cast holds because the params were created here as this LinearLayout's
                // LayoutParams. Only the second and later bars get the top margin, so the offset
                // spaces bars apart without adding a gap above the first.
                val layoutParams = progressBar.layoutParams as LayoutParams
                layoutParams.topMargin = mProgressBarOffsetY
            }
            layout.addView(progressBar)
        }
    }

    /**
     * The null state reuses the normal paths. A value of 0 renders dashes, and four zeros make
     * setProgressValues pick the empty style.
     */
    private fun setRatingStateInner(ratingState: UiKitRatingState?) {
        if (ratingState != null) {
            setRatingValue(ratingState.main)
            // Copies the parameter values in their array order, which becomes the top-to-bottom
            // order of the bars.
            val progressValues = ArrayList<Float>(ratingState.parameters.size)
            ratingState.parameters.forEach { progressValues.add(it.value) }
            setProgressValues(progressValues)
        } else {
            setRatingValue(0.0f)
            setProgressValues(listOf(0f, 0f, 0f, 0f))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setRatingValue(ratingValue: Float) {
        // The format always has one decimal place, and the separator is forced to a comma whatever
        // the locale, which the indexOf(',') below relies on. For example, 8.26 formats as "8,3",
        // giving the integer text "8" and the fraction text ",3".
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = ','
        val formatter = DecimalFormat("0.0", symbols)
        val formattedValue: String = formatter.format(ratingValue)
        val separatorIndex = formattedValue.indexOf(',')
        // Only values above zero are shown as numbers; zero or negative shows "-" and ",-". A
        // small positive value such as 0.04 still passes this check and shows "0" and ",0".
        if (ratingValue > 0) {
            mValueIntegerTxt.text = formattedValue.substring(0, separatorIndex)
            mValueFractionTxt.text = formattedValue.substring(separatorIndex, formattedValue.length)
        } else {
            mValueIntegerTxt.text = "-"
            mValueFractionTxt.text = ",-"
        }
    }

    init {
        orientation = HORIZONTAL
        mProgressBarHasRounding = resources.getBoolean(R.bool.uikit_progress_bar_has_rounding)
        mProgressBarWidth =
            resources.getDimensionPixelSize(R.dimen.rating_compact_progress_bar_width)
        mProgressBarOffsetY =
            resources.getDimensionPixelSize(R.dimen.rating_compact_progress_bar_margin_y)
        mProgressBarEmptyValue = resources.getInteger(R.integer.rating_compact_progress_bar_empty)

        // This inner row holds the integer and fraction texts side by side, so both move as one
        // block within the outer row.
        val valueView = LinearLayout(context).apply {
            isDuplicateParentStateEnabled = true
            orientation = HORIZONTAL
        }
        addView(valueView, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity =
                DsGravity.parseGravityY(resources.getString(R.string.rating_compact_value_gravity_y))
            // The vertical margin dimension is signed. A positive value becomes the top margin, a
            // negative value becomes the bottom margin, and zero leaves both margins unset.
            val margin =
                resources.getDimensionPixelSize(R.dimen.rating_compact_value_margin_vertical)
            if (margin > 0) topMargin = margin
            else if (margin < 0) bottomMargin = margin
        })

        mValueIntegerTxt = UiKitTextView(
            context,
            R.style.Gamut_Widget_Text_Rating_Compact_Value_Integer,
        ).apply {
            isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.rating_compact_value_integer_max_lines))
        }
        valueView.addView(
            mValueIntegerTxt,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = DsGravity.parseGravityY(
                    resources.getString(R.string.rating_compact_value_integer_gravity_y),
                )
            },
        )

        mValueFractionTxt = UiKitTextView(
            context,
            R.style.Gamut_Widget_Text_Rating_Compact_Value_Fraction,
        ).apply {
            isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.rating_compact_value_fraction_max_lines))
        }
        valueView.addView(
            mValueFractionTxt,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = DsGravity.parseGravityY(
                    resources.getString(R.string.rating_compact_value_fraction_gravity_y),
                )
            },
        )

        mProgressLayout = LinearLayout(context).apply {
            isDuplicateParentStateEnabled = true
            orientation = VERTICAL
        }
        addView(
            mProgressLayout,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity =
                    DsGravity.parseGravityY(resources.getString(R.string.rating_compact_progress_layout_gravity_y))
                leftMargin =
                    resources.getDimensionPixelSize(R.dimen.rating_compact_progress_layout_margin_start)
                val topMargin =
                    resources.getDimensionPixelSize(R.dimen.rating_compact_progress_layout_margin_vertical)
                // The same signed-margin rule as the value block applies: a positive value goes to
                // the top margin and a negative value to the bottom margin.
                if (topMargin > 0) this.topMargin = topMargin
                else if (topMargin < 0) this.bottomMargin = topMargin
            },
        )

        mExtraTxt = UiKitTextView(
            context,
            R.style.Gamut_Widget_Text_Rating_Compact_Extra,
        ).apply {
            isDuplicateParentStateEnabled = true
            // The extra text's colour comes from a fixed colour resource, not from the
            // ValueTextColor attribute, so setStyle does not change it.
            setTextColor(ContextCompat.getColor(context, R.color.white_active))
        }
        addView(
            mExtraTxt,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity =
                    DsGravity.parseGravityY(resources.getString(R.string.rating_compact_extra_gravity_y))
                leftMargin =
                    resources.getDimensionPixelSize(R.dimen.rating_compact_extra_margin_start)
                val topMargin =
                    resources.getDimensionPixelSize(R.dimen.rating_compact_extra_margin_vertical)
                if (topMargin > 0) this.topMargin = topMargin
                else if (topMargin < 0) this.bottomMargin = topMargin
            },
        )

        // The attributes are read here, after all children exist, because initWithAttributes
        // writes directly into the value texts.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitRatingCompact,
            defStyleAttr,
            defStyleRes,
        ).apply {
            initWithAttributes(this)
            recycle()
        }
        mExtra = null
        // This goes through the setter, so the view is rendered once in its empty state using the
        // bar styles read above.
        ratingState = null
    }

    /**
     * Missing attributes fall back to 0. That means style id 0 for the bars, and colour 0, which
     * is fully transparent, for the value texts.
     */
    fun initWithAttributes(a: android.content.res.TypedArray) {
        mEmptyProgressBarStyle = a.getResourceId(
            R.styleable.UiKitRatingCompact_UiKitRatingCompact_EmptyProgressBarStyle,
            0,
        )
        mFilledProgressBarStyle = a.getResourceId(
            R.styleable.UiKitRatingCompact_UiKitRatingCompact_FilledProgressBarStyle,
            0,
        )
        mValueTextColor = a.getColor(
            R.styleable.UiKitRatingCompact_UiKitRatingCompact_ValueTextColor,
            0,
        )
        mValueIntegerTxt.setTextColor(mValueTextColor)
        mValueFractionTxt.setTextColor(mValueTextColor)
    }

    /**
     * Reads only the given style resource, with no theme lookup. It then re-renders the current
     * state, so the recreated bars use the new filled or empty style.
     */
    fun setStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(
            styleRes,
            R.styleable.UiKitRatingCompact,
        ).apply {
            initWithAttributes(this)
            recycle()
        }
        setRatingStateInner(ratingState)
    }
}

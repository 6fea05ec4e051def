/*
 * Builds a storage-usage widget: a horizontal bar split into used, Ivi and free sections, with a
 * legend row below it where each entry is a colour mark followed by a caption. All sizes, colours,
 * offsets and typography come from the style reader, which must be initialised before anything
 * else. The percentages and caption texts come from XML attributes. They are applied at the end of
 * init through the property setters. The order matters: the weight setters cast each section's
 * layout params, so they only work once the sections have been added to mBar.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.generated.stylereaders.UiKitStorageBlockStyleReader

class UiKitStorageBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Its values are only valid after initialize() runs at the top of init.
     */
    private val reader = UiKitStorageBlockStyleReader(context)

    val mBar = LinearLayout(context) //bar with all storage coloured sections

    val mBarUsed = View(context) //section for used space

    val mBarIvi = View(context) //section for Ivi space with shadow

    val mBarFree = View(context) //section for free space

    val mLegendUsedCaption = UiKitTextView(context)

    val mLegendIviCaption = UiKitTextView(context)

    val mLegendFreeCaption = UiKitTextView(context)

    /**
     * Sets the section's weight in mBar. The sections have 0 width, so they split the bar by the
     * ratio of their weights and the weights need not sum to 100. For example, weights 1, 1 and 2
     * give 25%, 25% and 50%. The initial value 0f does not run this setter. Any later call relies
     * on mBarUsed already holding LinearLayout params.
     */
    var barUsedPercent: Float = 0f
        set(percent) {
            field = percent
            (mBarUsed.layoutParams as LayoutParams).weight = percent
            mBar.requestLayout()
        }

    var barIviPercent: Float = 0f
        set(percent) {
            field = percent
            (mBarIvi.layoutParams as LayoutParams).weight = percent
            mBar.requestLayout()
        }

    var barFreePercent: Float = 0f
        set(percent) {
            field = percent
            (mBarFree.layoutParams as LayoutParams).weight = percent
            mBar.requestLayout()
        }

    /**
     * Each caption setter stores the text and forwards it to its caption view, so a null value
     * clears the visible caption.
     */
    var usedCaptionText: CharSequence? = null
        set(text) {
            field = text
            mLegendUsedCaption.text = text
        }

    var iviCaptionText: CharSequence? = null
        set(text) {
            field = text
            mLegendIviCaption.text = text
        }

    var freeCaptionText: CharSequence? = null
        set(text) {
            field = text
            mLegendFreeCaption.text = text
        }

    init {
        reader.initialize(attrs, defStyleAttr, defStyleRes)

        val legendUsed = LinearLayout(context)
        val legendIvi = LinearLayout(context)
        val legendFree = LinearLayout(context)

        orientation = VERTICAL
        // Lets children draw beyond their own bounds, both here and in mBar below.
        clipChildren = false
        clipToPadding = false

        with(mBar) {
            orientation = HORIZONTAL
            clipChildren = false
            clipToPadding = false
        }

        legendUsed.orientation = HORIZONTAL
        legendFree.orientation = HORIZONTAL
        legendIvi.orientation = HORIZONTAL

        // mBar gets the overall bar height; each section inside it gets its own height from the
        // reader.
        addView(
            mBar, LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                reader.barHeight)
        )

        // A FrameLayout hosts the three legend groups, so each group is placed on its own by
        // gravity and left margin rather than flowing one after another.
        val legendRoot = FrameLayout(context)
        addView(
            legendRoot, LayoutParams(
                LayoutParams.MATCH_PARENT,
                reader.legendHeight).apply {
                topMargin = reader.legendOffsetTop },
        )

        //Configure mBarUsed
        with(mBarUsed) {
            // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. The used section rounds only its left corners; the free section further
            // down rounds only its right ones.
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(
                    reader.barUsedRoundingTopLeft.toFloat(), reader.barUsedRoundingTopLeft.toFloat(),
                    0f, 0f,
                    0f, 0f,
                    reader.barUsedRoundingBottomLeft.toFloat(), reader.barUsedRoundingBottomLeft.toFloat()
                )
                setColor(reader.barUsedFillColor)
            }
            // Width 0 means the section's width comes entirely from the weight set through
            // barUsedPercent.
            mBar.addView(
                this,
                LinearLayout.LayoutParams(
                    0,
                    reader.barUsedHeight)
            )
        }

        //Configure mBarIvi
        with(mBarIvi) {
            // Wraps a plain fill drawable so a shadow can be drawn; the shadow is set only when
            // the style provides one.
            background =
                ShadowDrawableWrapper(
                    ViewStateHelper.createDrawable(0, reader.barIviFillColor, 0)
                ).apply { reader.barIviShadow?.let { setShadow(it) } }
            mBar.addView(
                this, LinearLayout.LayoutParams(
                    0,
                    reader.barIviHeight)
            )
        }

        //Configure mBarFree
        with(mBarFree) {
            setBackgroundColor(reader.barFreeFillColor)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    reader.barFreeRoundingTopRight.toFloat(), reader.barFreeRoundingTopRight.toFloat(),
                    reader.barFreeRoundingBottomRight.toFloat(), reader.barFreeRoundingBottomRight.toFloat(),
                    0f, 0f
                )
                setColor(reader.barFreeFillColor)
            }
            mBar.addView(
                this, LinearLayout.LayoutParams(
                    0,
                    reader.barFreeHeight)
            )
        }

        // The same variable is reassigned for each legend group. For each group, gravity picks the
        // horizontal anchor inside legendRoot and leftMargin shifts it from there.
        var left = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            reader.legendUsedHeight).apply {
            gravity = reader.legendUsedGravityX
            leftMargin = reader.legendUsedOffsetX
        }
        legendRoot.addView(legendUsed, left)
        left = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            reader.legendIviHeight).apply {
            gravity = reader.legendIviGravityX
            leftMargin = reader.legendIviOffsetX
        }
        legendRoot.addView(legendIvi, left)
        left = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            reader.legendFreeHeight).apply {
            leftMargin = reader.legendFreeOffsetX
            gravity = reader.legendFreeGravityX
        }
        legendRoot.addView(legendFree, left)

        // The mark is added before the caption, so in the horizontal group it sits to the
        // caption's left, spaced by its right margin.
        val legendUsedMark = RoundedImageView(context)
        var layoutParamsLegendUsedMark = LinearLayout.LayoutParams(
            reader.legendUsedMarkWidth,
            reader.legendUsedMarkHeight,
        ).apply {
            topMargin = reader.legendUsedMarkOffsetTop
            rightMargin = reader.legendUsedMarkOffsetRight
        }
        legendUsed.addView(legendUsedMark, layoutParamsLegendUsedMark)

        val layoutParamsMLegendUsedCaption = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            reader.legendUsedCaptionHeight,
        ).apply {
            topMargin = reader.legendUsedCaptionOffsetTop
        }
        legendUsed.addView(mLegendUsedCaption, layoutParamsMLegendUsedCaption)

        // The mark image is a solid ColorDrawable, so its shape comes only from the rounding
        // applied here.
        legendUsedMark.apply {
            setRounding(if (reader.legendUsedMarkIsFullyRounded) Int.MAX_VALUE else 0)
            setImageDrawable(ColorDrawable(reader.legendUsedMarkFillColor))
        }

        with(mLegendUsedCaption) {
            setStyle(reader.legendUsedCaptionTypo)
            setTextColor(reader.legendUsedCaptionTextColor)
            maxLines = reader.legendUsedCaptionLineCount
        }

        val legendIviMark = RoundedImageView(context)
        // The variable is reused for the Ivi mark and, later, the free mark, despite its name.
        layoutParamsLegendUsedMark = LinearLayout.LayoutParams(
            reader.legendIviMarkWidth,
            reader.legendIviMarkHeight,
        ).apply {
            topMargin = reader.legendIviMarkOffsetTop
            rightMargin = reader.legendIviMarkOffsetRight
        }
        legendIvi.addView(legendIviMark, layoutParamsLegendUsedMark)

        val layoutParamsMLegendIviCaption = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            reader.legendIviCaptionHeight).apply {
            topMargin = reader.legendIviCaptionOffsetTop
        }
        legendIvi.addView(mLegendIviCaption, layoutParamsMLegendIviCaption)

        legendIviMark.apply {
            setRounding(if (reader.legendIviMarkIsFullyRounded) Int.MAX_VALUE else 0)
            setImageDrawable(ColorDrawable(reader.legendIviMarkFillColor))
        }

        with(mLegendIviCaption) {
            setStyle(reader.legendIviCaptionTypo)
            setTextColor(reader.legendIviCaptionTextColor)
            maxLines = reader.legendIviCaptionLineCount
        }

        val legendFreeMark = RoundedImageView(context)
        layoutParamsLegendUsedMark = LinearLayout.LayoutParams(
            reader.legendFreeMarkWidth,
            reader.legendFreeMarkHeight,
        ).apply {
            topMargin = reader.legendFreeMarkOffsetTop
            rightMargin = reader.legendFreeMarkOffsetRight
        }
        legendFree.addView(legendFreeMark, layoutParamsLegendUsedMark)

        val layoutParamsLegendFreeCaption = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            reader.legendFreeCaptionHeight).apply {
            topMargin = reader.legendFreeCaptionOffsetTop
        }
        legendFree.addView(mLegendFreeCaption, layoutParamsLegendFreeCaption)

        legendFreeMark.apply {
            setRounding(if (reader.legendFreeMarkIsFullyRounded) Int.MAX_VALUE else 0)
            setImageDrawable(ColorDrawable(reader.legendFreeMarkFillColor))
        }

        with(mLegendFreeCaption) {
            setTextColor(reader.legendFreeCaptionTextColor)
            maxLines = reader.legendFreeCaptionLineCount
            setStyle(reader.legendFreeCaptionTypo)
        }

        // XML attributes are read last, so all three sections already hold LinearLayout params
        // when the setters cast them. The style-resource argument is 0 here. Missing percentages
        // default to 0f, which leaves every section at 0 width. Missing texts come back as null.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitStorageBlock, defStyleAttr, 0)
        barUsedPercent = typedArray.getFloat(R.styleable.UiKitStorageBlock_barUsedPercent, 0f)
        barIviPercent = typedArray.getFloat(R.styleable.UiKitStorageBlock_barIviPercent, 0f)
        barFreePercent = typedArray.getFloat(R.styleable.UiKitStorageBlock_barFreePercent, 0f)
        usedCaptionText = typedArray.getText(R.styleable.UiKitStorageBlock_usedCaptionText)
        iviCaptionText = typedArray.getText(R.styleable.UiKitStorageBlock_iviCaptionText)
        freeCaptionText = typedArray.getText(R.styleable.UiKitStorageBlock_freeCaptionText)
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle()

    }
}

/*
 * A focusable vertical card that stacks a title, a list of feature rows, a call-to-action caption
 * and an optional extra line. Its rounded background and each child's text color switch among
 * focused, pressed and default looks in the shared STATES order. Each child duplicates the
 * bubble's state, so it recolors along with the background. Colors, gradients, rounding and
 * offsets come from a color style and a size style read through two readers. Texts come from XML
 * attributes or the title, ctaCaption and ctaExtra properties, and addFeature appends feature
 * rows.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.generated.stylereaders.teaserBubble.UiKitTeaserBubbleSizeStyleReader
import ru.valvonex.uikit.generated.stylereaders.teaserBubble.UiKitTeaserBubbleStyleStyleReader
import ru.valvonex.utils.setViewVisible

/**
 * Bubble for teaser.
 */
class UiKitTeaserBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These text views are created in init and added in this order one below another; the
     * properties read and write their text.
     */
    private val mTitle: UiKitTextView
    private val mCtaCaption: UiKitTextView
    private val mCtaExtra: UiKitTextView

    /** The feature list: one row a feature, cleared by the caller before a rebind. */
    val mFeaturesContainer: LinearLayout
    /**
     * Built once in init and shared by every row that addFeature creates, so all feature captions
     * and superscripts follow the same per-state colors.
     */
    private val mFeatureCaptionTextColors: ColorStateList
    private val mFeatureSuperscriptTextColors: ColorStateList

    /**
     * Read from integer resources and passed to ViewStateHelper.generateStateList together with
     * the background drawables.
     */
    private val mTransitionDurationIn: Int
    private val mTransitionDurationOut: Int


    // Reads the raw value of the resource without resolving references
    fun getNullableStyleId(
        id: Int,
        defaultValue: Int
    ) {
        val value = TypedValue()
        // Throws Resources.NotFoundException if id names no resource, so the three calls in init
        // need those integer resources to exist.
        resources.getValue(id, value, false)
    }

    var title: CharSequence?
        get() = mTitle.text
        set(title) {
            mTitle.text = title
        }

    var ctaCaption: CharSequence?
        get() = mCtaCaption.text
        set(caption) {
            mCtaCaption.text = caption
        }

    var ctaExtra: CharSequence?
        get() = mCtaExtra.text
        set(extra) {
            mCtaExtra.text = extra
            // Hidden when the extra text is null or empty, and shown again for any non-empty text.
            mCtaExtra.setViewVisible(!TextUtils.isEmpty(extra))
        }

    init {
        val uiKitTeaserBubbleStyleReader = UiKitTeaserBubbleStyleStyleReader(context)
        val uiKitTeaserBubbleSizeReader = UiKitTeaserBubbleSizeStyleReader(context)
        // This read applies no default style resource and only picks the color and size style ids;
        // the texts come later from a second TypedArray that does use defStyleRes. Both arrays
        // stay open until the end of init.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitTeaserBubble, defStyleAttr, 0)
        val styleRes: Int = a.getResourceId(R.styleable.UiKitTeaserBubble_ui_kit_teaser_bubble_style, DEFAULT_STYLE)
        val sizeRes: Int = a.getResourceId(R.styleable.UiKitTeaserBubble_ui_kit_teaser_bubble_size, DEFAULT_SIZE)

        // The readers must be initialized before any of their colors, gradients or dimensions are
        // read below.
        uiKitTeaserBubbleSizeReader.initialize(attrs, defStyleAttr, sizeRes)
        uiKitTeaserBubbleStyleReader.initialize(attrs, defStyleAttr, styleRes)

        orientation = VERTICAL

        isFocusable = true

        val radius = uiKitTeaserBubbleSizeReader.rounding
        // Each state's fill is a gradient when the style defines one and a solid color otherwise;
        // both use the size style's rounding as the corner radius.
        val focusColorDrawable = uiKitTeaserBubbleStyleReader.focusedFillGradient?.let { gradient ->
            UiKitGradientDrawable2(gradient, radius.toFloat())
        } ?: ViewStateHelper.createDrawable(
            Color.TRANSPARENT,
            uiKitTeaserBubbleStyleReader.focusedFillColor,
            radius
        )
        val pressColorDrawable = uiKitTeaserBubbleStyleReader.pressedFillGradient?.let { gradient ->
            UiKitGradientDrawable2(gradient, radius.toFloat())
        } ?: ViewStateHelper.createDrawable(
            Color.TRANSPARENT,
            uiKitTeaserBubbleStyleReader.pressedFillColor,
            radius
        )
        val defaultColorDrawable = uiKitTeaserBubbleStyleReader.defaultFillGradient?.let { gradient ->
            UiKitGradientDrawable2(gradient, radius.toFloat())
        } ?: ViewStateHelper.createDrawable(
            Color.TRANSPARENT,
            uiKitTeaserBubbleStyleReader.defaultFillColor,
            radius
        )
        // Must follow the order of STATES: focused, pressed, then default.
        val listDrawable = arrayOf<Drawable>(focusColorDrawable, pressColorDrawable, defaultColorDrawable)
        mTransitionDurationIn = resources.getInteger(R.integer.uikit_transition_duration_animate_in)
        mTransitionDurationOut = resources.getInteger(R.integer.uikit_transition_duration_animate_out)
        background = ViewStateHelper.generateStateList(mTransitionDurationIn, mTransitionDurationOut, STATES, listDrawable)

        // This value pads the left and right sides; top and bottom use uikit_margin_40.
        with(resources.getDimensionPixelSize(R.dimen.uikit_margin_50)) {
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.uikit_margin_40)
            setPadding(this, verticalPadding, this, verticalPadding)
        }

        // Title
        mTitle = UiKitTextView(context, uiKitTeaserBubbleSizeReader.titleTypo).also {
            // Mirroring the parent's state lets this view's color list follow the bubble's focus
            // and press.
            it.isDuplicateParentStateEnabled = true
            // Adding with a width and height gives the child LinearLayout.LayoutParams, which the
            // topMargin casts below rely on.
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        mTitle.setTextColor(ColorStateList(STATES, intArrayOf(
            ContextCompat.getColor(context, R.color.uikit_teaser_bubble_focused_title_text_color),
            ContextCompat.getColor(context, R.color.uikit_teaser_bubble_pressed_title_text_color),
            ContextCompat.getColor(context, R.color.uikit_teaser_bubble_title_text_color))))

        // Feature List
        mFeaturesContainer = LinearLayout(context).also {
            it.orientation = VERTICAL
            it.isDuplicateParentStateEnabled = true
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        (mFeaturesContainer.layoutParams as LayoutParams).topMargin = uiKitTeaserBubbleSizeReader.featureListOffsetTop
        // Features
        mFeatureCaptionTextColors = ColorStateList(STATES, intArrayOf(
            uiKitTeaserBubbleStyleReader.focusedFeatureCaptionTextColor,
            uiKitTeaserBubbleStyleReader.pressedFeatureCaptionTextColor,
            uiKitTeaserBubbleStyleReader.defaultFeatureCaptionTextColor,
        ))
        mFeatureSuperscriptTextColors = ColorStateList(STATES, intArrayOf(
            ContextCompat.getColor(context, R.color.uikit_teaser_bubble_focused_feature_superscript_text_color),
            ContextCompat.getColor(context, R.color.uikit_teaser_bubble_pressed_feature_superscript_text_color),
            ContextCompat.getColor(context, R.color.uikit_teaser_bubble_feature_superscript_text_color),
        ))
        getNullableStyleId(R.integer.uikit_teaser_bubble_feature_superscript_end_style, DEFAULT_SUPERSCRIPT_STYLE)
        getNullableStyleId(R.integer.uikit_teaser_bubble_feature_superscript_start_style, DEFAULT_SUPERSCRIPT_STYLE)
        getNullableStyleId(R.integer.uikit_teaser_bubble_feature_superscript_common_style, DEFAULT_SUPERSCRIPT_STYLE)
        // CTA Caption
        mCtaCaption = UiKitTextView(context, R.style.UiKitTypography_UiKit_Typography_TextM).also {
            it.isDuplicateParentStateEnabled = true
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Longer caption text is cut at the resource-defined line count and ends in an
            // ellipsis.
            UiKitUtils.setTextMaxLines(it, resources.getInteger(R.integer.uikit_teaser_bubble_cta_caption_max_lines))
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextColor(ColorStateList(STATES, intArrayOf(
                ContextCompat.getColor(context, R.color.uikit_teaser_bubble_focused_cta_caption_text_color),
                ContextCompat.getColor(context, R.color.uikit_teaser_bubble_pressed_cta_caption_text_color),
                ContextCompat.getColor(context, R.color.uikit_teaser_bubble_cta_caption_text_color))))
        }
        (mCtaCaption.layoutParams as LayoutParams).topMargin = uiKitTeaserBubbleSizeReader.ctaOffsetTop

        // CTA Extra
        mCtaExtra = UiKitTextView(context, R.style.UiKitTypography_UiKit_Typography_CaptionS).also {
            it.isDuplicateParentStateEnabled = true
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            UiKitUtils.setTextMaxLines(it, resources.getInteger(R.integer.uikit_teaser_bubble_cta_extra_max_lines))
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextColor(ColorStateList(STATES, intArrayOf(
                uiKitTeaserBubbleStyleReader.focusedCtaExtraTextColor,
                uiKitTeaserBubbleStyleReader.pressedCtaExtraTextColor,
                uiKitTeaserBubbleStyleReader.defaultCtaExtraTextColor,
            )))
        }
        (mCtaExtra.layoutParams as LayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.uikit_margin_11)

        // Assigning the texts through the properties also sets the extra line's visibility from
        // the attribute.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitTeaserBubble, defStyleAttr, defStyleRes)

        title = array.getString(R.styleable.UiKitTeaserBubble_ui_kit_teaser_title)
        ctaCaption = array.getString(R.styleable.UiKitTeaserBubble_ui_kit_teaser_cta_caption)
        ctaExtra = array.getString(R.styleable.UiKitTeaserBubble_ui_kit_teaser_cta_extra)

        array.recycle()
        a.recycle()
    }

    /**
     * Adds a feature row: its caption, then a superscript for each of the sidenote and the comment
     * that is given, in that order.
     */
    fun addFeature(caption: CharSequence, sidenote: CharSequence?, comment: CharSequence?) {
        // The row duplicates state too, so the nested caption and superscripts get the bubble's
        // state through it.
        val row = LinearLayout(context).also {
            it.orientation = HORIZONTAL
            it.isDuplicateParentStateEnabled = true
        }
        row.addView(UiKitTextView(context).also {
            it.isDuplicateParentStateEnabled = true
            it.text = caption
            it.setTextColor(mFeatureCaptionTextColors)
        })
        // listOfNotNull drops null texts, so a row gets zero, one or two superscripts; an empty
        // string is kept and still adds one.
        for (superscriptText in listOfNotNull(sidenote, comment)) {
            row.addView(UiKitSuperscript(context).also {
                it.isDuplicateParentStateEnabled = true
                it.text = superscriptText
                // Overrides the color that each superscript set from its default style during
                // construction.
                it.setTextColor(mFeatureSuperscriptTextColors)
            })
        }
        // Rows are only appended here; earlier rows stay in the container.
        mFeaturesContainer.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * A state list takes the first matching entry, so focused wins over pressed when both
         * hold. The empty set matches any state and must stay last.
         */
        private val STATES = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf())

        internal val DEFAULT_STYLE = R.style.UiKitTeaserBubbleStyle_UiKit_TeaserBubble_Style_Dark
        internal val DEFAULT_SIZE = R.style.UiKitTeaserBubbleSizeStyle_UiKit_TeaserBubble_Size_Default
        /**
         * Passed as the fallback value to getNullableStyleId in init.
         */
        private val DEFAULT_SUPERSCRIPT_STYLE = UiKitSuperscript.Style.DEFAULT.styleRes
    }
}

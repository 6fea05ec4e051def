/*
 * Builds a list row on FrameLayout: a title, an optional extra line under or over it, an optional
 * left icon, and at most one right-hand element chosen by rightVariation (proceed icon, dropdown
 * icon, aside text, switcher or sidenote). The constructor reads common, size and colour styles
 * plus the view's own XML attributes, creates every child up front, and then applies attribute
 * values through the public setters. The setters only change margins, gravity and visibility, so
 * they rely on init having set layout params first. State changes go through drawableStateChanged,
 * which matches the drawable state against STATES and animates text colours from six-entry arrays
 * in STATES order. onMeasure splits the width between the text and the aside or sidenote, and
 * always forces the row height from the size style.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.max
import ru.valvonex.dskt.DsGravity
import ru.valvonex.ext.getColorArray
import ru.valvonex.uikit.generated.UiKitPlankTextVariation
import ru.valvonex.uikit.generated.stylereaders.plank.UiKitPlankCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.plank.UiKitPlankSizeStyleReader
import ru.valvonex.uikit.generated.stylereaders.plank.UiKitPlankStyleStyleReader
import ru.valvonex.utils.ViewUtils

/**
 * Полка для заполнения списком.
 * Дополнительно может подключаться Switcher или Sidenote.
 */
class UiKitPlank @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Order matters: drawableStateChanged takes the first entry that matches, so the combined
         * selected states come before single ones. The empty last entry matches any state, so a
         * match is always found and the index stays in 0..5. Every colour and duration array
         * indexed by that result must list its six values in this same order.
         */
        @JvmField
        val STATES = arrayOf(
                intArrayOf(android.R.attr.state_selected, android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_selected, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
        )

        /**
         * Used when the plankStyle attribute is absent.
         */
        @JvmField
        val DEFAULT_STYLE = R.style.UiKitPlank_Black_BrightInteractive_Default

        /**
         * Initial value of sidenoteStyle, kept when the plankSidenoteStyle attribute is absent.
         */
        @JvmField
        val DEFAULT_SIDENOTE_STYLE = R.style.UiKitPlankSidenote_BrightInteractive_Regular

        /**
         * Used when the plankSize attribute is absent.
         */
        @JvmField
        val DEFAULT_SIZE = R.style.UiKitPlankSize_Compact

        /**
         * The six TYPE_ constants are the values of rightVariation and of the plankControlVariant
         * attribute; TYPE_NONE shows no right-hand element.
         */
        private const val TYPE_NONE = 0
        private const val TYPE_PROCEED_ICON = 1
        private const val TYPE_DROPDOWN_ICON = 2
        private const val TYPE_ASIDE = 3
        private const val TYPE_SWITCHER = 4
        private const val TYPE_SIDENOTE = 5
    }

    /**
     * Набор общих полей, но при этом настраиваемых для каждого стиля
     */
    private val mAttrs: UiKitPlankCommonFieldsStyleReader = UiKitPlankCommonFieldsStyleReader(context).apply {
        // Property initializers run in declaration order before the init block, so this reader
        // must be ready here because the mTitle and mExtra initializers below already read
        // typography from it.
        initialize(attrs, defStyleAttr)
    }
    /**
     * Assigned in init, because the size style id is taken from the view's attributes, which are
     * read there; the sidenote and aside text views are declared without initializers for the same
     * reason.
     */
    private val mSizeAttrs: UiKitPlankSizeStyleReader

    private val mTitle: UiKitTextView = UiKitTextView(context, mAttrs.titleTypo)

    private val mExtra: UiKitTextView = UiKitTextView(context, mAttrs.extraTypo)

    private val mIcon: ImageView = ImageView(context)

    private val mSidenote: LinearLayout = LinearLayout(context)

    private val mProceedIcon: ImageView = ImageView(context)

    private val mDropdownIcon: ImageView = ImageView(context)

    /**
     * Holds zeros until the sidenoteStyle setter fills it. The values come from attributes named
     * as background colours, but drawableStateChanged applies them as the text colour of
     * mSidenoteExtra.
     */
    private var mSidenoteExtraColors: IntArray = IntArray(STATES.size)

    /**
     * Init adds the instance held at construction. rightVariation, setChecked, setEnabled and the
     * row click use whatever instance the property holds at the time of the call.
     */
    var switcher: UiKitSwitcher = UiKitSwitcher(context)

    private val mSidenoteCaption: UiKitTextView
    private val mSidenoteExtra: UiKitTextView
    private val mAside: UiKitTextView

    private val mTitleColors: IntArray
    private val mExtraColors: IntArray
    private val mAsideColors: IntArray

    /**
     * Per-state icon tints in STATES order, from the common fields reader.
     */
    private val mIconOverrideColors: IntArray

    /**
     * One duration per STATES entry: the "in" duration for the focused and pressed rows, the "out"
     * duration for the two plain default rows (indices 2 and 5).
     */
    private val mAnimationDurations: IntArray
    /**
     * Each text keeps its running animator so the next state change can cancel it before starting
     * a new one. Without that, two animators would fight over the same text colour.
     */
    private var mTitleValueAnimator: ValueAnimator? = null
    private var mExtraValueAnimator: ValueAnimator? = null
    private var mAsideValueAnimator: ValueAnimator? = null
    private var mSidenoteExtraValueAnimator: ValueAnimator? = null

    /**
     * Минимальная ширина заголовка и подзаголовка, правильнее - минимальная ширина поля с текстом
     */
    private val mTextWrapperMinWidth: Int
    /**
     * Минимальная ширина текста с правой стороны
     */
    private val mAsideMinWidth: Int
    /**
     * Минимальная ширина текста с правой стороны
     */
    private val mSidenoteMinWidth: Int

    /**
     * Может содержать текстовые стили
     */
    var title: CharSequence? = null
        set(title) {
            // The getter returns this stored value, not the child's current text.
            field = title
            mTitle.text = title
            mTitle.requestLayout()
        }

    /**
     * Подпись к [title], может содержать текстовые стили
     */
    var extra: CharSequence? = null
        set(subtitle) {
            field = subtitle
            mExtra.text = subtitle
            mExtra.requestLayout()
        }

    /**
     * Иконка стоит слева перед [title] и [extra]
     */
    var hasIcon: Boolean = false
        set(hasIcon) {
            // Changes the margins in place; the new margins take effect on the next layout pass.
            field = hasIcon
            val titleLayoutParams = mTitle.layoutParams as ViewGroup.MarginLayoutParams
            val extraLayoutParams = mExtra.layoutParams as ViewGroup.MarginLayoutParams
            if (hasIcon) {
                mIcon.visibility = View.VISIBLE
                // Both text lines get the same left margin, which onMeasure later subtracts from
                // the width available to the aside or sidenote.
                titleLayoutParams.leftMargin = mAttrs.iconSpaceX
                extraLayoutParams.leftMargin = mAttrs.iconSpaceX
            } else {
                mIcon.visibility = View.GONE
                titleLayoutParams.leftMargin = 0
                extraLayoutParams.leftMargin = 0
            }
        }
    var rightVariation: Int = TYPE_NONE
        set(rightVariation) {
            // Values outside 1..5 hide every right-hand element.
            field = rightVariation

            val mTitleLayoutParams = mTitle.layoutParams as LayoutParams
            val attrs = mAttrs
            when (rightVariation) {
                // Only the proceed, dropdown and switcher cases set the title's right margin.
                // Aside, sidenote and none keep whatever margin was set before.
                TYPE_PROCEED_ICON -> mTitleLayoutParams.rightMargin = attrs.proceedIconSpaceX
                TYPE_DROPDOWN_ICON -> mTitleLayoutParams.rightMargin = attrs.dropdownIconSpaceX
                TYPE_SWITCHER -> mTitleLayoutParams.rightMargin = attrs.switcherSpaceX
                else -> {
                }
            }
            // Assigning the params back makes the child request a new layout.
            mTitle.layoutParams = mTitleLayoutParams

            val mExtraLayoutParams = mExtra.layoutParams as LayoutParams
            when (rightVariation) {
                TYPE_PROCEED_ICON -> mExtraLayoutParams.rightMargin = attrs.proceedIconSpaceX
                TYPE_DROPDOWN_ICON -> mExtraLayoutParams.rightMargin = attrs.dropdownIconSpaceX
                TYPE_SWITCHER -> mExtraLayoutParams.rightMargin = attrs.switcherSpaceX
                else -> {
                }
            }
            mExtra.layoutParams = mExtraLayoutParams

            // For values 1..5 exactly one of these five views becomes visible; the rest are
            // hidden.
            ViewUtils.setViewVisible(mAside, rightVariation == TYPE_ASIDE)
            ViewUtils.setViewVisible(mDropdownIcon, rightVariation == TYPE_DROPDOWN_ICON)
            ViewUtils.setViewVisible(mProceedIcon, rightVariation == TYPE_PROCEED_ICON)
            ViewUtils.setViewVisible(mSidenote, rightVariation == TYPE_SIDENOTE)
            ViewUtils.setViewVisible(switcher, rightVariation == TYPE_SWITCHER)

            requestLayout()
        }

    /**
     * Может содержать текстовые стили
     */
    var aside: CharSequence? = null
        set(asideText) {
            // Shown only when rightVariation is TYPE_ASIDE; the text is kept even while hidden.
            field = asideText
            mAside.text = asideText
            mAside.requestLayout()
        }
    var sidenoteCaption: CharSequence? = null
        set(sidenoteCaption) {
            // Used only when the size style has hasSidenoteCaption, because only then is
            // mSidenoteCaption added to the sidenote column.
            field = sidenoteCaption
            mSidenoteCaption.text = sidenoteCaption
            mSidenoteCaption.requestLayout()
        }
    var sidenoteExtra: CharSequence? = null
        set(sidenoteExtra) {
            field = sidenoteExtra
            mSidenoteExtra.text = sidenoteExtra
            mSidenoteExtra.requestLayout()
        }

    var textVariation: UiKitPlankTextVariation = UiKitPlankTextVariation.TITLE_ONLY
        set(value) {
            // Reads layout hints from the style resource linked to the enum value. A missing or
            // empty gravity string leaves the current gravity unchanged.
            field = value

            val ta = context.obtainStyledAttributes(value.styleRes, R.styleable.UiKitPlankTextVariation)

            val titleLayoutParams = mTitle.layoutParams as LayoutParams
            ta.getString(R.styleable.UiKitPlankTextVariation_plankTitleGravity)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        titleLayoutParams.gravity = DsGravity.parseGravityY(it)
                    }

            val extraLayoutParams = mExtra.layoutParams as LayoutParams
            ta.getString(R.styleable.UiKitPlankTextVariation_plankExtraGravity)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        extraLayoutParams.gravity = DsGravity.parseGravityY(it)
                    }
            // Hides the extra line unless the variation's style asks for it, because the attribute
            // defaults to false.
            ViewUtils.setViewVisible(mExtra, ta.getBoolean(R.styleable.UiKitPlankTextVariation_plankExtraIsVisible, false))

            ta.recycle()

            val extraOffsetYToTitle = mAttrs.extraOffsetYToTitle
            val mExtraLayoutParams = mExtra.layoutParams as LayoutParams
            // TITLE_ON_TOP sets only topMargin, and EXTRA_ON_TOP and TITLE_ONLY set only
            // bottomMargin. Switching from TITLE_ON_TOP to another variation therefore leaves the
            // old topMargin in place. Other enum values do not change the margins.
            when (value) {
                UiKitPlankTextVariation.TITLE_ON_TOP -> mExtraLayoutParams.topMargin = extraOffsetYToTitle
                UiKitPlankTextVariation.EXTRA_ON_TOP -> mExtraLayoutParams.bottomMargin = extraOffsetYToTitle
                UiKitPlankTextVariation.TITLE_ONLY -> mExtraLayoutParams.bottomMargin = 0
                else -> {
                }
            }
        }
    var sidenoteStyle: Int = DEFAULT_SIDENOTE_STYLE
        set(style) {
            // The six attribute ids are listed in STATES order, so index i of the array lines up
            // with STATES[i].
            field = style
            context.obtainStyledAttributes(style, R.styleable.UiKitPlankSidenoteStyle).apply {
                mSidenoteExtraColors = getColorArray(
                        R.styleable.UiKitPlankSidenoteStyle_selectedFocusedSidenoteExtraBackgroundColor,
                        R.styleable.UiKitPlankSidenoteStyle_selectedPressedSidenoteExtraBackgroundColor,
                        R.styleable.UiKitPlankSidenoteStyle_selectedDefaultSidenoteExtraBackgroundColor,
                        R.styleable.UiKitPlankSidenoteStyle_unselectedFocusedSidenoteExtraBackgroundColor,
                        R.styleable.UiKitPlankSidenoteStyle_unselectedPressedSidenoteExtraBackgroundColor,
                        R.styleable.UiKitPlankSidenoteStyle_unselectedDefaultSidenoteExtraBackgroundColor
                )
                recycle()
            }
            // Triggers drawableStateChanged so the new sidenote colours are animated in at once.
            refreshDrawableState()
        }

    /**
     * Chooses which side gives up width in onMeasure when the text and the aside do not both fit.
     * True keeps the text whole and shrinks the aside; false keeps the aside whole and shrinks the
     * text.
     */
    var asideWidthCanShrink = false
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Colour reader, used only inside init; the colours it supplies are copied into the arrays
        // and the background below.
        val styleAttrs = UiKitPlankStyleStyleReader(context)

        mSizeAttrs = UiKitPlankSizeStyleReader(context)

        val innerAttrs = context.obtainStyledAttributes(attrs, R.styleable.UiKitPlank, defStyleAttr, 0)

        // Стили размера и цвета берутся из атрибутов, иначе используются значения по умолчанию
        val sizeStyle = innerAttrs.getResourceId(R.styleable.UiKitPlank_plankSize, DEFAULT_SIZE)
        val styleStyle = innerAttrs.getResourceId(R.styleable.UiKitPlank_plankStyle, DEFAULT_STYLE)

        // Both readers must be initialized before anything below reads their fields.
        mSizeAttrs.initialize(attrs, defStyleAttr, sizeStyle)
        styleAttrs.initialize(attrs, defStyleAttr, styleStyle)

        // Created here instead of in the declarations because their typography comes from
        // mSizeAttrs.
        mSidenoteCaption = UiKitTextView(context, mSizeAttrs.sidenoteCaptionTypo)
        mSidenoteExtra = UiKitTextView(context, mSizeAttrs.sidenoteExtraTypo)
        mAside = UiKitTextView(context, mSizeAttrs.asideTypo)

        // The title has a fixed height from the common style, while its width is left to wrap and
        // is rewritten by onMeasure.
        mTitle.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mAttrs.titleHeight)
        mTitle.setLines(mAttrs.titleLineCount)
        mTitle.isSingleLine = mAttrs.titleLineCount == 1
        mTitle.ellipsize = TextUtils.TruncateAt.END
        // Lets the child show the row's pressed, focused and selected state.
        mTitle.isDuplicateParentStateEnabled = true
        addView(mTitle)

        mExtra.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mExtra.setLines(mAttrs.extraLineCount)
        mExtra.isSingleLine = mAttrs.extraLineCount == 1
        mExtra.ellipsize = TextUtils.TruncateAt.END
        mExtra.isDuplicateParentStateEnabled = true
        addView(mExtra)

        val iconSize = mAttrs.iconSize
        // The apply block also sets the icon's state flag as a side effect. The icon stays hidden
        // until hasIcon becomes true.
        addView(mIcon, LayoutParams(iconSize, iconSize).apply {
            gravity = mAttrs.iconGravityY
            rightMargin = mAttrs.iconOffsetRight
            mIcon.isDuplicateParentStateEnabled = true
        })

        mProceedIcon.setImageDrawable(mAttrs.proceedIcon)
        addView(mProceedIcon, LayoutParams(mAttrs.proceedIconWidth, mAttrs.proceedIconHeight)
                .apply {
                    // Pinned to the end edge; the vertical part comes from the style.
                    gravity = Gravity.END or mAttrs.proceedIconGravityY
                    leftMargin = mAttrs.proceedIconOffsetLeft
                }
        )

        mDropdownIcon.setImageDrawable(mAttrs.dropdownIcon)
        addView(mDropdownIcon, LayoutParams(mAttrs.dropdownIconWidth, mAttrs.dropdownIconHeight)
                .apply {
                    leftMargin = mAttrs.dropdownIconOffsetLeft
                    gravity = Gravity.END or mAttrs.dropdownIconGravityY
                    mDropdownIcon.isDuplicateParentStateEnabled = true
                }
        )

        mAside.setLines(mAttrs.asideLineCount)
        mAside.isSingleLine = mAttrs.asideLineCount == 1
        mAside.ellipsize = TextUtils.TruncateAt.END
        mAside.isDuplicateParentStateEnabled = true
        // The aside has a fixed height from the size style; its width is wrapped at first and
        // reassigned in onMeasure.
        mAside.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mSizeAttrs.asideHeight).apply {
            gravity = Gravity.END or mAttrs.asideGravityY
            leftMargin = mSizeAttrs.asideOffsetLeft
        }
        addView(mAside)

        // The switcher is always added but hidden unless rightVariation is TYPE_SWITCHER.
        addView(switcher, LayoutParams(mAttrs.switcherWidth, mAttrs.switcherHeight)
                .apply {
                    gravity = Gravity.END or mAttrs.switcherGravityY
                    leftMargin = mAttrs.switcherOffsetLeft
                    rightMargin = mAttrs.switcherShiftRight
                    switcher.isDuplicateParentStateEnabled = true
                }
        )
        // A click anywhere on the row toggles the switcher, whatever rightVariation currently is.
        setOnClickListener { switcher.toggle() }

        mSidenote.orientation = LinearLayout.VERTICAL
        // The caption is only added to the sidenote column when the size style enables it.
        // Otherwise setting sidenoteCaption changes a view that is never shown.
        if (mSizeAttrs.hasSidenoteCaption) {
            mSidenoteCaption.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mSidenoteCaption.gravity = mAttrs.sidenoteCaptionGravityX
            // Setting x before layout, while left is still 0, acts as a translation from where the
            // LinearLayout places the child.
            mSidenoteCaption.x = mAttrs.sidenoteCaptionOffsetX.toFloat()
            val unselectedPressedSidenoteCaptionTextColor = styleAttrs.pressedSidenoteCaptionTextColor
            // Four colours for the ViewStateHelper state table; the pressed colour fills both the
            // second and the third slot.
            mSidenoteCaption.setTextColor(ColorStateList(
                    ViewStateHelper.DEFAULT_STATES,
                    intArrayOf(
                            styleAttrs.focusedSidenoteCaptionTextColor,
                            unselectedPressedSidenoteCaptionTextColor,
                            unselectedPressedSidenoteCaptionTextColor,
                            styleAttrs.defaultSidenoteCaptionTextColor
                    )
            ))
            mSidenoteCaption.setLines(mAttrs.sidenoteCaptionLineCount)
            mSidenoteCaption.isSingleLine = mAttrs.sidenoteCaptionLineCount == 1
            mSidenoteCaption.ellipsize = TextUtils.TruncateAt.END
            mSidenote.addView(mSidenoteCaption)
        }

        mSidenoteExtra.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mSidenoteExtra.gravity = mAttrs.sidenoteExtraGravityX
        mSidenoteExtra.x = mAttrs.sidenoteExtraOffsetX.toFloat()
        mSidenoteExtra.setLines(mAttrs.sidenoteExtraLineCount)
        mSidenoteExtra.isSingleLine = mAttrs.sidenoteExtraLineCount == 1
        mSidenoteExtra.ellipsize = TextUtils.TruncateAt.END
        mSidenote.addView(mSidenoteExtra)
        // The sidenote's width starts as wrap_content and is rewritten in onMeasure; its height is
        // fixed by the size style.
        mSidenote.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mSizeAttrs.sidenoteHeight).apply {
            gravity = Gravity.END or mAttrs.sidenoteGravityY
            leftMargin = mSizeAttrs.sidenoteOffsetLeft
            mSidenote.y = mAttrs.sidenoteOffsetY.toFloat()
        }
        addView(mSidenote)

        val transitionDurationOut = mAttrs.transitionDurationOut
        val transitionDurationIn = mAttrs.transitionDurationIn

        val selectedFocusedBackgroundColor = styleAttrs.selectedFocusedFillColor
        val selectedPressedBackgroundColor = styleAttrs.selectedPressedFillColor
        val selectedDefaultBackgroundColor = styleAttrs.selectedDefaultFillColor
        val unselectedFocusedBackgroundColor = styleAttrs.unselectedFocusedFillColor
        val unselectedPressedBackgroundColor = styleAttrs.unselectedPressedFillColor
        val unselectedDefaultBackgroundColor = styleAttrs.unselectedDefaultFillColor
        // The row background is built from six fill colours in STATES order, the in and out
        // transition durations, and the corner rounding from the size style.
        background = ViewStateHelper.generateStateList(
                transitionDurationIn, transitionDurationOut, STATES,
                intArrayOf(selectedFocusedBackgroundColor, selectedPressedBackgroundColor, selectedDefaultBackgroundColor,
                        unselectedFocusedBackgroundColor, unselectedPressedBackgroundColor, unselectedDefaultBackgroundColor),
                mSizeAttrs.rounding
        )
        val padX = mAttrs.padX
        // Horizontal padding is the same on both sides. onMeasure subtracts these paddings when it
        // splits the width.
        setPadding(padX, mSizeAttrs.padTop, padX, mSizeAttrs.padBottom)

        mTextWrapperMinWidth = mAttrs.textWrapperWidthMin
        mAsideMinWidth = mAttrs.asideWidthMin
        mSidenoteMinWidth = mAttrs.sidenoteWidthMin

        val selectedFocusedIconOverrideColor = mAttrs.selectedFocusedIconOverrideColor
        val selectedPressedIconOverrideColor = mAttrs.selectedPressedIconOverrideColor
        val selectedDefaultIconOverrideColor = mAttrs.selectedDefaultIconOverrideColor
        val unselectedFocusedIconOverrideColor = mAttrs.unselectedFocusedIconOverrideColor
        val unselectedPressedIconOverrideColor = mAttrs.unselectedPressedIconOverrideColor
        val unselectedDefaultIconOverrideColor = mAttrs.unselectedDefaultIconOverrideColor
        // An entry equal to android.R.color.transparent means the icon's colour filter is left
        // unchanged for that state.
        mIconOverrideColors = intArrayOf(
                selectedFocusedIconOverrideColor, selectedPressedIconOverrideColor, selectedDefaultIconOverrideColor,
                unselectedFocusedIconOverrideColor, unselectedPressedIconOverrideColor, unselectedDefaultIconOverrideColor
        )

        val selectedFocusedTitleTextColor = styleAttrs.selectedFocusedTitleTextColor
        val selectedPressedTitleTextColor = styleAttrs.selectedPressedTitleTextColor
        val selectedDefaultTitleTextColor = styleAttrs.selectedDefaultTitleTextColor
        val unselectedFocusedTitleTextColor = styleAttrs.unselectedFocusedTitleTextColor
        val unselectedPressedTitleTextColor = styleAttrs.unselectedPressedTitleTextColor
        val unselectedDefaultTitleTextColor = styleAttrs.unselectedDefaultTitleTextColor
        mTitleColors = intArrayOf(
                selectedFocusedTitleTextColor, selectedPressedTitleTextColor, selectedDefaultTitleTextColor,
                unselectedFocusedTitleTextColor, unselectedPressedTitleTextColor, unselectedDefaultTitleTextColor
        )
        mAnimationDurations = intArrayOf(
                transitionDurationIn, transitionDurationIn, transitionDurationOut,
                transitionDurationIn, transitionDurationIn, transitionDurationOut
        )
        val selectedFocusedAsideTextColor = styleAttrs.selectedFocusedAsideTextColor
        val selectedPressedAsideTextColor = styleAttrs.selectedPressedAsideTextColor
        val selectedDefaultAsideTextColor = styleAttrs.selectedDefaultAsideTextColor
        val unselectedFocusedAsideTextColor = styleAttrs.unselectedFocusedAsideTextColor
        val unselectedPressedAsideTextColor = styleAttrs.unselectedPressedAsideTextColor
        val unselectedDefaultAsideTextColor = styleAttrs.unselectedDefaultAsideTextColor
        mAsideColors = intArrayOf(
                selectedFocusedAsideTextColor, selectedPressedAsideTextColor, selectedDefaultAsideTextColor,
                unselectedFocusedAsideTextColor, unselectedPressedAsideTextColor, unselectedDefaultAsideTextColor
        )
        mExtraColors = intArrayOf(
                mAttrs.selectedFocusedExtraColor, mAttrs.selectedPressedExtraColor, mAttrs.selectedDefaultExtraColor,
                mAttrs.unselectedFocusedExtraColor, mAttrs.unselectedPressedExtraColor, mAttrs.unselectedDefaultExtraColor
        )
        // The attribute stores the enum ordinal and defaults to the current value. A number
        // outside the enum's range throws an ArrayIndexOutOfBoundsException.
        textVariation = UiKitPlankTextVariation.values()[
                innerAttrs.getInteger(R.styleable.UiKitPlank_plankTextVariation, textVariation.ordinal)
        ]
        // Passing the current value as the default still runs the setter, so mSidenoteExtraColors
        // is filled even without the attribute.
        sidenoteStyle = innerAttrs.getResourceId(R.styleable.UiKitPlank_plankSidenoteStyle, sidenoteStyle)

        asideWidthCanShrink = innerAttrs.getBoolean(R.styleable.UiKitPlank_plankAsideWidthCanShrink, false)

        hasIcon = innerAttrs.getBoolean(R.styleable.UiKitPlank_plankHasIcon, false)
        // Must be set before setChecked below, because setChecked does nothing unless
        // rightVariation is already TYPE_SWITCHER.
        rightVariation = innerAttrs.getInteger(R.styleable.UiKitPlank_plankControlVariant, TYPE_NONE)

        title = innerAttrs.getString(R.styleable.UiKitPlank_text)
        extra = innerAttrs.getString(R.styleable.UiKitPlank_plankSubText)
        // A missing attribute gives null and leaves the icon empty; visibility still depends on
        // hasIcon.
        setIcon(innerAttrs.getDrawable(R.styleable.UiKitPlank_plankIcon))
        aside = innerAttrs.getString(R.styleable.UiKitPlank_plankAsideText)

        setChecked(innerAttrs.getBoolean(R.styleable.UiKitPlank_plankIsChecked, false))
        // Goes through the setEnabled override, so a disabled row is dimmed and its switcher
        // disabled from the start.
        isEnabled = innerAttrs.getBoolean(R.styleable.UiKitPlank_enabled, true)

        sidenoteCaption = innerAttrs.getString(R.styleable.UiKitPlank_plankSidenoteCaption)
        sidenoteExtra = innerAttrs.getString(R.styleable.UiKitPlank_plankSidenoteSubText)

        innerAttrs.recycle()
    }

    fun setAside(@StringRes asideText: Int) {
        // getString returns plain text, so styling spans in the resource are dropped; assign a
        // CharSequence to aside to keep them. setExtra and setTitle work the same way.
        aside = resources.getString(asideText)
    }

    fun setExtra(@StringRes subtitle: Int) {
        extra = resources.getString(subtitle)
    }

    fun setTitle(@StringRes title: Int) {
        this.title = resources.getString(title)
    }

    fun setIcon(drawableRes: Int) {
        // ContextCompat.getDrawable throws Resources.NotFoundException for an id that does not
        // exist.
        setIcon(ContextCompat.getDrawable(context, drawableRes))
    }

    fun setIcon(drawable: Drawable?) {
        // Only changes the image; visibility and text margins are governed by hasIcon.
        mIcon.setImageDrawable(drawable)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Example: a row that is selected and pressed matches STATES[1], while one that is only
        // pressed matches STATES[4]. The same index is then used for the icon tint, every text
        // colour and the duration.
        val index = STATES.indexOfFirst { StateSet.stateSetMatches(it, drawableState) }

        val imageStateColorOverride = mIconOverrideColors[index]
        if (imageStateColorOverride != android.R.color.transparent) {
            mIcon.setColorFilter(imageStateColorOverride)
        }

        // A running animator is cancelled and its listener removed so it stops writing colours
        // once the new one starts.
        mTitleValueAnimator?.apply {
            if (isStarted) {
                cancel()
                removeAllUpdateListeners()
            }
        }
        // Starts from the colour on screen right now, so a state change mid-animation continues
        // from the in-between colour without a jump. The same pattern repeats below for extra,
        // aside and the sidenote extra line.
        mTitleValueAnimator = ValueAnimator
                .ofArgb(mTitle.currentTextColor, mTitleColors[index])
                .also { animator ->
                    animator?.apply {
                        duration = mAnimationDurations[index].toLong()
                        addUpdateListener { _ ->
                            mTitle.setTextColor(animatedValue as Int)
                        }
                        interpolator = LinearInterpolator()
                        start()
                    }
                }


        mExtraValueAnimator?.apply {
            if (isStarted) {
                cancel()
                removeAllUpdateListeners()
            }
        }
        // Runs even while the extra line is hidden, so it already has the right colour when it
        // becomes visible.
        mExtraValueAnimator = ValueAnimator
                .ofArgb(mExtra.currentTextColor, mExtraColors[index])
                .also { animator ->
                    animator?.apply {
                        duration = mAnimationDurations[index].toLong()
                        addUpdateListener { _ ->
                            mExtra.setTextColor(animatedValue as Int)
                        }
                        interpolator = LinearInterpolator()
                        start()
                    }
                }

        mAsideValueAnimator?.apply {
            if (isStarted) {
                cancel()
                removeAllUpdateListeners()
            }
        }
        mAsideValueAnimator = ValueAnimator
                .ofArgb(mAside.currentTextColor, mAsideColors[index])
                .also { animator ->
                    animator?.apply {
                        duration = mAnimationDurations[index].toLong()
                        addUpdateListener { _ ->
                            mAside.setTextColor(animatedValue as Int)
                        }
                        interpolator = LinearInterpolator()
                        start()
                    }
                }

        mSidenoteExtraValueAnimator?.apply {
            if (isStarted) {
                cancel()
                removeAllUpdateListeners()
            }
        }
        // The colours come from sidenoteStyle, so changing that style calls refreshDrawableState
        // and lands here.
        mSidenoteExtraValueAnimator = ValueAnimator
                .ofArgb(mSidenoteExtra.currentTextColor, mSidenoteExtraColors[index])
                .also { animator ->
                    animator?.apply {
                        duration = mAnimationDurations[index].toLong()
                        addUpdateListener { _ ->
                            mSidenoteExtra.setTextColor(animatedValue as Int)
                        }
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // A size of 0 (for example from an UNSPECIFIED spec) skips all width distribution; the
        // children keep their previous widths.
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        if (width != 0) {
            val titleLayoutParams = mTitle.layoutParams as LayoutParams
            val extraLayoutParams = mExtra.layoutParams as LayoutParams
            val asideLayoutParams = mAside.layoutParams as LayoutParams
            val sidenoteLayoutParams = mSidenote.layoutParams as LayoutParams
            // A spec of 0 means UNSPECIFIED with size 0, so each child reports its natural,
            // unwrapped width.
            mTitle.measure(0, 0)
            mExtra.measure(0, 0)
            val textWidth = max(mTitle.measuredWidth, mExtra.measuredWidth)

            if (rightVariation == TYPE_ASIDE) {
                mAside.measure(0, 0)
                // Includes the icon spacing that sits on the text's left margin.
                val leftMargin = asideLayoutParams.leftMargin + titleLayoutParams.leftMargin
                val maxContentWidth: Int = width - leftMargin - paddingLeft - paddingRight
                if (textWidth + mAside.measuredWidth > maxContentWidth) {
                    // Example: width 400, paddings 16 and 16, aside left margin 12, so
                    // maxContentWidth = 356. With textWidth 250 and an aside of 150, the total of
                    // 400 overflows. When shrinking is allowed and mAsideMinWidth is 80, 250 <
                    // 276, so the text keeps 250 and the aside gets 106.
                    if (asideWidthCanShrink) {
                        val contentWidth: Int = width - leftMargin - paddingLeft - paddingRight
                        // The aside never drops below mAsideMinWidth; instead the text is cut to
                        // the rest.
                        if (textWidth >= contentWidth - mAsideMinWidth) {
                            titleLayoutParams.width = contentWidth - mAsideMinWidth
                            extraLayoutParams.width = contentWidth - mAsideMinWidth
                            asideLayoutParams.width = mAsideMinWidth
                        } else {
                            titleLayoutParams.width = textWidth
                            extraLayoutParams.width = textWidth
                            asideLayoutParams.width = contentWidth - textWidth
                        }
                    } else {
                        // Same example with no shrinking and mTextWrapperMinWidth 100: 150 < 256,
                        // so the aside keeps 150 and the text gets 206. A wider aside would be
                        // capped at 256 and the text kept at 100.
                        if (mAside.measuredWidth >= maxContentWidth - mTextWrapperMinWidth) {
                            asideLayoutParams.width = maxContentWidth - mTextWrapperMinWidth
                            titleLayoutParams.width = mTextWrapperMinWidth
                            extraLayoutParams.width = mTextWrapperMinWidth
                        } else {
                            asideLayoutParams.width = mAside.measuredWidth
                            titleLayoutParams.width = maxContentWidth - mAside.measuredWidth
                            extraLayoutParams.width = maxContentWidth - mAside.measuredWidth
                        }
                    }
                } else {
                    // Everything fits, so each child takes its natural width. This also undoes
                    // widths left from an earlier overflowing pass.
                    asideLayoutParams.width = mAside.measuredWidth
                    titleLayoutParams.width = mTitle.measuredWidth
                    extraLayoutParams.width = mExtra.measuredWidth
                }
            }
            if (rightVariation == TYPE_SIDENOTE) {
                // ширина sidenote берётся из предыдущего измерения
                val maxContentWidth: Int = width - sidenoteLayoutParams.leftMargin - paddingLeft - paddingRight
                // On the very first pass the sidenote has not been measured yet, so its measured
                // width is 0 here.
                if (textWidth + mSidenote.measuredWidth > maxContentWidth) {
                    val contentWidth: Int = maxContentWidth - titleLayoutParams.leftMargin
                    // When the text is at least as wide as the sidenote, the sidenote drops to its
                    // minimum. Otherwise only the sidenote shrinks, and the text keeps the widths
                    // it had before.
                    if (textWidth >= mSidenote.measuredWidth) {
                        titleLayoutParams.width = contentWidth - mSidenoteMinWidth
                        extraLayoutParams.width = contentWidth - mSidenoteMinWidth
                        sidenoteLayoutParams.width = mSidenoteMinWidth
                    } else {
                        sidenoteLayoutParams.width = contentWidth - textWidth
                    }
                } else {
                    // Example: width 400, paddings 16 and 16, sidenote left margin 8, giving
                    // maxContentWidth = 360. With no icon margin and textWidth 200, the sidenote
                    // is stretched to 160 and fills the rest of the row.
                    sidenoteLayoutParams.width = maxContentWidth - titleLayoutParams.leftMargin - textWidth
                }
            }
        }
        // The children's layout params were changed above, so the parent measure below already
        // uses the new widths. With aside or sidenote the width is forced to EXACTLY. The height
        // is always exactly the size style's height, whatever the parent asks for.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                        width,
                        if (rightVariation == TYPE_SIDENOTE || rightVariation == TYPE_ASIDE) View.MeasureSpec.EXACTLY
                        else View.MeasureSpec.getMode(widthMeasureSpec)
                ),
                View.MeasureSpec.makeMeasureSpec(mSizeAttrs.height, View.MeasureSpec.EXACTLY)
        )
    }

    fun setChecked(value: Boolean) {
        // Ignored unless the row currently shows the switcher, so a value set while another
        // variation is active is lost.
        if (rightVariation == TYPE_SWITCHER) {
            switcher.setChecked(value)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the whole row to the style's disabled opacity; the switcher is the only child whose
        // enabled flag is changed as well.
        alpha = if (enabled) 1.0f else mAttrs.disabledGlobalOpacity
        switcher.isEnabled = enabled
    }
}

/*
 * A custom FrameLayout that draws a tooltip-style bubble. A background container holds a
 * horizontal content row, a close button, an arrow and a tail image; the content row holds an icon
 * and a vertical block with the title, optional extra text and an optional bottom button. Three
 * enum properties drive it: type loads sizes, colors, visibility flags and shadow; roundingMode
 * loads the corner radius; tailPosition loads the tail's gravity, offsets, size and drawable. Each
 * setter stores values into shared fields and then rebuilds the affected views, so updateRounding
 * and updateTailPosition always read the latest fields. During measurement the background and the
 * title block are capped to the maximums the type supplied.
 */
package ru.valvonex.uikit.tipguide

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.generated.UiKitTipGuideRoundingMode
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.utils.ViewUtils

class UiKitTipGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Parent of every visible part. It carries the rounded, shadowed background.
     * updateTailPosition replaces its layout params to leave room for the tail, and onMeasure may
     * cap its width and height.
     */
    private val mBackgroundContainer = FrameLayout(context)
    private val mContentContainer = LinearLayout(context)
    private val mIcon = ImageView(context)
    private val mTitleBlock = LinearLayout(context)
    private val mTitle = UiKitTextView(context)
    /**
     * Sized, padded and shown or hidden by setTypeInner. A click calls the dismiss listener.
     */
    private val mCloseButton = ImageView(context)
    private val mArrowIcon = ImageView(context)
    /**
     * Not added in init. updateTailPosition removes it and re-adds it to the background container
     * each time, so it is a child at most once and always has freshly built params.
     */
    private val mTailIcon = ImageView(context)
    /**
     * Attached to the title block only while the current type has the extra flag set.
     */
    private val mExtra = UiKitTextView(context)

    /** Есть ли кнопка снизу */
    private var hasBottomButton: Boolean = false

    /** Добавить стрелочку */
    private var mHasArrowIcon: Boolean = false

    /** Добавить крестик */
    private var mHasCloseButton: Boolean = false

    /** Добавить дополнительный текст */
    private var mHasExtra: Boolean = false

    /** Добавить иконку */
    private var mHasImage: Boolean = false

    /** Максимальная высота тайпгайда */
    private var mHeightMax: Int = 0

    /** Иконка */
    private var mIconData: Int = 0

    /** Правый отступ контента */
    private var mPadRight: Int = 0

    /** Радиус скругления подложки */
    private var mRounding: Int = 0

    /** Иконка хвостика */
    private var mTailIconData: Int = 0

    /** Позиция хвостика */
    private var mTailIconGravityX: Int = 0

    /** Позиция хвостика */
    private var mTailIconGravityY: Int = 0

    /** Высота хвоста */
    private var mTailIconHeight: Int = 0

    /** Отступы хвоста */
    private var mTailIconOffsetX: Int = 0

    /** Отступы хвоста */
    private var mTailIconOffsetY: Int = 0

    /** Ширина хвоста */
    private var mTailIconWidth: Int = 0

    /** Ограничения по высоте/ширине для текстового блока */
    private var mTitleBlockHeightMax: Int = 0

    /** Ограничения по высоте/ширине для текстового блока */
    private var mTitleBlockWidthMax: Int = 0

    /** Максимальная ширина тайпгайда */
    var widthMax: Float = 0.toFloat()

    /**
     * Положение центра хвостика от начала тайпгайда.
     * Если значение не задано, используется отступ хвоста
     */
    var anchorCenterXOffsetFormTheStart: Int? = null
        set(value) {
            field = value
            // Recomputes the tail margins at once. With null, the tail margin falls back to the
            // tail style's X offset.
            updateTailPosition()
        }
    /** Стиль кнопки снизу */
    var bottomButtonStyle: Int = 0
        set(value) {
            field = value
            // Pushes the style to the button only. Whether the button is shown at all is decided
            // separately in setTypeInner.
            bottomButton.setButtonStyle(bottomButtonStyle)
        }

    /** Текст кнопки снизу */
    var bottomButtonTitle: String? = null
        set(value) {
            field = value
            bottomButton.setTitle(value)
        }

    var extra: CharSequence? = null
        set(value) {
            field = value
            mExtra.setText(extra)
        }

    /**
     * Обработчик закрытия
     */
    private lateinit var mOnDismissRequestedListener: () -> Unit

    /**
     * Declared above init so it already exists when configureBottomButton runs, because Kotlin
     * runs property initializers and init blocks in declaration order. setTypeInner is the only
     * place that places it into the title block.
     */
    private val bottomButton = UiKitButton(context)

    var title: CharSequence? = null
        set(value) {
            field = value
            mTitle.setText(value)
        }

    /**
     * Тип отрисовки тайпгайда
     */
    var type: UiKitTipGuideType = UiKitTipGuideType.GANOX
        set(value) {
            field = value
            // Rebuilds everything that depends on type, including the background through
            // updateRounding. The shadow is therefore refreshed with the current mRounding.
            setTypeInner(value)
        }

    /**
     * Режим скругления
     */
    var roundingMode: UiKitTipGuideRoundingMode = UiKitTipGuideRoundingMode.BAVLIAN
        set(value) {
            field = value
            // Only the corner radius changes here. The shadow is re-read from the current type's
            // style.
            setRoundingModeInner(value)
        }

    /**
     * Положение хвостика
     */
    var tailPosition: UiKitTipGuideTailPosition = UiKitTipGuideTailPosition.LEFT
        set(value) {
            field = value
            // Reloads all tail fields and re-places the tail and the background container margins.
            setTailPositionInner(value)
        }

    /**
     * Обработчик нажатия на нижнюю кнопку
     * @see [hasBottomButton]
     */
    private lateinit var onBottomButtonListener: () -> Unit

    /**
     * The helpers run in a fixed order: configure the views, add them, then wire listeners. Styled
     * attributes are applied only after the tree exists, because the type, rounding and tail
     * setters change views that are already attached.
     */
    init {

        val contentContainer = mContentContainer
        val backgroundContainer = mBackgroundContainer

        fun configureContainer() {
            // With clipping off, children can draw beyond this view's bounds and the containers'
            // bounds instead of being cut off.
            this.clipChildren = false
            this.clipToPadding = false
            backgroundContainer.clipChildren = false
            backgroundContainer.clipToPadding = false

            contentContainer.contentDescription = "TipGuideContent"
            contentContainer.orientation = LinearLayout.HORIZONTAL
            contentContainer.clipChildren = false
            contentContainer.clipToPadding = false
            // Right padding starts at 0 and is replaced by the type's content right padding at the
            // end of setTypeInner. Left, top and bottom keep these values.
            contentContainer.setPadding(
                    contentContainer.resources.getDimensionPixelSize(R.dimen.tipguide_initial_pad_left),
                    contentContainer.resources.getDimensionPixelSize(R.dimen.tipguide_initial_pad_top),
                    0,
                    contentContainer.resources.getDimensionPixelSize(R.dimen.tipguide_initial_pad_bottom)
            )
        }

        fun configureArrowIcon() {
            mArrowIcon.contentDescription = "TipGuideArrow"
            mArrowIcon.setImageResource(R.drawable.tipguide_ic_arrow)
            mArrowIcon.layoutParams = FrameLayout.LayoutParams(
                    mArrowIcon.resources.getDimensionPixelSize(R.dimen.tipguide_arrow_right_width),
                    mArrowIcon.resources.getDimensionPixelSize(R.dimen.tipguide_arrow_right_height)
            )
            // Setting y before the first layout, while top is still 0, stores the value as
            // translationY. It therefore acts as a fixed vertical shift after layout. The same
            // holds for the icon and the title block below.
            mArrowIcon.y = mArrowIcon.resources.getDimensionPixelSize(R.dimen.tipguide_arrow_right_margin_top).toFloat()
        }

        fun configureIcon() {
            mIcon.adjustViewBounds = true
            mIcon.y = mIcon.resources.getDimensionPixelSize(R.dimen.tipguide_icon_margin_top).toFloat()
        }

        fun configureTitleBlock() {
            mTitleBlock.orientation = LinearLayout.VERTICAL
            mTitleBlock.y = mTitleBlock.resources.getDimensionPixelSize(R.dimen.tipguide_title_block_margin_top).toFloat()
        }

        fun configureBottomButton() {
            bottomButton.contentDescription = "BottomButton"
            bottomButton.setTitle(bottomButtonTitle)
            bottomButton.textAlign = UiKitButton.TextAlign.TEXT_ALIGN_CENTER
        }

        // Builds only the base tree. The tail icon, extra text and bottom button are attached
        // later by updateTailPosition and setTypeInner.
        fun addViews() {
            addView(backgroundContainer)
            backgroundContainer.addView(contentContainer)
            backgroundContainer.addView(mCloseButton)

            // Anchors the arrow to the right edge. Its vertical gravity is parsed from a string
            // resource and OR-ed with Gravity.RIGHT.
            val arrowParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DsGravity.parseGravityY(resources.getString(2131954819)) or Gravity.RIGHT
            )
            arrowParams.rightMargin = resources.getDimensionPixelSize(R.dimen.tipguide_arrow_right_margin_right)
            backgroundContainer.addView(mArrowIcon, arrowParams)
            // The right margin separates the icon from the title block that follows it in the
            // horizontal row.
            val iconParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            iconParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_tip_guide_view_icon_gravity))
            iconParams.rightMargin = resources.getDimensionPixelSize(R.dimen.tipguide_title_block_margin_left)
            contentContainer.addView(mIcon, iconParams)
            mTitleBlock.addView(mTitle, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            val titleBlockParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            titleBlockParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_tip_guide_view_title_block_gravity))
            contentContainer.addView(mTitleBlock, titleBlockParams)
        }

        fun setListeners() {
            // Both listeners are lateinit. A click before the matching setter has been called
            // throws UninitializedPropertyAccessException.
            mCloseButton.setOnClickListener { mOnDismissRequestedListener.invoke() }
            bottomButton.setOnClickListener { onBottomButtonListener.invoke() }
        }

        configureContainer()
        configureArrowIcon()
        configureIcon()
        configureTitleBlock()
        configureBottomButton()
        addViews()
        setListeners()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitTipGuide, defStyleAttr, 0)
        // Enum attributes are stored as ordinals, with the current value's ordinal as the default.
        // An integer outside the enum's range throws ArrayIndexOutOfBoundsException. Each
        // assignment runs its setter. The type setter goes first because it sets the visibility
        // flags and shadow, and the rounding setter then rebuilds the background with the type
        // already in place.
        type = UiKitTipGuideType.values()[typedArray.getInteger(R.styleable.UiKitTipGuide_uikitTipGuide_typeId, type.ordinal)]
        roundingMode = UiKitTipGuideRoundingMode.values()[typedArray.getInteger(R.styleable.UiKitTipGuide_uikitTipGuide_roundingModeId, roundingMode.ordinal)]
        tailPosition = UiKitTipGuideTailPosition.values()[typedArray.getInteger(R.styleable.UiKitTipGuide_uikitTipGuide_tailPositionId, tailPosition.ordinal)]
        title = typedArray.getString(R.styleable.UiKitTipGuide_uikitTipGuide_title)
        extra = typedArray.getString(R.styleable.UiKitTipGuide_uikitTipGuide_extra)
        // Recycled only after every attribute has been read, because the setters above have
        // already copied what they need.
        typedArray.recycle()
    }

    @SuppressLint("CustomViewStyleable")
    private fun setRoundingModeInner(value: UiKitTipGuideRoundingMode) {
        // Reads only the corner radius from the mode's style, with 0 (square corners) as the
        // default. Passing null to updateRounding makes it load the current type's style for the
        // shadow values.
        val roundingTypedArray = context.obtainStyledAttributes(
                value.styleRes,
                R.styleable.UiKitTipGuideRoundingMode)
        mRounding = roundingTypedArray.getDimensionPixelSize(R.styleable.UiKitTipGuideRoundingMode_uikitTipGuide_roundingSize, 0)
        roundingTypedArray.recycle()
        updateRounding(null)
    }

    @SuppressLint("CustomViewStyleable")
    private fun setTailPositionInner(position: UiKitTipGuideTailPosition) {
        // Copies every tail setting into fields before updateTailPosition runs, because that
        // method reads only these fields. A missing dimension defaults to 0 and a missing drawable
        // to resource id 0.
        val style: TypedArray = context.obtainStyledAttributes(
                position.styleRes,
                R.styleable.UiKitTipGuideTailPosition)
        mTailIconGravityX = DsGravity.parseGravityX(style.getString(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailGravityX))
        mTailIconOffsetY = style.getDimensionPixelSize(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailOffsetY, 0)
        mTailIconOffsetX = style.getDimensionPixelSize(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailOffsetX, 0)
        mTailIconHeight = style.getDimensionPixelSize(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailHeight, 0)
        mTailIconGravityY = DsGravity.parseGravityY(style.getString(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailGravityY))
        mTailIconWidth = style.getDimensionPixelSize(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailWidth, 0)
        mTailIconData = style.getResourceId(R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailDrawable, 0)
        style.recycle()
        updateTailPosition()

    }

    @SuppressLint("CustomViewStyleable")
    private fun setTypeInner(type: UiKitTipGuideType) {
        // Everything read here is stored in fields or applied to views before the array is
        // recycled. The visibility changes and the re-attaching of optional views happen after the
        // recycle, using those fields.
        val style = context.obtainStyledAttributes(type.styleRes, R.styleable.UiKitTipGuideType)

        mTitleBlockWidthMax = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_titleBlockMaxWidth, 0)
        mHasImage = style.getBoolean(R.styleable.UiKitTipGuideType_uikitTipGuide_hasIcon, false)
        widthMax = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_maxWidth, 0).toFloat()
        mHeightMax = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_maxHeight, 0)
        mTitleBlockHeightMax = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_titleBlockMaxHeight, 0)
        mHasCloseButton = style.getBoolean(R.styleable.UiKitTipGuideType_uikitTipGuide_hasCloseButton, false)
        val buttonStyle = style.getInt(R.styleable.UiKitTipGuideType_uikitTipGuide_bottomButtonStyle, 0)
        // The bottom button is used only when the type has no close button and a non-zero button
        // style. With the close button on and style 2, the result is false; with the close button
        // off and style 2, it is true; with style 0, it is always false.
        hasBottomButton = !mHasCloseButton && buttonStyle != 0
        mHasArrowIcon = style.getBoolean(R.styleable.UiKitTipGuideType_uikitTipGuide_hasArrow, false)
        mHasExtra = style.getBoolean(R.styleable.UiKitTipGuideType_uikitTipGuide_hasExtra, false)
        mIconData = style.getResourceId(R.styleable.UiKitTipGuideType_uikitTipGuide_iconDrawable, 0)
        mPadRight = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_contentPadRight, 0)
        val iconSize = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_iconSizes, 0)

        val icon = mIcon
        // The icon is made square, with both sides set to iconSize.
        ViewUtils.applyViewSizes(icon, iconSize, iconSize)


        val closeButton = mCloseButton
        closeButton.contentDescription = "TipGuideClose"
        // Width and height come from the type. Gravity and margins pin the button to the top-right
        // corner of the background container.
        val closeButtonLayoutParams = FrameLayout.LayoutParams(
                style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_bttonWidth, 0),
                style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_bttonHeight, 0)
        )
        closeButtonLayoutParams.topMargin = closeButton.resources.getDimensionPixelSize(R.dimen.tipguide_close_button_margin_top)
        closeButtonLayoutParams.rightMargin = closeButton.resources.getDimensionPixelSize(R.dimen.tipguide_close_button_margin_right)
        closeButtonLayoutParams.gravity = Gravity.RIGHT
        closeButton.layoutParams = closeButtonLayoutParams
        val buttonPadding = closeButton.resources.getDimension(R.dimen.button_5).toInt()
        closeButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
        closeButton.setImageResource(R.drawable.tipguide_ic_close)

        val titleView = mTitle
        titleView.contentDescription = "TipGuideTitle"
        titleView.maxHeight = titleView.resources.getDimensionPixelSize(R.dimen.tipguide_title_block_title_max_height)
        titleView.setTextColor(style.getColor(R.styleable.UiKitTipGuideType_uikitTipGuide_titleColor, 0))
        titleView.setStyle(style.getResourceId(R.styleable.UiKitTipGuideType_uikitTipGuide_titleStyle, 0))
        // The Int.MAX_VALUE default means no line limit when the type does not set one.
        titleView.maxLines = style.getInteger(R.styleable.UiKitTipGuideType_uikitTipGuide_titleMaxLines, Int.MAX_VALUE)

        mExtra.contentDescription = "TipGuideExtra"
        val layoutExtraTextView = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutExtraTextView.topMargin = mExtra.resources.getDimensionPixelSize(R.dimen.tipguide_title_block_extra_margin_top)
        mExtra.layoutParams = layoutExtraTextView
        mExtra.maxHeight = mExtra.resources.getDimensionPixelSize(R.dimen.tipguide_title_block_extra_max_height)
        mExtra.setTextColor(style.getColor(R.styleable.UiKitTipGuideType_uikitTipGuide_extraColor, 0))
        mExtra.setStyle(style.getResourceId(R.styleable.UiKitTipGuideType_uikitTipGuide_extraStyle, 0))
        mExtra.maxLines = style.getInteger(R.styleable.UiKitTipGuideType_uikitTipGuide_extraMaxLines, Int.MAX_VALUE)

        // This call must come before recycle, because updateRounding reads the shadow attributes
        // from this same array and does not recycle an array it was given.
        updateRounding(style)
        style.recycle()

        ViewUtils.setViewVisible(icon, mHasImage)
        ViewUtils.setViewVisible(closeButton, mHasCloseButton)
        ViewUtils.setViewVisible(bottomButton, hasBottomButton)
        ViewUtils.setViewVisible(mArrowIcon, mHasArrowIcon)
        ViewUtils.setViewVisible(mExtra, mHasExtra)
        icon.setImageResource(mIconData)
        // Removing first makes repeated type changes idempotent. removeView on a view that is not
        // a child does nothing, and addView appends at the end, so the title block ends up ordered
        // as title, extra, button.
        if (mHasExtra) {
            mTitleBlock.removeView(mExtra)
            mTitleBlock.addView(mExtra, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            mTitleBlock.removeView(mExtra)
        }
        if (hasBottomButton) {
            val bottomButtonLayout = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 16 dp is converted to pixels, so the gap above the button scales with screen
            // density.
            bottomButtonLayout.topMargin = ViewUtils.pxFromDp(resources, 16f)
            mTitleBlock.removeView(bottomButton)
            mTitleBlock.addView(bottomButton, bottomButtonLayout)
        } else {
            mTitleBlock.removeView(bottomButton)
        }
        // Keeps the left, top and bottom padding set in init and replaces only the right padding
        // with the type's value.
        with(mContentContainer) {
            setPadding(
                paddingLeft,
                paddingTop,
                mPadRight,
                paddingBottom
            )
        }
    }


    /**
     * Exposes the tail width from the current tail style. It is 0 until a tail position has been
     * applied.
     */
    val tailIconWidth: Int
        get() = mTailIconWidth


    /**
     * The same offset is used as the tail margin when anchorCenterXOffsetFormTheStart is null.
     */
    val tailIconXOffset: Int
        get() = mTailIconOffsetX

    fun setOnBottomButtonClickListener(onBottomButtonClickListener: () -> Unit) {
        onBottomButtonListener = onBottomButtonClickListener
    }

    fun setOnDismissRequestedListener(onDismissRequestedListener: () -> Unit) {
        mOnDismissRequestedListener = onDismissRequestedListener
    }


    /**
     * Before the normal FrameLayout pass, this measures the background container and the title
     * block with this view's own specs. If a result exceeds a non-zero maximum, the maximum is
     * written into that child's layout params and a layout is requested, so the cap applies from
     * the next pass. For example, widthMax 300 and a measured width of 420 set the width param to
     * 300, while widthMax 0 leaves the container wrapping.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        fun changeBackgroundContainerSize() {
            with(mBackgroundContainer) {
                measure(widthMeasureSpec, heightMeasureSpec)
                // widthMax is a float and is truncated to an int both for the zero check and for
                // the stored width.
                if (measuredWidth > widthMax && widthMax.toInt() != 0) {
                    layoutParams.width = widthMax.toInt()
                    requestLayout()
                }
                if (measuredHeight > mHeightMax && mHeightMax != 0) {
                    layoutParams.height = mHeightMax
                    requestLayout()
                }
            }
        }

        fun changeTitleBlockWidth() {
            with(mTitleBlock) {
                measure(widthMeasureSpec, heightMeasureSpec)
                if (measuredWidth > mTitleBlockWidthMax && mTitleBlockWidthMax != 0) {
                    layoutParams.width = mTitleBlockWidthMax
                    requestLayout()
                }
                // A cap written into the title block's params stays there. A cap on the background
                // container is replaced whenever updateTailPosition installs fresh WRAP_CONTENT
                // params.
                if (measuredHeight > mTitleBlockHeightMax && mTitleBlockHeightMax != 0) {
                    layoutParams.height = mTitleBlockHeightMax
                    requestLayout()
                }
            }
        }
        changeBackgroundContainerSize()
        changeTitleBlockWidth()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Builds the background as a ShadowDrawableWrapper around a drawable created from transparent,
     * the default tip-guide background color and mRounding. The shadow color, radius and offsets
     * come from the type style, with 0 when missing.
     */
    fun updateRounding(style_: TypedArray?) {
        val style = style_ ?: getContext().obtainStyledAttributes(type.styleRes, R.styleable.UiKitTipGuideType)

        val shadowColor = style.getColor(R.styleable.UiKitTipGuideType_uikitTipGuide_shadowColor, 0)
        val shadowRadius = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_shadowRadius, 0)
        val shadowOffsetX = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_shadowOffsetX, 0)
        val shadowOffsetY = style.getDimensionPixelSize(R.styleable.UiKitTipGuideType_uikitTipGuide_shadowOffsetY, 0)

        val parameters = ShadowDrawableWrapper.Parameters(shadowColor, shadowRadius, shadowOffsetX, shadowOffsetY)

        mBackgroundContainer.background = ShadowDrawableWrapper(
            ViewStateHelper.createDrawable(
                Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.tipguide_default_background_color),
                mRounding
            )
        ).apply { setShadow(parameters) }

        // The method recycles only an array it obtained itself. An array passed in stays owned by
        // the caller.
        if (style_ == null) style.recycle()
    }

    /**
     * Re-places the tail on every call using the fields set by setTailPositionInner. It is also
     * called when the anchor offset changes.
     */
    fun updateTailPosition() {
        with(mTailIcon) {
            // Inside the nested with blocks, width, indexOfChild, removeView and addView resolve
            // to mBackgroundContainer, the innermost receiver.
            setImageResource(mTailIconData)

            with(mBackgroundContainer) {
                if (indexOfChild(mTailIcon) != -1)
                    removeView(mTailIcon)

                // The offset is measured from the start edge, but right-side positions place the
                // tail with a right margin, so the value is mirrored. With offset 40 and a tail
                // measured at 16 wide, LEFT gives 40 - 8 = 32. With a container 300 wide, RIGHT
                // gives 300 - 40 - 8 = 252. Before the first layout, width and measuredWidth are
                // 0.
                val marginTailIcon: Int = anchorCenterXOffsetFormTheStart?.let { offset ->
                    when (tailPosition) {
                        UiKitTipGuideTailPosition.TOP_RIGHT, UiKitTipGuideTailPosition.RIGHT, UiKitTipGuideTailPosition.BOTTOM_RIGHT ->
                            width - offset - (mTailIcon.measuredWidth / 2)
                        else ->
                            offset - (mTailIcon.measuredWidth / 2)
                    }
                } ?: tailIconXOffset

                val params = FrameLayout.LayoutParams(tailIconWidth, mTailIconHeight).apply {
                    // The tail's own gravity decides which edges the margins below are measured
                    // from.
                    gravity = mTailIconGravityX or mTailIconGravityY
                    // Left-side positions use a left margin and right-side positions a right
                    // margin. Top positions offset from the top and bottom positions from the
                    // bottom, using the style's Y offset.
                    when (tailPosition) {
                        UiKitTipGuideTailPosition.LEFT, UiKitTipGuideTailPosition.TOP_LEFT -> {
                            leftMargin = marginTailIcon
                            topMargin = mTailIconOffsetY
                        }

                        UiKitTipGuideTailPosition.RIGHT, UiKitTipGuideTailPosition.TOP_RIGHT -> {
                            rightMargin = marginTailIcon
                            topMargin = mTailIconOffsetY
                        }

                        UiKitTipGuideTailPosition.BOTTOM_LEFT -> {
                            leftMargin = marginTailIcon
                            bottomMargin = mTailIconOffsetY
                        }

                        UiKitTipGuideTailPosition.BOTTOM_RIGHT -> {
                            rightMargin = marginTailIcon
                            bottomMargin = mTailIconOffsetY
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }

                addView(mTailIcon, params)
                val contentLayoutParams: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // Reserves the tail height as a margin on the side the tail sits on, so the tail
                // has room beside the bubble. For example, a tail height of 12 with BOTTOM_LEFT
                // gives a bottom margin of 12.
                when (tailPosition) {
                    UiKitTipGuideTailPosition.LEFT -> {
                        contentLayoutParams.setMargins(mTailIconHeight, 0, 0, 0)
                    }

                    UiKitTipGuideTailPosition.RIGHT -> {
                        contentLayoutParams.setMargins(0, 0, mTailIconHeight, 0)
                    }

                    UiKitTipGuideTailPosition.BOTTOM_LEFT, UiKitTipGuideTailPosition.BOTTOM_RIGHT -> {
                        contentLayoutParams.setMargins(0, 0, 0, mTailIconHeight)
                    }

                    UiKitTipGuideTailPosition.TOP_LEFT, UiKitTipGuideTailPosition.TOP_RIGHT -> {
                        contentLayoutParams.setMargins(0, mTailIconHeight, 0, 0)
                    }
                    else -> {
                        // do nothing
                    }
                }
                // These params replace any width or height cap that onMeasure wrote earlier. The
                // background container wraps again until the next measure caps it.
                mBackgroundContainer.layoutParams = contentLayoutParams
            }
        }
    }

}

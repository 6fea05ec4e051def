/*
 * A horizontal list-item view that shows a fixed-size poster on the left, a text section in the
 * middle and optional action and context buttons on the right. The text section is a column of
 * title, subtitle, aux caption, aux info and details, with a footer pinned to its bottom.
 * Construction reads four generated style readers plus a TypedArray. initWithAttributes copies
 * layout flags and sizes into fields, calls init to build the children from them, then builds the
 * fill and outline tables and pushes text, badges and overlays into the children. Every text-color
 * and fill table is indexed first by content state (available, locked, upcoming) and then by four
 * view-state slots; applyContentState and applyDrawableState pick from them. The locked, upcoming
 * and faded flags feed updateTextOpacity, which dims the text alongside the poster's matching
 * overlays.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitActionButton
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.UiKitContextButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.generated.stylereaders.broadPosterBlock.UiKitBroadPosterBlockCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.broadPosterBlock.UiKitBroadPosterBlockStatusStyleReader
import ru.valvonex.uikit.generated.stylereaders.broadPosterBlock.UiKitBroadPosterBlockTypeStyleReader
import ru.valvonex.uikit.generated.stylereaders.broadPosterBlock.UiKitBroadPosterBlockVariantStyleReader
import ru.valvonex.utils.ViewUtils

/**
 * Child views are created with duplicate-parent-state enabled, so focus and press on this block
 * reach every text view, and drawableStateChanged here drives their recoloring.
 */
class UiKitBroadPosterBlock : UiKitBasePosterBlock {
    /**
     * Стиль постера
     */
    @JvmField
    var mPosterType: Int = 2132019875

    /**
     * Стиль статуса футера
     */
    @JvmField
    var mStatusType: Int = 2132018734

    /**
     * Значение атрибута textSectionOffsetLeft
     */
    @JvmField
    var mTextMarginStart: Int = 0

    /**
     * Значение атрибута detailsOffsetTop
     */
    @JvmField
    var mDetailsMarginTop: Int = 0

    /**
     * Показывать ли подзаголовок
     */
    @JvmField
    var mHasSubtitle: Boolean = true

    /**
     * Показывать ли доп. подпись
     */
    @JvmField
    var mHasAuxCaption: Boolean = false

    /**
     * Показывать ли доп. информацию
     */
    @JvmField
    var mHasAuxInfo: Boolean = false

    /**
     * Есть ли кнопка действия
     */
    @JvmField
    var mHasActionButton: Boolean = false

    /**
     * Есть ли кнопка дополнительных действий
     */
    @JvmField
    var mHasContextButton: Boolean = false

    /**
     * Значение атрибута lockedTextSectionOpacity
     */
    @JvmField
    var mLockedTextOpacity: Float = 1.0f

    /**
     * Значение атрибута lockedActionButtonOpacity
     */
    @JvmField
    var mLockedActionButtonOpacity: Float = 1.0f

    /**
     * Значение атрибута lockedContextButtonOpacity
     */
    @JvmField
    var mLockedContextButtonOpacity: Float = 1.0f

    /**
     * Значение атрибута upcomingTextSectionOpacity
     */
    @JvmField
    var mUpcomingTextOpacity: Float = 1.0f

    /**
     * Прозрачность текста при затемнении, берётся из lockedTextSectionOpacity
     */
    @JvmField
    var mFadedTextOpacity: Float = 1.0f

    /**
     * Значение атрибута posterWidth
     */
    @JvmField
    var mPosterWidth: Int = 0

    /**
     * Значение атрибута posterHeight
     */
    @JvmField
    var mPosterHeight: Int = 0

    /**
     * Значение атрибута actionButtonHeight
     */
    @JvmField
    var mActionButtonHeight: Int = 0

    /**
     * Значение атрибута contextButtonHeight
     */
    @JvmField
    var mContextButtonHeight: Int = 0

    /**
     * Есть ли оверлей блокировки
     */
    @JvmField
    var mHasLockedOverlay: Boolean = false

    /**
     * Есть ли оверлей затемнения
     */
    @JvmField
    var mHasFadedOverlay: Boolean = false

    /**
     * Есть ли текстовый бейдж
     */
    @JvmField
    var mHasTextBadge: Boolean = false

    /**
     * Есть ли доп. текстовый бейдж
     */
    @JvmField
    var mHasAuxTextBadge: Boolean = false

    /**
     * Поле для дополнительной информации под заголовком
     */
    @JvmField
    var mDetailsView: UiKitTextView? = null

    /**
     * Поле для текста футера
     */
    @JvmField
    var mFooterView: UiKitStatus? = null

    /**
     * Кнопка действия
     */
    @JvmField
    var mActionButton: UiKitActionButton? = null

    /**
     * Кнопка дополнительных действий
     */
    @JvmField
    var mContextButton: UiKitContextButton? = null

    /**
     * Поле для доп. подписи
     */
    @JvmField
    var mAuxCaptionView: UiKitTextView? = null

    /**
     * Поле для доп. информации
     */
    @JvmField
    var mAuxInfoView: UiKitTextView? = null

    /**
     * Набор цветов текста подзаголовка по состояниям
     */
    @JvmField
    var mSubtitleTextColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов текста дополнительной информации под заголовком по состояниям
     */
    @JvmField
    var mDetailsTextColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов текста заголовка
     */
    @JvmField
    var mTitleTextColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов заливки по состояниям
     */
    @JvmField
    var mFillColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов текста доп. подписи по состояниям
     */
    @JvmField
    var mAuxCaptionColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов текста доп. информации по состояниям
     */
    @JvmField
    var mAuxInfoColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов текста для футера
     */
    @JvmField
    var mFooterTextColorsForState: Array<IntArray?>? = null

    /**
     * Набор цветов контура по состояниям
     */
    @JvmField
    var mOutlineColorsForStates: IntArray? = null

    /**
     * Reader for values shared by all variants: opacities, transition durations, typography, line
     * limits, offsets, outline geometry and colors, and most text-color sets.
     */
    @JvmField
    val mCommonAttrs: UiKitBroadPosterBlockCommonFieldsStyleReader

    /**
     * Reader for footer text colors; setFooterStyle re-initializes it from a style after
     * construction.
     */
    @JvmField
    val mStatusAttrs: UiKitBroadPosterBlockStatusStyleReader

    /**
     * Reader for geometry: poster type and size, title line limit, text offsets and button
     * heights, which initWithAttributes copies into fields before init uses them.
     */
    @JvmField
    val mTypeAttrs: UiKitBroadPosterBlockTypeStyleReader

    /**
     * Reader for rounding, padding, title colors and fill colors; the first three constructors
     * give it a fixed default style as third argument, while the other readers get 0 there.
     */
    @JvmField
    val mVariantAttrs: UiKitBroadPosterBlockVariantStyleReader


    /**
     * Code-only constructor: every reader is initialized without XML attributes and init runs
     * directly, so the views are built with the fields' initial values (zero poster size, no
     * buttons, subtitle shown) and no fill or outline tables are built.
     */
    constructor(context: Context) : super(context) {
        this.mCommonAttrs = UiKitBroadPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(null, 0, 0)
        this.mStatusAttrs = UiKitBroadPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(null, 0, 0)
        this.mTypeAttrs = UiKitBroadPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(null, 0, 0)
        this.mVariantAttrs = UiKitBroadPosterBlockVariantStyleReader(context)
        mVariantAttrs.initialize(null, 0, 2132018764)
        init(context)
    }

    /**
     * XML constructor; here the child views are built only through initWithAttributes, which runs
     * when attrs is non-null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mCommonAttrs = UiKitBroadPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(attrs, 0, 0)
        this.mStatusAttrs = UiKitBroadPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(attrs, 0, 0)
        this.mTypeAttrs = UiKitBroadPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, 0, 0)
        this.mVariantAttrs = UiKitBroadPosterBlockVariantStyleReader(context)
        mVariantAttrs.initialize(attrs, 0, 2132018764)
        if (attrs != null) {
            // initWithAttributes recycles this array in its finally block, so it must not be used
            // after the call.
            val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitBroadPosterBlock)
            initWithAttributes(context, array)
        }
    }

    /**
     * defStyle is forwarded as second argument to every reader, but the TypedArray below is
     * obtained from attrs alone.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.mCommonAttrs = UiKitBroadPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(attrs, defStyle, 0)
        this.mStatusAttrs = UiKitBroadPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(attrs, defStyle, 0)
        this.mTypeAttrs = UiKitBroadPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, defStyle, 0)
        this.mVariantAttrs = UiKitBroadPosterBlockVariantStyleReader(context)
        mVariantAttrs.initialize(attrs, defStyle, 2132018764)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitBroadPosterBlock)
            initWithAttributes(context, array)
        }
    }

    /**
     * Style-only constructor: styleId goes to all four readers, replacing the variant reader's
     * fixed default, the TypedArray is read from the style itself, and nothing is built when
     * styleId is 0.
     */
    constructor(context: Context, @StyleRes styleId: Int) : super(context) {
        this.mCommonAttrs = UiKitBroadPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(null, 0, styleId)
        this.mStatusAttrs = UiKitBroadPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(null, 0, styleId)
        this.mTypeAttrs = UiKitBroadPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(null, 0, styleId)
        this.mVariantAttrs = UiKitBroadPosterBlockVariantStyleReader(context)
        mVariantAttrs.initialize(null, 0, styleId)
        if (styleId != 0) {
            val array = context.obtainStyledAttributes(styleId, R.styleable.UiKitBroadPosterBlock)
            initWithAttributes(context, array)
        }
    }

    /**
     * Rebuilds the background for the current content state: text colors first, then the fill row
     * picked by currentContentState.ordinal, combined with the outline colors. Requires
     * mFillColorsForState, which initWithAttributes fills before any of its calls here reach this
     * method.
     */
    fun applyContentState() {
        applyDrawableState()

        val states = UiKitBasePosterBlock.STATES
        val fillColor = mFillColorsForState!![currentContentState.ordinal]!!
        val cornerRadius = mVariantAttrs.rounding

        val outlineColor  = mOutlineColorsForStates
        val outlineWidth = mCommonAttrs.outlineThickness
        val outlineRadius = (mCommonAttrs.outlineRounding)
        // The outline is pushed out by its own thickness plus the configured gap, e.g. thickness 2
        // and offset 3 give an offset of 5.
        val outlineOffset = (mCommonAttrs.outlineThickness + mCommonAttrs.outlineOffset)

        // A fresh background is built on each call, so every change of content state (setLocked,
        // setHasUpcomingOverlay, setHasFadedOverlay) must come through this method to switch the
        // fill row.
        background = ViewStateHelper.generateStateList(0, 0, 0,
                states, fillColor, cornerRadius, outlineColor, outlineWidth, outlineRadius, outlineOffset)
    }

    /**
     * Sends each text view's color table to the base setTextColor; the footer is the only one
     * passed false as last argument.
     */
    fun applyDrawableState() {
        setTextColor(mAuxCaptionColorsForState, mAuxCaptionView, "auxCaption", true)
        setTextColor(mAuxInfoColorsForState, mAuxInfoView, "auxInfo", true)
        setTextColor(mDetailsTextColorsForState, mDetailsView, "details", true)
        setTextColor(mSubtitleTextColorsForState, mSubtitleView, "subtitle", true)
        setTextColor(mTitleTextColorsForState, mTitleView, "title", true)
        setTextColor(mFooterTextColorsForState, mFooterView, "footer", false)
    }

    /**
     * Runs after every drawable-state change of this view, keeping the text colors in step with
     * focus and press.
     */
    public final override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyDrawableState()
    }

    /**
     * Returns null whenever the action-button flag is off, so callers never get a button that init
     * did not create.
     */
    fun getActionButton(): UiKitActionButton? {
        return if (mHasActionButton) mActionButton else null
    }

    /**
     * The !! relies on init having created the button whenever mHasActionButton was true at that
     * time.
     */
    fun getActionButtonIcon(): Drawable? {
        return if (mHasActionButton) mActionButton!!.getIcon() else null
    }

    /**
     * Builds the whole child tree from the current field values, so poster type and size, margins,
     * button flags and heights and mStatusType must be set first; initWithAttributes does this.
     * Each run adds children, so it runs once per instance.
     */
    fun init(context: Context) {
        setOrientation(HORIZONTAL)
        // Durations use the same slot order as the color tables: focused in slots 0 and 1, pressed
        // in 2, idle in 3; they reach the base class through mAnimationDurations.
        val animDurations = IntArray(4)
        mLockedTextOpacity = mCommonAttrs.lockedTextSectionOpacity
        mLockedActionButtonOpacity = mCommonAttrs.lockedActionButtonOpacity
        mLockedContextButtonOpacity = mCommonAttrs.lockedContextButtonOpacity
        mUpcomingTextOpacity = mCommonAttrs.upcomingTextSectionOpacity
        // Faded text reuses the locked opacity; no separate attribute is read for it.
        mFadedTextOpacity = mLockedTextOpacity

        animDurations[0] = mCommonAttrs.focusedTransitionDuration
        animDurations[1] = animDurations[0]
        animDurations[2] = mCommonAttrs.pressedTransitionDuration
        animDurations[3] = mCommonAttrs.idleTransitionDuration
        mAnimationDurations = animDurations

        // Fixed poster size from the type attributes; on the code-only path both values stay 0.
        val posterLayoutParams = LinearLayout.LayoutParams(mPosterWidth, mPosterHeight)
        mPosterView = UiKitPoster(context, mPosterType)
        addView(mPosterView, posterLayoutParams)

        // Width 0 with weight 1 gives the text section whatever width is left. Example: a 600 px
        // row with a 200 px poster, a 16 px margin and an 80 px button leaves 304 px, before
        // padding.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.leftMargin = mTextMarginStart
        layoutParams.weight = 1f

        val mainPart = LinearLayout(context)
        mainPart.setOrientation(LinearLayout.VERTICAL)
        // Duplicating parent state passes focus and press down through subPart and mainPart to the
        // text views, so their state colors follow the whole block.
        mainPart.setDuplicateParentStateEnabled(true)

        // A FrameLayout lets the footer be pinned to the bottom while mainPart stacks from the top
        // in the same area.
        val subPart = FrameLayout(context)
        subPart.setDuplicateParentStateEnabled(true)

        subPart.addView(mainPart)
        addView(subPart, layoutParams)

        // Buttons are added after the text section, so they sit at the right end of the row,
        // action before context; height comes from the type attributes and width wraps content.
        if (mHasActionButton) {
            mActionButton = UiKitActionButton(context)
            mActionButton!!.setDuplicateParentStateEnabled(true)

            val actionButtonLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mActionButtonHeight)
            mActionButton!!.setId(R.id.acb_action_button)
            addView(mActionButton, actionButtonLayoutParams)
        }

        if (mHasContextButton) {
            mContextButton = UiKitContextButton(context)
            mContextButton!!.setDuplicateParentStateEnabled(true)

            val contextButtonLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mContextButtonHeight)
            mContextButton!!.setId(R.id.acb_context_button)
            addView(mContextButton, contextButtonLayoutParams)
        }

        // The title's line limit comes from the type reader, while the other text views take
        // theirs from the common reader.
        val titleLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTitleView = UiKitTextView(context, mCommonAttrs.titleTypo)
        mTitleView.setDuplicateParentStateEnabled(true)
        UiKitUtils.setTextMaxLines(mTitleView, mTypeAttrs.titleLineCountMax)
        mTitleView.setEllipsize(TextUtils.TruncateAt.END)
        mTitleView.setId(R.id.acb_title)

        // Индексы по состояниям контента: доступно, заблокировано, ожидается;
        // внутри каждого: фокус, фокус, нажатие, покой
        val titleTextColors = Array<IntArray?>(3) { null }


        // Slot 1 copies slot 0, so the focused color fills both of the first two slots; every
        // table built below repeats this pattern for each content state.
        val availableTitleColors = IntArray(4)
        availableTitleColors[0] = mVariantAttrs.availableFocusedTitleTextColor
        availableTitleColors[1] = availableTitleColors[0]
        availableTitleColors[2] = mVariantAttrs.availablePressedTitleTextColor
        availableTitleColors[3] = mVariantAttrs.availableIdleTitleTextColor
        titleTextColors[0] = availableTitleColors

        val lockedTitleColors = IntArray(4)
        lockedTitleColors[0] = mVariantAttrs.lockedFocusedTitleTextColor
        lockedTitleColors[1] = lockedTitleColors[0]
        lockedTitleColors[2] = mVariantAttrs.lockedPressedTitleTextColor
        lockedTitleColors[3] = mVariantAttrs.lockedIdleTitleTextColor
        titleTextColors[1] = lockedTitleColors

        val upcomingTitleColors = IntArray(4)
        upcomingTitleColors[0] = mVariantAttrs.upcomingFocusedTitleTextColor
        upcomingTitleColors[1] = upcomingTitleColors[0]
        upcomingTitleColors[2] = mVariantAttrs.upcomingPressedTitleTextColor
        upcomingTitleColors[3] = mVariantAttrs.upcomingIdleTitleTextColor
        titleTextColors[2] = upcomingTitleColors

        mTitleTextColorsForState = titleTextColors
        mainPart.addView(mTitleView, titleLayoutParams)

        val subtitleLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The subtitle is a UiKitStatus built with a fixed style rather than mStatusType, so
        // setFooterStyle does not change it.
        mSubtitleView = UiKitStatus(context, mCommonAttrs.extraTypo, 2132018734)
        mSubtitleView.setDuplicateParentStateEnabled(true)
        UiKitUtils.setTextMaxLines(mSubtitleView, mCommonAttrs.extraLineCountMax)
        mSubtitleView.setEllipsize(TextUtils.TruncateAt.END)
        mSubtitleView.setId(R.id.acb_subtitle)
        val subtitleTextColors = Array<IntArray?>(3) { null }

        val availableSubtitleColors = IntArray(4)
        availableSubtitleColors[0] = mCommonAttrs.availableFocusedExtraTextColor
        availableSubtitleColors[1] = availableSubtitleColors[0]
        availableSubtitleColors[2] = mCommonAttrs.availablePressedExtraTextColor
        availableSubtitleColors[3] = mCommonAttrs.availableIdleExtraTextColor
        subtitleTextColors[0] = availableSubtitleColors

        val lockedSubtitleColors = IntArray(4)
        lockedSubtitleColors[0] = mCommonAttrs.lockedFocusedExtraTextColor
        lockedSubtitleColors[1] = lockedSubtitleColors[0]
        lockedSubtitleColors[2] = mCommonAttrs.lockedPressedExtraTextColor
        lockedSubtitleColors[3] = mCommonAttrs.lockedIdleExtraTextColor
        subtitleTextColors[1] = lockedSubtitleColors

        val upcomingSubtitleColors = IntArray(4)
        upcomingSubtitleColors[0] = mCommonAttrs.upcomingFocusedExtraTextColor
        upcomingSubtitleColors[1] = upcomingSubtitleColors[0]
        upcomingSubtitleColors[2] = mCommonAttrs.upcomingPressedExtraTextColor
        upcomingSubtitleColors[3] = mCommonAttrs.upcomingIdleExtraTextColor
        subtitleTextColors[2] = upcomingSubtitleColors

        mSubtitleTextColorsForState = subtitleTextColors
        mainPart.addView(mSubtitleView, subtitleLayoutParams)


        // Visibility follows mHasSubtitle, which defaults to true and is read from XML before
        // init.
        setHasSubtitle(mHasSubtitle)

        val auxCaptionTextColors = Array<IntArray?>(3) { null }

        val availableAuxCaptionColors = IntArray(4)
        availableAuxCaptionColors[0] = mCommonAttrs.availableFocusedAuxCaptionTextColor
        availableAuxCaptionColors[1] = availableAuxCaptionColors[0]
        availableAuxCaptionColors[2] = mCommonAttrs.availablePressedAuxCaptionTextColor
        availableAuxCaptionColors[3] = mCommonAttrs.availableIdleAuxCaptionTextColor
        auxCaptionTextColors[0] = availableAuxCaptionColors

        val lockedAuxCaptionColors = IntArray(4)
        lockedAuxCaptionColors[0] = mCommonAttrs.lockedFocusedAuxCaptionTextColor
        lockedAuxCaptionColors[1] = lockedAuxCaptionColors[0]
        lockedAuxCaptionColors[2] = mCommonAttrs.lockedPressedAuxCaptionTextColor
        lockedAuxCaptionColors[3] = mCommonAttrs.lockedIdleAuxCaptionTextColor
        auxCaptionTextColors[1] = lockedAuxCaptionColors

        val upcomingAuxCaptionColors = IntArray(4)
        upcomingAuxCaptionColors[0] = mCommonAttrs.upcomingFocusedAuxCaptionTextColor
        upcomingAuxCaptionColors[1] = upcomingAuxCaptionColors[0]
        upcomingAuxCaptionColors[2] = mCommonAttrs.upcomingPressedAuxCaptionTextColor
        upcomingAuxCaptionColors[3] = mCommonAttrs.upcomingIdleAuxCaptionTextColor
        auxCaptionTextColors[2] = upcomingAuxCaptionColors

        mAuxCaptionColorsForState = auxCaptionTextColors

        // Aux caption and aux info take their top offsets from the common reader, while details
        // uses mDetailsMarginTop from the type reader.
        val auxCaptionLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        auxCaptionLayoutParams.topMargin = mCommonAttrs.auxCaptionOffsetTop
        mAuxCaptionView = UiKitTextView(context, mCommonAttrs.auxCaptionTypo)
        mAuxCaptionView!!.setDuplicateParentStateEnabled(true)
        UiKitUtils.setTextMaxLines(mAuxCaptionView!!, mCommonAttrs.auxCaptionLineCountMax)
        mAuxCaptionView!!.setEllipsize(TextUtils.TruncateAt.END)
        mAuxCaptionView!!.setId(R.id.acb_aux_caption)
        mainPart.addView(mAuxCaptionView, auxCaptionLayoutParams)
        // Aux caption and aux info are always created and only hidden when their flags are off, so
        // their setters find a view after init.
        setHasAuxCaption(mHasAuxCaption)

        val auxInfoTextColors = Array<IntArray?>(3) { null }


        val availableAuxInfoColors = IntArray(4)
        availableAuxInfoColors[0] = mCommonAttrs.availableFocusedAuxInfoTextColor
        availableAuxInfoColors[1] = availableAuxInfoColors[0]
        availableAuxInfoColors[2] = mCommonAttrs.availablePressedAuxInfoTextColor
        availableAuxInfoColors[3] = mCommonAttrs.availableIdleAuxInfoTextColor
        auxInfoTextColors[0] = availableAuxInfoColors

        val lockedAuxInfoColors = IntArray(4)
        lockedAuxInfoColors[0] = mCommonAttrs.lockedFocusedAuxInfoTextColor
        lockedAuxInfoColors[1] = lockedAuxInfoColors[0]
        lockedAuxInfoColors[2] = mCommonAttrs.lockedPressedAuxInfoTextColor
        lockedAuxInfoColors[3] = mCommonAttrs.lockedIdleAuxInfoTextColor
        auxInfoTextColors[1] = lockedAuxInfoColors

        val upcomingAuxInfoColors = IntArray(4)
        upcomingAuxInfoColors[0] = mCommonAttrs.upcomingFocusedAuxInfoTextColor
        upcomingAuxInfoColors[1] = upcomingAuxInfoColors[0]
        upcomingAuxInfoColors[2] = mCommonAttrs.upcomingPressedAuxInfoTextColor
        upcomingAuxInfoColors[3] = mCommonAttrs.upcomingIdleAuxInfoTextColor
        auxInfoTextColors[2] = upcomingAuxInfoColors

        mAuxInfoColorsForState = auxInfoTextColors

        val auxInfoLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        auxInfoLayoutParams.topMargin = mCommonAttrs.auxInfoOffsetTop
        mAuxInfoView = UiKitTextView(context, mCommonAttrs.auxInfoTypo)
        mAuxInfoView!!.setDuplicateParentStateEnabled(true)
        UiKitUtils.setTextMaxLines(mAuxInfoView!!, mCommonAttrs.auxInfoLineCountMax)
        mAuxInfoView!!.setEllipsize(TextUtils.TruncateAt.END)
        mAuxInfoView!!.setId(R.id.acb_aux_info)
        mainPart.addView(mAuxInfoView, auxInfoLayoutParams)
        setHasAuxInfo(mHasAuxInfo)

        // Details has no visibility flag; it is always shown with whatever setDetails gives it.
        val detailsLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        detailsLayoutParams.topMargin = mDetailsMarginTop
        mDetailsView = UiKitTextView(context, mCommonAttrs.detailsTypo)
        mDetailsView!!.setDuplicateParentStateEnabled(true)
        UiKitUtils.setTextMaxLines(mDetailsView!!, mCommonAttrs.detailsLineCountMax)
        mDetailsView!!.setEllipsize(TextUtils.TruncateAt.END)
        mDetailsView!!.setId(R.id.acb_details)
        val detailsTextColors = Array<IntArray?>(3) { null }

        val availableDetailsColors = IntArray(4)
        availableDetailsColors[0] = mCommonAttrs.availableFocusedDetailsTextColor
        availableDetailsColors[1] = availableDetailsColors[0]
        availableDetailsColors[2] = mCommonAttrs.availablePressedDetailsTextColor
        availableDetailsColors[3] = mCommonAttrs.availableIdleDetailsTextColor
        detailsTextColors[0] = availableDetailsColors

        val lockedDetailsColors = IntArray(4)
        lockedDetailsColors[0] = mCommonAttrs.lockedFocusedDetailsTextColor
        lockedDetailsColors[1] = lockedDetailsColors[0]
        lockedDetailsColors[2] = mCommonAttrs.lockedPressedDetailsTextColor
        lockedDetailsColors[3] = mCommonAttrs.lockedIdleDetailsTextColor
        detailsTextColors[1] = lockedDetailsColors

        val upcomingDetailsColors = IntArray(4)
        upcomingDetailsColors[0] = mCommonAttrs.upcomingFocusedDetailsTextColor
        upcomingDetailsColors[1] = upcomingDetailsColors[0]
        upcomingDetailsColors[2] = mCommonAttrs.upcomingPressedDetailsTextColor
        upcomingDetailsColors[3] = mCommonAttrs.upcomingIdleDetailsTextColor
        detailsTextColors[2] = upcomingDetailsColors

        mDetailsTextColorsForState = detailsTextColors
        mainPart.addView(mDetailsView, detailsLayoutParams)


        // The footer goes into subPart rather than the column, with bottom gravity, so it sits at
        // the bottom of the text section instead of following the details.
        val footerLayoutParams = FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        footerLayoutParams.gravity = Gravity.BOTTOM
        mFooterView = UiKitStatus(context, mCommonAttrs.footerTypo)
        mFooterView!!.setDuplicateParentStateEnabled(true)
        UiKitUtils.setTextMaxLines(mFooterView!!, mCommonAttrs.footerLineCountMax)
        mFooterView!!.setEllipsize(TextUtils.TruncateAt.END)

        // Must come after mFooterView is created, because setFooterStyle applies the new colors to
        // it at once.
        setFooterStyle(mStatusType)
        mFooterView!!.setId(R.id.acb_footer)
        subPart.addView(mFooterView, footerLayoutParams)
        // With clipping off, children may draw outside their own bounds and this view's padding.
        setClipChildren(false)
        setClipToPadding(false)

        // On touch devices the block itself takes focus and clicks; the base setClickable is
        // called directly.
        if (UiKitUtils.isTouchUi(context)) {
            setFocusable(true)
            super.setClickable(true)
        }
    }

    /**
     * Applies a TypedArray from XML or a style in three stages: read into locals and fields, call
     * init to build views from those fields, then push values into the views. The stages cannot
     * swap, since init needs the fields and the setters need the views.
     */
    fun initWithAttributes(context: Context, array: TypedArray) {
        var title: String? = null
        var subtitle: String? = null
        var auxCaption: String? = null
        var auxInfo: String? = null
        var details: String? = null
        var footer: String? = null
        var image: Drawable? = null
        var ageRating = 0
        var amountBadge = 0
        var textBadge: String? = null
        var textBadgeStyle = 0
        var auxTextBadge: String? = null
        var auxTextBadgeStyle = 0
        var locked = false
        var progress = 0
        var upcomingTitle: String? = null
        var upcomingContent: String? = null
        var actionButtonIcon: Drawable? = null
        var hasAgeBadge = false
        var hasAmountBadge = false
        var hasProgress = false
        var hasFloodProgress = false
        var posterBackground = 0
        var padLeft = 0
        var padRight = 0
        var padTop = 0
        var padBottom = 0
        var touchUi = false

        // All reads sit inside try so the array is recycled in finally even if one throws; after
        // that it can't be read, which is why values are held in locals.
        try {
            title = array.getString(80)
            subtitle = array.getString(74)
            auxCaption = array.getString(4)
            auxInfo = array.getString(5)
            details = array.getString(25)
            footer = array.getString(27)
            image = array.getDrawable(44)
            // Age rating and amount badge default to -1 when absent and are passed on as such to
            // setAgeRating and setAmountBadge.
            ageRating = array.getInteger(2, -1)
            amountBadge = array.getInteger(3, -1)
            textBadge = array.getString(75)
            textBadgeStyle = array.getResourceId(76, 0)
            auxTextBadge = array.getString(6)
            auxTextBadgeStyle = array.getResourceId(7, 0)
            locked = array.getBoolean(46, false)
            progress = array.getInteger(71, 0)
            mHasUpcomingOverlay = (array.getBoolean(43, false))
            upcomingTitle = array.getString(95)
            upcomingContent = array.getString(94)
            actionButtonIcon = array.getDrawable(1)
            this.mPosterType = mTypeAttrs.posterType
            // A zero poster type falls back to the field's default style, so UiKitPoster never
            // gets 0.
            if (mPosterType == 0) {
                mPosterType = 2132019875
            }
            this.mStatusType = array.getResourceId(73, 2132018734)
            this.mTextMarginStart = mTypeAttrs.textSectionOffsetLeft
            this.mHasSubtitle = array.getBoolean(41, true)
            this.mHasAuxCaption = array.getBoolean(33, false)
            this.mHasAuxInfo = array.getBoolean(34, false)
            this.mHasActionButton = (array.getBoolean(30, false))
            this.mHasContextButton = (array.getBoolean(36, false))
            this.mDetailsMarginTop = mTypeAttrs.detailsOffsetTop
            this.mPosterWidth = mTypeAttrs.posterWidth
            this.mPosterHeight = mTypeAttrs.posterHeight
            this.mActionButtonHeight = mTypeAttrs.actionButtonHeight
            this.mContextButtonHeight = mTypeAttrs.contextButtonHeight
            hasAgeBadge = array.getBoolean(31, false)
            hasAmountBadge = array.getBoolean(32, false)
            this.mHasTextBadge = (array.getBoolean(42, false))
            this.mHasAuxTextBadge = (array.getBoolean(35, false))
            this.mHasLockedOverlay = (array.getBoolean(39, false))
            hasProgress = array.getBoolean(40, false)
            hasFloodProgress = array.getBoolean(38, false)
            mHasUpcomingOverlay = (array.getBoolean(43, false))
            this.mHasFadedOverlay = (array.getBoolean(37, false))
            posterBackground = array.getResourceId(66, 0)
            padLeft = mVariantAttrs.padLeft
            padRight = mVariantAttrs.padRight
            padTop = mVariantAttrs.padTop
            padBottom = mVariantAttrs.padBottom
            touchUi = UiKitUtils.isTouchUi(context)
        } finally {
            array.recycle()
        }


        // init must follow the reads above, since it builds the poster, buttons and text views
        // from the fields just set.
        init(context)

        // Padding from the variant reader is applied once the children exist.
        setPadding(padLeft, padTop, padRight, padBottom)

        // Fill table indexed like the text tables; it has to exist before setHasUpcomingOverlay,
        // setHasFadedOverlay and setLocked below, because each of them calls applyContentState.
        val fillColors = arrayOfNulls<IntArray>(3)

        val availableFillColors = IntArray(4)
        availableFillColors[0] = mVariantAttrs.availableFocusedFillColor
        availableFillColors[1] = availableFillColors[0]
        availableFillColors[2] = mVariantAttrs.availablePressedFillColor
        availableFillColors[3] = mVariantAttrs.availableIdleFillColor
        fillColors[0] = availableFillColors

        val lockedFillColors = IntArray(4)
        lockedFillColors[0] = mVariantAttrs.lockedFocusedFillColor
        lockedFillColors[1] = lockedFillColors[0]
        lockedFillColors[2] = mVariantAttrs.lockedPressedFillColor
        lockedFillColors[3] = mVariantAttrs.lockedIdleFillColor
        fillColors[1] = lockedFillColors

        val upcomingFillColors = IntArray(4)
        upcomingFillColors[0] = mVariantAttrs.upcomingFocusedFillColor
        upcomingFillColors[1] = upcomingFillColors[0]
        upcomingFillColors[2] = mVariantAttrs.upcomingPressedFillColor
        upcomingFillColors[3] = mVariantAttrs.upcomingIdleFillColor
        fillColors[2] = upcomingFillColors

        mFillColorsForState = fillColors

        // Outline colors have only the four view-state slots, so the same outline is used whether
        // the content is available, locked or upcoming.
        val outlineColors = IntArray(4)
        outlineColors[0] = mCommonAttrs.focusedOutlineColor
        outlineColors[1] = outlineColors[0]
        outlineColors[2] = mCommonAttrs.pressedOutlineColor
        outlineColors[3] = mCommonAttrs.idleOutlineColor
        mOutlineColorsForStates = outlineColors

        // Flags kept only in locals (age badge, amount badge, progress, flood progress) reach the
        // poster only here.
        mPosterView.setHasAgeBadge(hasAgeBadge)
        mPosterView.setHasAmountBadge(hasAmountBadge)
        mPosterView.setHasLockedOverlay(mHasLockedOverlay)
        mPosterView.setHasProgressOverlay(hasProgress)
        mPosterView.setHasFloodProgressOverlay(hasFloodProgress)
        mPosterView.setHasUpcomingOverlay(mHasUpcomingOverlay)
        mPosterView.setHasTextBadge(mHasTextBadge)
        mPosterView.setHasAuxTextBadge(mHasAuxTextBadge)
        // A null image leaves the poster's image view as it is.
        if (image != null) {
            mPosterView.getImageView()?.setImageDrawable(image)
        }
        // Strings missing from the attributes arrive as null and are passed straight to the
        // setters.
        setTitle(title)
        setSubtitle(subtitle)
        setAuxCaption(auxCaption)
        setAuxInfo(auxInfo)
        setDetails(details)
        setFooter(footer)
        setProgress(progress)
        setHasUpcomingOverlay(mHasUpcomingOverlay)
        setHasFadedOverlay(mHasFadedOverlay)
        setUpcomingTitle(upcomingTitle)
        setUpcomingSubtitle(upcomingContent)
        setAgeRating(ageRating)
        setAmountBadge(amountBadge)
        setTextBadge(textBadge)
        setTextBadgeStyle(textBadgeStyle)
        setAuxTextBadge(auxTextBadge)
        setAuxTextBadgeStyle(auxTextBadgeStyle)
        // setLocked reapplies the background and, with a locked overlay, dims text and buttons, so
        // it needs the views, tables and opacity fields set above.
        setLocked(locked)
        setActionButtonIcon(actionButtonIcon)
        setPosterBackgroundColor(posterBackground)
        // A non-touch UI clears any touch listener instead.
        if (touchUi) {
            setOnTouchListener(UiKitClickTransformer())
        } else {
            setOnTouchListener(null)
        }
    }

    /**
     * True when either text-badge flag is on; setHasTextBadge does not change these fields, so the
     * answer comes from the attributes.
     */
    override fun isHasTextBadges(): Boolean {
        return mHasTextBadge || mHasAuxTextBadge
    }

    /**
     * Returns false without notifying listeners when the view isn't clickable; on non-touch UIs
     * init does not make it clickable.
     */
    public final override fun performClick(): Boolean {
        if (!isClickable()) {
            return false
        }
        return super.performClick()
    }

    /**
     * Wraps the listener so clicks are passed on only while the block is enabled, not locked and
     * the button has an icon; without an action button nothing is attached. A null listener still
     * installs a wrapper, and that wrapper ignores every click.
     */
    fun setActionButtonClickListener(listener: View.OnClickListener?) {
        if (mHasActionButton) {
            mActionButton!!.setOnClickListener(View.OnClickListener { v ->
                if (listener != null) {
                    if (isEnabled() && !mIsLocked && getActionButtonIcon() != null) {
                        listener.onClick(v)
                    }
                }
            })
        }
    }

    /**
     * Does nothing when the block has no action button; the same holds for the drawable overload.
     */
    fun setActionButtonIcon(@DrawableRes resId: Int) {
        if (mHasActionButton) {
            mActionButton!!.setIcon(resId)
        }
    }

    fun setActionButtonIcon(drawable: Drawable?) {
        if (mHasActionButton) {
            mActionButton!!.setIcon(drawable)
        }
    }

    /**
     * The !! relies on init having run, which always creates this view.
     */
    fun setAuxCaption(text: CharSequence?) {
        mAuxCaptionView!!.setText(text)
    }

    fun setAuxInfo(text: CharSequence?) {
        mAuxInfoView!!.setText(text)
    }

    /**
     * Same wrapping as the action button without the icon check: clicks pass only while enabled
     * and not locked.
     */
    fun setContextButtonClickListener(listener: View.OnClickListener?) {
        if (mHasContextButton) {
            mContextButton!!.setOnClickListener(View.OnClickListener { v ->
                if (listener != null) {
                    if (isEnabled() && !mIsLocked) {
                        listener.onClick(v)
                    }
                }
            })
        }
    }

    fun setDetails(text: CharSequence?) {
        mDetailsView!!.setText(text)
    }

    /**
     * Resolves the string at once; an unknown id makes Resources.getString throw.
     */
    fun setDetails(@StringRes resId: Int) {
        setDetails(resources.getString(resId))
    }

    fun setFooter(text: CharSequence?) {
        mFooterView!!.setText(text)
    }

    fun setFooter(@StringRes resId: Int) {
        setFooter(resources.getString(resId))
    }

    /**
     * Rebuilds the footer color table from a style and applies it immediately; init calls it with
     * mStatusType, and later calls can switch the style at runtime.
     */
    fun setFooterStyle(@StyleRes resId: Int) {
        val textColorsForStates = arrayOfNulls<IntArray>(3)
        val upcomingColors = IntArray(4)
        val lockedColors = IntArray(4)
        val availableColors = IntArray(4)

        // The reader is re-initialized from this style alone, without the XML attrs.
        mStatusAttrs.initialize(null, 0, resId)
        availableColors[0] = mStatusAttrs.availableFocusedFooterTextColor
        availableColors[1] = availableColors[0]
        availableColors[2] = mStatusAttrs.availablePressedFooterTextColor
        availableColors[3] = mStatusAttrs.availableIdleFooterTextColor

        lockedColors[0] = mStatusAttrs.lockedFocusedFooterTextColor
        lockedColors[1] = lockedColors[0]
        lockedColors[2] = mStatusAttrs.lockedPressedFooterTextColor
        lockedColors[3] = mStatusAttrs.lockedIdleFooterTextColor

        upcomingColors[0] = mStatusAttrs.upcomingFocusedFooterTextColor
        upcomingColors[1] = upcomingColors[0]
        upcomingColors[2] = mStatusAttrs.upcomingPressedFooterTextColor
        upcomingColors[3] = mStatusAttrs.upcomingIdleFooterTextColor

        // Rows follow the other tables: 0 available, 1 locked, 2 upcoming.
        textColorsForStates[0] = availableColors
        textColorsForStates[1] = lockedColors
        textColorsForStates[2] = upcomingColors

        mFooterTextColorsForState = textColorsForStates
        setTextColor(mFooterTextColorsForState, mFooterView, "footer", false)
    }

    /**
     * Only toggles visibility; mHasAuxCaption keeps the value read at construction.
     */
    fun setHasAuxCaption(hasAuxCaption: Boolean) {
        ViewUtils.setViewVisible(mAuxCaptionView, hasAuxCaption)
    }

    fun setHasAuxInfo(hasAuxInfo: Boolean) {
        ViewUtils.setViewVisible(mAuxInfoView, hasAuxInfo)
    }

    /**
     * Updates the flag, the poster overlay, the text opacity (with the current locked and upcoming
     * flags) and the background; faded opacity wins only when neither locked nor upcoming is set.
     */
    fun setHasFadedOverlay(hasFadedOverlay: Boolean) {
        this.mHasFadedOverlay = hasFadedOverlay
        mPosterView.setHasFadedOverlay(hasFadedOverlay)
        // Unlike setLocked, this opacity update runs whether or not the block has a locked
        // overlay.
        updateTextOpacity(mIsLocked, mHasUpcomingOverlay, this.mHasFadedOverlay)
        applyContentState()
    }

    fun setHasSubtitle(hasSubtitle: Boolean) {
        ViewUtils.setViewVisible(mSubtitleView, hasSubtitle)
    }

    /**
     * Forwards to the poster only; mHasTextBadge and isHasTextBadges keep their attribute values.
     */
    fun setHasTextBadge(hasTextBadge: Boolean) {
        if (mPosterView != null) {
            mPosterView.setHasTextBadge(hasTextBadge)
        }
    }

    /**
     * Same sequence as setHasFadedOverlay for the upcoming flag: store, poster overlay, opacity,
     * then background.
     */
    fun setHasUpcomingOverlay(hasUpcomingOverlay: Boolean) {
        this.mHasUpcomingOverlay = hasUpcomingOverlay
        mPosterView.setHasUpcomingOverlay(hasUpcomingOverlay)
        updateTextOpacity(mIsLocked, mHasUpcomingOverlay, mHasFadedOverlay)
        applyContentState()
    }

    /**
     * The background is reapplied on every call, but text and button opacity change only with a
     * locked overlay; without one, alpha stays as it was.
     */
    override fun setLocked(locked: Boolean) {
        super.setLocked(locked)

        applyContentState()
        if (mHasLockedOverlay) {
            updateTextOpacity(locked, mHasUpcomingOverlay, mHasFadedOverlay)
            if (mHasActionButton) {
                // Unlocking restores full opacity 1.0; the context button below follows the same
                // rule.
                mActionButton!!.setAlpha(if (locked) mLockedActionButtonOpacity else 1.0f)
            }

            if (mHasContextButton) {
                mContextButton!!.setAlpha(if (locked) mLockedContextButtonOpacity else 1.0f)
            }
        }

    }

    /**
     * Forwarded to the poster's setBackgroundResource; 0, the default when the attribute is
     * absent, removes the poster background.
     */
    fun setPosterBackgroundColor(@ColorRes resId: Int) {
        mPosterView.setBackgroundResource(resId)
    }

    /**
     * Picks one alpha by priority: locked, then upcoming, then faded, else 1.0. Example: locked
     * false, upcoming true, faded true gives mUpcomingTextOpacity. Title, subtitle, details and
     * footer receive it; aux caption and aux info keep their alpha.
     */
    fun updateTextOpacity(locked: Boolean, upcoming: Boolean, faded: Boolean) {
        val alpha = if (locked)
            mLockedTextOpacity
        else if (upcoming)
            mUpcomingTextOpacity
        else if (faded)
            mFadedTextOpacity
        else
            1.0f

        mTitleView.setAlpha(alpha)
        if (mSubtitleView != null) {
            mSubtitleView.setAlpha(alpha)
        }

        // Details and footer always exist after init; the !! only unwraps their nullable types.
        mDetailsView!!.setAlpha(alpha)
        mFooterView!!.setAlpha(alpha)
    }
}

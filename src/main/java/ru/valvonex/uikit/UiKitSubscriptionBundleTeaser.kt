/*
 * Shows two subscription items joined by a "+" operator and a result block after an "=" operator,
 * built from an inflated layout whose child views are looked up once in init. Colors, operator
 * offsets and gravities come from fixed resources and are stored in fields. All sizes, text styles
 * and max-line counts come from a separate size style. initSize applies that style: from init only
 * when the XML attrs name one, and again on every setSize call. The child views must be found
 * before initSize runs, because it casts and changes their layout params. The public setters only
 * put text into single child views.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.utils.ViewUtils

/**
 * Тизер связки подписок, состоящий из двух карточек, сумма которых отображается в третьей карточке
 * (результирующей).
 */
@Suppress("JoinDeclarationAndAssignment")
class UiKitSubscriptionBundleTeaser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, styleId: Int = 0) : FrameLayout(context, attrs, defStyleAttr, styleId) {
    /**
     * Public so callers can set up the badge directly; initSize sets its layout params and size.
     */
    val mFirstItemBadge : UiKitSubscriptionBadge
    private val mFirstItemTextBlock : LinearLayout
    private val mFirstItemPrimaryText : UiKitTextView
    private val mFirstItemSecondaryText : UiKitTextView
    private val mActionOperatorText : UiKitTextView
    val mSecondItemBadge : UiKitSubscriptionBadge
    private val mSecondItemTextBlock : LinearLayout
    private val mSecondItemPrimaryText : UiKitTextView
    private val mSecondItemSecondaryText : UiKitTextView
    private val mResultOperatorText : UiKitTextView
    private val mResultItemPrimaryRow : LinearLayout
    private val mResultItemStrikeoutText : UiKitTextView
    private val mResultItemPrimaryText : UiKitTextView
    private val mResultItemSecondaryText : UiKitTextView
    /**
     * Parsed once in init, then given to both badges as their layout gravity every time initSize
     * runs.
     */
    private val mItemBadgeGravityY : Int
    private val mOperatorTextGravity : Int
    private val mOperatorTextColor : Int
    private val mOperatorOffsetLeft : Int
    private val mOperatorOffsetRight : Int
    private val mItemPrimaryTextColor : Int
    private val mItemSecondaryTextColor : Int
    private val mResultItemPrimaryTextColor : Int
    private val mResultItemStrikeoutTextColor : Int
    private val mResultItemSecondaryTextColor : Int


    /**
     * Every val field must be assigned here, and the inflate call has to come first, because
     * findViewById only finds the children once they are attached.
     */
    init {
        // Passing this as the root attaches the layout's children directly to this FrameLayout, so
        // findViewById on this view reaches them.
        LayoutInflater.from(context).inflate(R.layout.kit_item_subscription_bundle_teaser, this)
        mFirstItemBadge = findViewById(R.id.tvSubscriptionBundleTeaserFirstItemBadge)
        mFirstItemTextBlock = findViewById(R.id.tvSubscriptionBundleTeaserFirstItemPrimaryRow)
        mFirstItemPrimaryText = findViewById(R.id.tvSubscriptionBundleTeaserFirstItemPrimaryText)
        mFirstItemSecondaryText =
            findViewById(R.id.tvSubscriptionBundleTeaserFirstItemSecondaryText)
        mActionOperatorText =
            findViewById(R.id.tvSubscriptionBundleTeaserActionOperatorText)
        mSecondItemBadge = findViewById(R.id.tvSubscriptionBundleTeaserSecondItemBadge)
        mSecondItemTextBlock =
            findViewById(R.id.tvSubscriptionBundleTeaserSecondItemPrimaryRow)
        mSecondItemPrimaryText =
            findViewById(R.id.tvSubscriptionBundleTeaserSecondItemPrimaryText)
        mSecondItemSecondaryText =
            findViewById(R.id.tvSubscriptionBundleTeaserSecondItemSecondaryText)
        mResultOperatorText =
            findViewById(R.id.tvSubscriptionBundleTeaserResultOperatorText)
        mResultItemPrimaryRow =
            findViewById(R.id.tvSubscriptionBundleTeaserResultItemPrimaryRow)
        mResultItemStrikeoutText =
            findViewById(R.id.tvSubscriptionBundleTeaserResultItemStrikeoutText)
        mResultItemPrimaryText =
            findViewById(R.id.tvSubscriptionBundleTeaserResultItemPrimaryText)
        mResultItemSecondaryText =
            findViewById(R.id.tvSubscriptionBundleTeaserResultItemSecondaryText)

        // Reads XML attributes, falling back to defStyleAttr and then styleId, and is recycled at
        // the end of init.
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitSubscriptionBundleTeaser, defStyleAttr, styleId)

        val resources = getContext().resources

        DsGravity.parseGravityY(resources.getString(2131954694))
        DsGravity.parseGravityY(resources.getString(2131954695))
        DsGravity.parseGravityY(resources.getString(2131954696))
        DsGravity.parseGravityY(resources.getString(2131954693))
        DsGravity.parseGravityY(resources.getString(2131954699))
        DsGravity.parseGravityY(resources.getString(2131954701))
        DsGravity.parseGravityY(resources.getString(2131954700))
        DsGravity.parseGravityX(resources.getString(2131954702))

        // One vertical gravity shared by both item badges.
        mItemBadgeGravityY = DsGravity.parseGravityY(resources.getString(2131954692))
        // Joins two resource strings into one gravity value, which buildOperator uses both as the
        // operator's layout gravity and as its text gravity.
        mOperatorTextGravity = DsGravity.parseGravity(resources.getString(2131954697), resources.getString(2131954698))
        mOperatorTextColor =
            ContextCompat.getColor(getContext(), R.color.qpvlixplFtTXxpOM)
        mOperatorOffsetLeft =
            resources.getDimensionPixelSize(R.dimen.LEFQndrgioMGtUse)
        mOperatorOffsetRight =
            resources.getDimensionPixelSize(R.dimen.thnNJRyXJWCrnEHu)

        mItemPrimaryTextColor =
            ContextCompat.getColor(getContext(), R.color.MvmExNrVfRgzWXHA)
        mItemSecondaryTextColor =
            ContextCompat.getColor(getContext(), R.color.pusKuoyxsSSVcVkv)

        mResultItemPrimaryTextColor =
            ContextCompat.getColor(getContext(), R.color.clEHWzCPDbYUHjXN)
        mResultItemStrikeoutTextColor =
            ContextCompat.getColor(getContext(), R.color.tIGTUIYnFVcKEfYj)
        mResultItemSecondaryTextColor =
            ContextCompat.getColor(getContext(), R.color.wzoHSyHFnPVIgUJZ)
        // Resource id of the size style, or 0 when the XML sets none.
        val sizeRef = attrsArray.getResourceId(R.styleable.UiKitSubscriptionBundleTeaser_UiKitSubscriptionBundleTeasserSize, 0)
        // The size array is obtained even when sizeRef is 0, so the recycle call below always has
        // an array to release.
        val scssConstants = getContext().obtainStyledAttributes(sizeRef,
                R.styleable.UiKitSubscriptionBundleTeaserSize
        )

        // With no size style, the children keep the sizes from the inflated layout, and the text
        // blocks stay in whatever visibility the layout gives them.
        if(sizeRef != 0) {
            initSize(scssConstants)
        }

        // Both TypedArrays are recycled after initSize has read everything it needs.
        scssConstants.recycle()
        attrsArray.recycle()
    }

    /**
     * Sets up one operator view: style first, then the shared gravity, the given width and height,
     * horizontal offsets, the operator text and the fixed operator color.
     */
    private fun buildOperator(operator : UiKitTextView, operatorText: String, width : Int, height : Int, operatorTextStyleRef : Int) {
        operator.setStyle(operatorTextStyleRef)

        // The cast needs the operator's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = operator.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = mOperatorTextGravity
        // The same gravity places the view inside its parent and the text inside the view.
        operator.gravity = layoutParams.gravity
        layoutParams.height = height
        layoutParams.width = width
        // Only left and right margins are set, and top and bottom margins are reset to 0.
        layoutParams.setMargins(mOperatorOffsetLeft, 0, mOperatorOffsetRight, 0)

        // Replaces any text set earlier through setActionOperatorText or setResultOperatorText, so
        // each setSize call resets the operators to "+" and "=".
        operator.text = operatorText
        // setTextColor runs after setStyle, so this color is the last one applied to the operator.
        operator.setTextColor(mOperatorTextColor)
    }

    /**
     * Применяет к дочерним элементам размеры из стиля размера тизера.
     */
    private fun initSize(scssConstants: TypedArray) {
        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserWidth = scssConstants
            .getDimensionPixelSize(8, 0)

        // Each value is read by its position in the UiKitSubscriptionBundleTeaserSize styleable,
        // with 0 as the default. An entry missing from the size style gives 0 px, resource id 0 or
        // 0 lines.
        val uiKitSubscriptionBundleTeaserPrimaryTextStyle = scssConstants
            .getResourceId(12, 0)
        val uiKitSubscriptionBundleTeaserPrimaryTextMaxLines = scssConstants
            .getInteger(10, 0)
        val uiKitSubscriptionBundleTeaserPrimaryTextHeight = scssConstants
            .getDimensionPixelSize(9, 0)

        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserPrimaryTextWidth = scssConstants
            .getDimensionPixelSize(11, 0)

        val uiKitSubscriptionBundleTeaserSecondaryTextStyle = scssConstants
            .getResourceId(15, 0)
        val uiKitSubscriptionBundleTeaserSecondaryTextMaxLines = scssConstants
            .getInteger(14, 0)
        val uiKitSubscriptionBundleTeaserSecondaryTextHeight = scssConstants
            .getDimensionPixelSize(13, 0)

        // Defaults to false, so a size style that omits this flag hides both item text blocks.
        val isShowText = scssConstants.getBoolean(0, false)

        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserHeight = scssConstants
            .getDimensionPixelSize(7, 0)
        // Fixed height given to the text-block rows of both items.
        val uiKitSubscriptionBundleTeaserHeightText = scssConstants
            .getDimensionPixelSize(16, 0)

        // Bottom margin of the result's primary row.
        val uiKitSubscriptionBundleTeaserResultFirstRowBottomSpacing = scssConstants
            .getDimensionPixelSize(22, 0)

        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserResultTextWidth = scssConstants
            .getDimensionPixelSize(25, 0)
        @Suppress("LocalVariableName") val uiKitSubscriptionBundleTeaserResultTextPrimaryTextStyle = scssConstants
            .getResourceId(26, 0)
        @Suppress("LocalVariableName") val uiKitSubscriptionBundleTeaserResultTextPrimaryTextMaxLines = scssConstants
            .getInteger(24, 0)
        @Suppress("LocalVariableName") val uiKitSubscriptionBundleTeaserResultTextPrimaryTextHeight = scssConstants
            .getDimensionPixelSize(23, 0)

        val uiKitSubscriptionBundleTeaserResultTextSecondaryTextStyle = scssConstants
            .getResourceId(29, 0)
        val uiKitSubscriptionBundleTeaserResultTextSecondaryTextMaxLines = scssConstants
            .getInteger(28, 0)
        val uiKitSubscriptionBundleTeaserResultTextSecondaryTextHeight = scssConstants
            .getDimensionPixelSize(27, 0)

        val uiKitSubscriptionBundleTeaserResultStrikeoutTextStyle = scssConstants
            .getResourceId(34, 0)
        val uiKitSubscriptionBundleTeaserResultStrikeoutMaxLines = scssConstants
            .getInteger(31, 0)
        val uiKitSubscriptionBundleTeaserResultStrikeoutTextHeight = scssConstants
            .getDimensionPixelSize(30, 0)
        val uiKitSubscriptionBundleTeaserResultStrikeoutMarginRight = scssConstants
            .getDimensionPixelSize(32, 0)
        val uiKitSubscriptionBundleTeaserResultStrikeoutMarginVertical = scssConstants
            .getDimensionPixelSize(33, 0)
        val uiKitSubscriptionBundleTeaserResultFirstRowHeight = scssConstants
            .getDimensionPixelSize(21, 0)

        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserResultSecondRowBottomSpacing = scssConstants
            .getDimensionPixelSize(35, 0)
        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserResultSecondRowHeightSecondRow = scssConstants
            .getDimensionPixelSize(20, 0)

        val uiKitSubscriptionBundleTeaserBadgeSpaceLeft = scssConstants
            .getDimensionPixelSize(2, 0)
        val uiKitSubscriptionBundleTeaserBadgeSpaceRight = scssConstants
            .getDimensionPixelSize(3, 0)

        // A resource id, not a pixel size; it is passed on to UiKitSubscriptionBadge.setSize.
        val uiKitSubscriptionBundleTeaserBadgeSize = scssConstants
            .getResourceId(4, 0)

        val uiKitSubscriptionBundleTeaserBadgeWidth = scssConstants
            .getDimensionPixelSize(5, 0)
        val uiKitSubscriptionBundleTeaserBadgeHeight = scssConstants
            .getDimensionPixelSize(1, 0)

        @Suppress("UNUSED_VARIABLE") val uiKitSubscriptionBundleTeaserBadgeGap = scssConstants
            .getDimensionPixelSize(6, 0)

        // The operator width, height and style are shared by the "+" and "=" views.
        val uiKitSubscriptionBundleTeaserOperatorWidth = scssConstants
            .getDimensionPixelSize(19, 0)
        val uiKitSubscriptionBundleTeaserOperatorHeight = scssConstants
            .getDimensionPixelSize(17, 0)
        val uiKitSubscriptionBundleTeaserOperatorTextStyle = scssConstants
            .getResourceId(18, 0)

        //Бейдж --------------------------------
        val firstItemBadgeLayoutParams = mFirstItemBadge.layoutParams as LinearLayout.LayoutParams
        val secondItemBadgeLayoutParams= mSecondItemBadge.layoutParams as LinearLayout.LayoutParams

        // Both badges get the same height, width, gravity and horizontal spacing, so they stay the
        // same size.
        firstItemBadgeLayoutParams.apply {
            height = uiKitSubscriptionBundleTeaserBadgeHeight
            width = uiKitSubscriptionBundleTeaserBadgeWidth
            gravity = mItemBadgeGravityY
            setMargins(uiKitSubscriptionBundleTeaserBadgeSpaceLeft, 0, uiKitSubscriptionBundleTeaserBadgeSpaceRight, 0)
        }

        // The badge size style is applied after its layout params are changed.
        mFirstItemBadge.setSize(uiKitSubscriptionBundleTeaserBadgeSize)

        secondItemBadgeLayoutParams.apply {
            height = uiKitSubscriptionBundleTeaserBadgeHeight
            width = uiKitSubscriptionBundleTeaserBadgeWidth
            gravity = mItemBadgeGravityY
            setMargins(uiKitSubscriptionBundleTeaserBadgeSpaceLeft, 0, uiKitSubscriptionBundleTeaserBadgeSpaceRight, 0)
        }

        mSecondItemBadge.setSize(uiKitSubscriptionBundleTeaserBadgeSize)

        //Оператор --------------------------------
        buildOperator(mActionOperatorText, "+", uiKitSubscriptionBundleTeaserOperatorWidth,  uiKitSubscriptionBundleTeaserOperatorHeight, uiKitSubscriptionBundleTeaserOperatorTextStyle)
        buildOperator(mResultOperatorText, "=", uiKitSubscriptionBundleTeaserOperatorWidth,  uiKitSubscriptionBundleTeaserOperatorHeight, uiKitSubscriptionBundleTeaserOperatorTextStyle)

        // The params objects are changed in place rather than replaced, so these values take
        // effect the next time the layout is measured.
        val firstItemTextBlockLayoutParams = mFirstItemTextBlock.layoutParams as LinearLayout.LayoutParams
        val secondItemTextBlockLayoutParams = mSecondItemTextBlock.layoutParams as LinearLayout.LayoutParams

        // Both item text blocks get the same height so the two cards line up.
        firstItemTextBlockLayoutParams.height = uiKitSubscriptionBundleTeaserHeightText
        secondItemTextBlockLayoutParams.height = uiKitSubscriptionBundleTeaserHeightText

        //Первая карточка ------------------------
        mFirstItemPrimaryText.apply {
            // TextView.height sets both the minimum and maximum height, giving the text an exact
            // pixel height.
            height = uiKitSubscriptionBundleTeaserPrimaryTextHeight
            setStyle(uiKitSubscriptionBundleTeaserPrimaryTextStyle)
            maxLines = uiKitSubscriptionBundleTeaserPrimaryTextMaxLines
            setTextColor(mItemPrimaryTextColor)
        }

        //Вторая карточка ------------------------
        mSecondItemPrimaryText.apply {
            height = uiKitSubscriptionBundleTeaserPrimaryTextHeight
            setStyle(uiKitSubscriptionBundleTeaserPrimaryTextStyle)
            maxLines = uiKitSubscriptionBundleTeaserPrimaryTextMaxLines
            setTextColor(mItemPrimaryTextColor)
        }

        //===================================== дополнительный текст карточек ==============================================
        mFirstItemSecondaryText.apply {
            // The secondary texts of both cards share one height, style, line limit and color.
            height = uiKitSubscriptionBundleTeaserSecondaryTextHeight
            setStyle(uiKitSubscriptionBundleTeaserSecondaryTextStyle)
            maxLines = uiKitSubscriptionBundleTeaserSecondaryTextMaxLines
            setTextColor(mItemSecondaryTextColor)
        }


        mSecondItemSecondaryText.apply {
            height = uiKitSubscriptionBundleTeaserSecondaryTextHeight
            setStyle(uiKitSubscriptionBundleTeaserSecondaryTextStyle)
            maxLines = uiKitSubscriptionBundleTeaserSecondaryTextMaxLines
            setTextColor(mItemSecondaryTextColor)
        }

        //===================================== результирующий блок ==============================================
        //Строка с результирующей суммой
        val resultItemPrimaryRowLayoutParams = mResultItemPrimaryRow.layoutParams as LinearLayout.LayoutParams

        // The bottom margin separates the result's primary row from the content below it, and the
        // row's height is fixed.
        resultItemPrimaryRowLayoutParams.apply {
            setMargins(0, 0, 0, uiKitSubscriptionBundleTeaserResultFirstRowBottomSpacing)
            height =  uiKitSubscriptionBundleTeaserResultFirstRowHeight
        }

        //основной текст результирующей суммы
        mResultItemPrimaryText.apply {
            setStyle(uiKitSubscriptionBundleTeaserResultTextPrimaryTextStyle)
            height = uiKitSubscriptionBundleTeaserResultTextPrimaryTextHeight
            maxLines = uiKitSubscriptionBundleTeaserResultTextPrimaryTextMaxLines
            setTextColor(mResultItemPrimaryTextColor)
        }

        // Same settings as the primary result text, but setStyle comes after the height and
        // maxLines, while the color is still set last.
        mResultItemSecondaryText.apply {
            height = uiKitSubscriptionBundleTeaserResultTextSecondaryTextHeight
            maxLines = uiKitSubscriptionBundleTeaserResultTextSecondaryTextMaxLines
            setStyle(uiKitSubscriptionBundleTeaserResultTextSecondaryTextStyle)
            setTextColor(mResultItemSecondaryTextColor)
        }

        //Strikeout текст результирующей суммы
        val strikeoutTextLayoutParams = mResultItemStrikeoutText.layoutParams as LinearLayout.LayoutParams
        // The same vertical margin goes above and below the strikeout text, plus a right margin
        // and no left margin.
        strikeoutTextLayoutParams.setMargins(0, uiKitSubscriptionBundleTeaserResultStrikeoutMarginVertical, uiKitSubscriptionBundleTeaserResultStrikeoutMarginRight, uiKitSubscriptionBundleTeaserResultStrikeoutMarginVertical)
        // Unlike the other blocks, setStyle runs last here, after the strike-through flag and the
        // color. Any paint or color state the style sets is therefore applied after them.
        mResultItemStrikeoutText.apply {
            // добавляем зачёркивание к текущим флагам отрисовки
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            height = uiKitSubscriptionBundleTeaserResultStrikeoutTextHeight
            maxLines = uiKitSubscriptionBundleTeaserResultStrikeoutMaxLines
            setTextColor(mResultItemStrikeoutTextColor)
            setStyle(uiKitSubscriptionBundleTeaserResultStrikeoutTextStyle)
        }

        // Only the hiding case is handled, so a later setSize whose style sets the flag to true
        // does not show the blocks again.
        if(!isShowText) {
            ViewUtils.setViewVisible(mFirstItemTextBlock, false)
            ViewUtils.setViewVisible(mSecondItemTextBlock, false)
        }
    }

    /**
     * Each setter only changes the text of one child view; null gives empty text.
     */
    fun setActionOperatorText(text: CharSequence?) {
        mActionOperatorText.text = text
    }

    fun setFirstItemPrimaryText(text: CharSequence?) {
        mFirstItemPrimaryText.text = text
    }

    fun setFirstItemSecondaryText(text: CharSequence?) {
        mFirstItemSecondaryText.text = text
    }

    fun setResultItemPrimaryText(text: CharSequence?) {
        mResultItemPrimaryText.text = text
    }

    fun setResultItemSecondaryText(text: CharSequence?) {
        mResultItemSecondaryText.text = text
    }

    fun setResultItemStrikeoutText(text: CharSequence?) {
        mResultItemStrikeoutText.text = text
    }

    /**
     * A later setSize call replaces this text with "=", and the action operator text with "+".
     */
    fun setResultOperatorText(text: CharSequence?) {
        mResultOperatorText.text = text
    }

    fun setSecondItemPrimaryText(text: CharSequence?) {
        mSecondItemPrimaryText.text = text
    }

    fun setSecondItemSecondaryText(text: CharSequence?) {
        mSecondItemSecondaryText.text = text
    }

    /**
     * Reruns initSize with a new size style, which restyles every child and resets the operator
     * texts; the array is recycled right after.
     */
    fun setSize(sizeRef: Int) {
        val scssConstants = getContext().obtainStyledAttributes(sizeRef,
            R.styleable.UiKitSubscriptionBundleTeaserSize
        )
        initSize(scssConstants)
        scssConstants.recycle()
    }
}

/*
 * A payment tile that stacks outline rings, fill layers, an icon, bank card and bulb slot, and a
 * title and extra text column in one FrameLayout. setTypeCriterion and setStyleCriterion store the
 * look, and updateViews applies it to every child once both are set; before that the children keep
 * default params and no backgrounds. onMeasure derives the height from the type's aspect ratio and
 * grows the outline views by the delta that updateViews computed. drawableStateChanged scales the
 * tile and fades the state layers in or out from focus and press, with TV and touch screens
 * reacting differently. The icon setters record what to show, and updateIcon paints it with a
 * colour chosen from the style, the item or a red fallback.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.graphics.toArgb
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.px
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.setViewVisible

class UiKitPaymentTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Picks the TV look (focused colours and focus animation) or the touch look (touched colours
     * and press animation) throughout this view.
     */
    private val isTv = resources.getBoolean(R.bool.ui_kit_organism_tv_strategy_tv_environment)

    @Volatile
    private var mOutlineDelta: Int = 0

    @Volatile
    private var mOutlineOffset: Int = 0

    @Volatile
    private var mSoleaItem: SoleaItem = SoleaItem.NOTHING

    @Volatile
    private var mTypeCriterion: DsPaymentTile.Type.BaseType? = null

    @Volatile
    private var mStyleCriterion: DsPaymentTile.Style.BaseStyle? = null

    /**
     * Set to true only by the name-based setIcon, and read by updateIcon as the last colour choice
     * before bypass.
     */
    @Volatile
    private var mIconWithRedColor: Boolean = false

    /**
     * While non-null, updateIcon returns at once, so style changes never repaint a drawable passed
     * in directly.
     */
    @Volatile
    private var mIconDrawable: Drawable? = null

    private val mOutlineBackgroundView: View
    private val mOutlineBackgroundStateView: View
    private val mBackgroundView: View
    private val mBackgroundStateView: View
    val mIconView: ImageView

    val mBankCardView: UiKitBankCard
    val mBulbView: UiKitBulb

    private val mTextBlockView: LinearLayout
    private val mTitleView: UiKitTextView
    private val mExtraView: UiKitTextView

    /**
     * The order of addView calls is the drawing order: the outlines come first, then the idle and
     * state fills, then the icon, card, bulb and text on top.
     */
    init {
        // Children are not clipped to their bounds; updateViews later gives the outline views
        // negative margins and sizes larger than the tile.
        clipChildren = false

        // These two get FrameLayout's default params here; onMeasure replaces their width and
        // height, and updateViews sets their margins.
        mOutlineBackgroundView = View(context).apply { addView(this) }
        mOutlineBackgroundStateView = View(context).apply { addView(this) }

        mBackgroundView = View(context).apply {
            addView(
                this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        mBackgroundStateView = View(context).apply {
            addView(
                this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }

        mIconView = ImageView(context).apply {
            addView(
                this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }

        mBankCardView = UiKitBankCard(context).apply {
            this@UiKitPaymentTile.addView(
                this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }
        mBulbView = UiKitBulb(context).apply {
            this@UiKitPaymentTile.addView(
                this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }

        mTextBlockView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            this@UiKitPaymentTile.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        mTitleView = UiKitTextView(context).apply {
            mTextBlockView.addView(
                this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }

        mExtraView = UiKitTextView(context).apply {
            mTextBlockView.addView(
                this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        }

        // Every content view starts hidden, and only its own setter (or a non-null drawable) shows
        // it.
        mIconView.setViewVisible(false)
        mBankCardView.setViewVisible(false)
        mBulbView.setViewVisible(false)
        mTitleView.setViewVisible(false)
        mExtraView.setViewVisible(false)
    }

    @Deprecated(message = "")
    /**
     * Clears what a holder bound (the graphic and the saved card), so a recycled tile shows
     * nothing of its last item.
     */
    fun unbind() {
        // The drawable is cleared before updateIcon runs, because a non-null drawable would make
        // updateIcon return and keep the old image.
        mSoleaItem = SoleaItem.NOTHING
        mIconDrawable = null
        updateIcon()
        mBankCardView.setViewVisible(false)
    }

    fun setIcon(iconName: String?) {
        // A null name gives NOTHING. The red fallback is turned on, and the drawable is cleared so
        // updateIcon is not skipped.
        mIconWithRedColor = true
        mIconDrawable = null
        mSoleaItem = if (iconName == null) {
            SoleaItem.NOTHING
        } else {
            SoleaItem.iconOf(iconName)
        }
        updateIcon()
    }

    /**
     * Shows the given graphic in its own colours (the style's icon colour still comes first); no
     * red fallback, which belongs to the name-based setIcon.
     */
    fun setIcon(soleaItem: SoleaItem) {
        mIconWithRedColor = false
        // Clearing the drawable lets the following updateIcon call actually repaint.
        mIconDrawable = null
        mSoleaItem = soleaItem
        updateIcon()
    }

    /** Shows a ready drawable as the icon, as it is (null clears it). */
    fun setIcon(drawable: Drawable?) {
        mIconWithRedColor = false
        mSoleaItem = SoleaItem.NOTHING
        mIconDrawable = drawable
        // This bypasses updateIcon entirely, so neither the style's icon colour nor the red
        // fallback applies to this drawable.
        mIconView.setImageDrawable(drawable)
        mIconView.setViewVisible(drawable != null)
    }

    @Deprecated(message = "")
    fun setPicture(pictureName: String?) {
        // Works like the name-based setIcon but builds a picture item and leaves the red fallback
        // off.
        mSoleaItem = if (pictureName == null) {
            SoleaItem.NOTHING
        } else {
            SoleaItem.pictureOf(pictureName)
        }
        mIconWithRedColor = false
        mIconDrawable = null

        updateIcon()
    }

    /**
     * Shows a saved card in the bank card view: the bank's key, the card number (the view keeps its
     * last four characters), the expiry date and the payment system's name.
     */
    fun setBankCard(bank: String?, title: String?, expDate: String?, description: String?) {
        // No other setter hides the card again; only unbind does.
        mBankCardView.run {
            setBankCriterion(bank)
            setCardNumber(title)
            setExpiryDate(expDate)
            setCardSystem(description)
            setViewVisible(true)
        }
    }

    /**
     * The text is always stored, but a null, empty or whitespace-only title hides the view, for
     * example "  ".
     */
    fun setTitle(title: String?) {
        mTitleView.run {
            text = title
            setViewVisible(!title.isNullOrBlank())
        }
    }

    /**
     * Follows the same rule as setTitle: blank text is kept but hidden.
     */
    fun setExtra(extra: String?) {
        mExtraView.run {
            text = extra
            setViewVisible(!extra.isNullOrBlank())
        }
    }

    /**
     * Pressed wins over focused. Neither flag gives the idle state. Pressed on TV only scales,
     * leaving the state layers at their current alpha. Pressed on touch scales and fades in both
     * state layers. Focused on TV scales and fades them in. Focused on touch counts as idle.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        var focused = false
        var pressed = false
        drawableState.forEach {
            when (it) {
                android.R.attr.state_focused -> focused = true
                android.R.attr.state_pressed -> pressed = true
            }
        }

        // The width-based metrics are looked up again on every state change rather than cached.
        val screenWidth = getScreenWidth(resources)
        val narrow = DsPaymentTile.byWidth(screenWidth)

        when {
            !focused && !pressed -> animateIdleState(narrow)
            else -> {
                val outlineBackgroundStateView = mOutlineBackgroundStateView
                val backgroundStateView = mBackgroundStateView

                when {
                    pressed -> when {
                        isTv -> animate()
                            .scaleX(narrow.pressedScaleRatio)
                            .scaleY(narrow.pressedScaleRatio)
                            .setDuration(narrow.pressedTransitionDuration.toLong())

                        else -> {
                            animate()
                                .scaleX(narrow.touchedScaleRatio)
                                .scaleY(narrow.touchedScaleRatio)
                                .setDuration(narrow.touchedTransitionDuration.toLong())

                            backgroundStateView.animate()
                                .alpha(1f)
                                .setDuration(narrow.touchedTransitionDuration.toLong())

                            outlineBackgroundStateView.animate()
                                .alpha(1f)
                                .setDuration(narrow.touchedTransitionDuration.toLong())
                        }
                    }

                    else -> when {
                        isTv -> {
                            animate()
                                .scaleX(narrow.focusedScaleRatio)
                                .scaleY(narrow.focusedScaleRatio)
                                .setDuration(narrow.focusedTransitionDuration.toLong())

                            backgroundStateView.animate()
                                .alpha(1f)
                                .setDuration(narrow.focusedTransitionDuration.toLong())

                            outlineBackgroundStateView.animate()
                                .alpha(1f)
                                .setDuration(narrow.focusedTransitionDuration.toLong())
                        }

                        else -> animateIdleState(narrow)
                    }
                }
            }
        }
    }

    /**
     * Returns the scale to the idle ratio and fades both state layers to 0, so only the idle
     * outline and the idle fill remain visible.
     */
    fun animateIdleState(narrow: DsPaymentTile.Narrow) {
        animate()
            .scaleX(narrow.idleScaleRatio)
            .scaleY(narrow.idleScaleRatio)
            .setDuration(narrow.idleTransitionDuration.toLong())
        mBackgroundStateView.animate()
            .alpha(0f)
            .setDuration(narrow.idleTransitionDuration.toLong())
        mOutlineBackgroundStateView.animate()
            .alpha(0f)
            .setDuration(narrow.idleTransitionDuration.toLong())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the spec size whatever its mode. For example, a width of 300 with
        // aspectRatio 1.5 gives 200, but if heightMin.px is 240 the height becomes 240.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = mTypeCriterion?.run {
            (widthSize / aspectRatio).toInt().coerceAtLeast(heightMin.px)
        } ?: widthSize

        (mOutlineBackgroundView.layoutParams as LayoutParams).apply {
            // The outline views are sized here instead of in updateViews because they depend on
            // the measured tile size. For example, 300x240 with mOutlineDelta 10 gives 310x250.
            width = widthSize + mOutlineDelta
            height = heightSize + mOutlineDelta
        }
        (mOutlineBackgroundStateView.layoutParams as LayoutParams).apply {
            width = widthSize + mOutlineDelta
            height = heightSize + mOutlineDelta
        }

        // Children are measured against the exact computed size, so the tile always reports width
        // by derived height.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The variant is resolved for the screen width before the comparison, so passing the same base
     * type again does not trigger a rebuild. Nothing is restyled until a style is also set.
     */
    fun setTypeCriterion(typeCriterion: DsPaymentTile.Type.BaseType) {
        val screenWidth = getScreenWidth(resources)
        val newTypeCriterion = typeCriterion.byWidth(screenWidth)
        if (mTypeCriterion != newTypeCriterion) {
            mTypeCriterion = newTypeCriterion
            updateViews()
        }
    }

    /**
     * Changing the style rebuilds every view, including the icon colour through updateViews.
     */
    fun setStyleCriterion(styleCriterion: DsPaymentTile.Style.BaseStyle) {
        if (mStyleCriterion != styleCriterion) {
            mStyleCriterion = styleCriterion
            updateViews()
        }
    }

    /**
     * Colour priority runs style icon colour, then the item's own colour, then red for name-based
     * icons, then bypass. Each test uses identity with SoleaColors.bypass. For example, a style
     * and item that both bypass, with a name-based icon, give red.
     */
    fun updateIcon() {
        if (mIconDrawable != null) return
        val styleCriterion = mStyleCriterion ?: return

        mIconView.applySoleaItem(
            mSoleaItem.withColor(
                when {
                    styleCriterion.iconColorKey !== SoleaColors.bypass -> styleCriterion.iconColorKey
                    mSoleaItem.soleaColors !== SoleaColors.bypass -> mSoleaItem.soleaColors
                    mIconWithRedColor -> SoleaColors.red
                    else -> SoleaColors.bypass
                }
            ),
            true
        )
    }

    /**
     * Returns without change until both criteria are set. The outline metrics are computed first
     * because the margins below read mOutlineOffset.
     */
    fun updateViews() {
        val screenWidth = getScreenWidth(resources)
        val narrow = DsPaymentTile.byWidth(screenWidth)
        val styleCriterion = mStyleCriterion ?: return
        val typeCriterion = mTypeCriterion ?: return

        // The outline views stick out past the tile by offset + thickness on every side
        run {
            // For example, an offset of 2 px and a thickness of 3 px give outlineDelta 5,
            // mOutlineDelta 10 and mOutlineOffset -5.
            val outlineOffset = narrow.outlineOffset.px
            val outlineThickness = narrow.outlineThickness.px
            val outlineDelta = outlineOffset + outlineThickness

            mOutlineDelta = outlineDelta * 2
            mOutlineOffset = -outlineDelta
        }

        // The idle outline is a transparent rounded rectangle with only a stroke, and it always
        // stays fully visible.
        mOutlineBackgroundView.run {
            (layoutParams as LayoutParams).setMargins(mOutlineOffset, mOutlineOffset, 0, 0)

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = narrow.outlineRounding.px.toFloat()
                setColor(Color.TRANSPARENT)
                setStroke(
                    narrow.outlineThickness.px,
                    narrow.idleOutlineColor.toArgb()
                )
            }
            alpha = 1f
        }

        // The state outline uses the focused colour on TV and the touched colour elsewhere. It
        // starts hidden, and drawableStateChanged fades it in.
        mOutlineBackgroundStateView.run {
            (layoutParams as LayoutParams).setMargins(mOutlineOffset, mOutlineOffset, 0, 0)

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = narrow.outlineRounding.px.toFloat()
                setColor(Color.TRANSPARENT)
                setStroke(
                    narrow.outlineThickness.px,
                    when {
                        isTv -> narrow.focusedOutlineColor
                        else -> narrow.touchedOutlineColor
                    }.toArgb()
                )
            }
            // Rebuilding resets the state layers to hidden, even if the tile is focused or pressed
            // at that moment.
            alpha = 0f
        }

        mBackgroundView.run {
            // The fill layers take their corner radius from the type, while the outlines use
            // narrow.outlineRounding.
            background = getDrawable(
                context,
                styleCriterion.idleFillColor.toArgb(),
                typeCriterion.rounding.px,
                null,
            )
            alpha = 1f
        }
        mBackgroundStateView.run {
            background = getDrawable(
                context,
                when {
                    // Only this layer's alpha is animated later, so the state fill appears over
                    // the idle fill.
                    isTv -> styleCriterion.focusedFillColor
                    else -> styleCriterion.touchedFillColor
                }.toArgb(),
                typeCriterion.rounding.px,
                null,
            )
            alpha = 0f
        }

        (mIconView.layoutParams as LayoutParams).apply {
            // Only the height is fixed. Because adjustViewBounds is on, the wrapped width follows
            // the image's aspect ratio.
            height = typeCriterion.iconHeight.px

            gravity = DsGravity.parseGravity(
                narrow.iconGravityX,
                narrow.iconGravityY
            )

            // The same X and Y offsets go on opposite sides, so the icon keeps the same inset
            // whichever edge the gravity places it against.
            setMargins(
                typeCriterion.iconOffsetX.px,
                typeCriterion.iconOffsetY.px,
                typeCriterion.iconOffsetX.px,
                typeCriterion.iconOffsetY.px
            )
        }
        mIconView.adjustViewBounds = true
        mIconView.alpha = styleCriterion.iconOpacity

        // The icon is repainted here so its colour follows a new style.
        updateIcon()

        mBankCardView.setVariantCriterion(narrow.bankCardVariantKey)

        (mBulbView.layoutParams as LayoutParams).apply {
            // Like the icon, the bulb gets symmetric margins, and narrow supplies its gravity,
            // size and shadow.
            setMargins(
                typeCriterion.bulbOffsetX.px,
                typeCriterion.bulbOffsetY.px,
                typeCriterion.bulbOffsetX.px,
                typeCriterion.bulbOffsetY.px
            )
            gravity = DsGravity.parseGravity(narrow.bulbGravityX, narrow.bulbGravityY)
        }
        mBulbView.setSize(narrow.bulbSizeKey)
        mBulbView.isShadowEnabled = narrow.bulbIsShadowEnabled

        (mTextBlockView.layoutParams as LayoutParams).apply {
            setMargins(
                typeCriterion.textBlockOffsetX.px,
                typeCriterion.textBlockOffsetY.px,
                typeCriterion.textBlockOffsetX.px,
                typeCriterion.textBlockOffsetY.px
            )

            gravity = DsGravity.parseGravity(
                narrow.textBlockGravityX,
                narrow.textBlockGravityY
            )
        }

        mTitleView.run {
            // The title takes its typography from narrow and its line cap from the type.
            setTypo(narrow.titleTypo)
            setTextColor(styleCriterion.titleTextColor.toArgb())
            setTextMaxLines(this, typeCriterion.titleLineCountMax)
        }

        (mExtraView.layoutParams as LinearLayout.LayoutParams).setMargins(0, narrow.extraOffsetTop.px, 0, 0)
        mExtraView.run {
            // The extra text is set up the other way round: typography from the type and the line
            // cap from narrow.
            setTypo(typeCriterion.extraTypo)
            setTextColor(styleCriterion.extraTextColor.toArgb())
            setTextMaxLines(this, narrow.extraLineCountMax)
        }
    }
}

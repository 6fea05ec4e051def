/*
 * A checkable tab cell that lays out a one-line title, an optional subtitle below it, an optional
 * superscript or marker dot to the end of the title, and a thin stripe under the text. The current
 * style object supplies 16-entry color arrays that pair by index with the shared STATES table.
 * Through duplicated parent state, the children follow this cell's checked, pressed, focused,
 * selected and activated states. Optional views are created on the first non-empty text or the
 * first bulb call, and later calls only update them. The stripe's width is taken from the widest
 * visible text after each layout, and activation also changes the whole cell's alpha.
 */
package ru.valvonex.uikit.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Checkable
import android.widget.RelativeLayout
import androidx.annotation.StyleRes
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.ColorUtils
import kotlin.math.max
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.dskt.generated.organism.DsTabsItem.Style.BaseStyle
import ru.valvonex.dskt.generated.organism.DsTabsItem.Style.Sodo
import ru.valvonex.dskt.generated.organism.DsTabsItem.Variation.BaseVariation
import ru.valvonex.dskt.generated.organism.DsTabsItem.Variation.Zomer
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitBulb
import ru.valvonex.uikit.UiKitSuperscript
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Элемент табов
 *
 */
@SuppressLint(value = ["ViewConstructor", "CustomViewStyleable"])
class UiKitTabsItem(
    context: Context,
    style: BaseStyle? = null,
    variation: BaseVariation? = null,
) : RelativeLayout(context, null, 0, 0), Checkable {

    //view Метка
    private var mBulbView: UiKitBulb? = null

    //состояние checked
    private var mIsChecked: Boolean = false

    //текст доп. информации
    private var mSubtitleView: UiKitTextView? = null

    //коэффициенты прозрачности для суперскрипта
    private var mSuperScriptOpacity: FloatArray? = null

    //view суперскрипта
    private var mSuperscriptView: UiKitSuperscript? = null

    //text label
    private val mTitleView = UiKitTextView(context)

    //view stripe
    private val mStripeView = View(context)

    /**
     * The constructor's style replaces this in init when one is passed. Every color getter reads
     * it at call time, so views colored earlier keep their old colors until setTabsStyle recolors
     * them.
     */
    private var tabsStyle: BaseStyle = Sodo

    /**
     * Stays at this default when the constructor gets no variation. Init reads the stripe height,
     * bottom padding and caption typography from whichever variation is current at that point.
     */
    private var tabsVariation: BaseVariation = Zomer

    /**
     * STATES has 16 specs. The first eight require activated to be absent and pair with the
     * disabled colors; the last eight require it and pair with the enabled colors. ColorStateList
     * takes the first spec that matches, so within each half the checked combinations come before
     * the unchecked ones, and a bare activation sign catches the rest. Example: activated, checked
     * and pressed matches index 8, the enabledSelectedPressed color; not activated and only
     * pressed matches index 4.
     */
    companion object {
        /**
         * While checked, onCreateDrawableState appends this to the drawable state. That is how the
         * children's state lists see the checked value.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        // порядок состояний соответствует порядку в массивах цветов и прозрачностей
        private val STATES = arrayOf(
            intArrayOf(
                -android.R.attr.state_activated,
                android.R.attr.state_checked,
                android.R.attr.state_pressed
            ),
            intArrayOf(
                -android.R.attr.state_activated,
                android.R.attr.state_checked,
                android.R.attr.state_focused
            ),
            intArrayOf(
                -android.R.attr.state_activated,
                android.R.attr.state_checked,
                android.R.attr.state_selected
            ),
            intArrayOf(-android.R.attr.state_activated, android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_activated, android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_activated, android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_activated, android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_activated),
            intArrayOf(
                android.R.attr.state_activated,
                android.R.attr.state_checked,
                android.R.attr.state_pressed
            ),
            intArrayOf(
                android.R.attr.state_activated,
                android.R.attr.state_checked,
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_activated,
                android.R.attr.state_checked,
                android.R.attr.state_selected
            ),
            intArrayOf(android.R.attr.state_activated, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_activated, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_activated, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_activated, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_activated)
        )
    }

    init {

        // Runs first so the title colors, stripe background and superscript opacities exist before
        // the steps below. A null argument applies the default style the same way.
        setTabsStyle(style ?: tabsStyle)

        variation?.let {
            setTabsVariation(it)
        }

        // Needs an id because the stripe, subtitle, bulb and superscript position themselves
        // relative to the title by id.
        mTitleView.id = generateViewId()
        // With the parent's state duplicated, the title's color state list follows this cell's
        // checked and activated state rather than its own.
        mTitleView.isDuplicateParentStateEnabled = true
        UiKitUtils.setTextMaxLines(mTitleView, 1)
        mTitleView.setTextColor(ColorStateList(STATES, getTitleColors()))
        tabsVariation.captionTypo?.let {
            mTitleView.setTypo(it)
        }
        addView(mTitleView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

        mStripeView.id = generateViewId()
        mStripeView.isDuplicateParentStateEnabled = true
        mStripeView.background = getStripeViewBackground()
        // Width 0 is only a starting value; onLayout sets the real width once the texts are
        // measured.
        val params = LayoutParams(0, toPx(tabsVariation.stripeHeight))
        params.leftMargin = toPx(DsTabsItem.stripeOffsetLeft)
        params.bottomMargin = toPx(DsTabsItem.stripeOffsetBottom)
        // Subtracting the stripe height puts the stripe's bottom edge, not its top, at the
        // variation's bottom padding below its anchor. Example: a 12 px padding and a 2 px stripe
        // give a 10 px top margin. These params are built only here, so a later setTabsVariation
        // leaves the stripe's height and margins unchanged.
        params.topMargin = toPx(tabsVariation.padBottom) - params.height
        // Anchored under the title at first; setSubtitle moves this anchor to the subtitle once
        // that view exists.
        params.addRule(BELOW, mTitleView.id)
        addView(mStripeView, params)
    }

    /**
     * The 16 entries follow the STATES order within each group: pressed, focused, focused again
     * for the state_selected spec, and idle. The style's Selected and Unselected names map to the
     * checked and unchecked specs.
     */
    private fun getStripeColors(): IntArray = intArrayOf(
        // disabled + selected
        tabsStyle.disabledSelectedPressedStripeFillColor.toArgb(),
        tabsStyle.disabledSelectedFocusedStripeFillColor.toArgb(),
        tabsStyle.disabledSelectedFocusedStripeFillColor.toArgb(),
        tabsStyle.disabledSelectedIdleStripeFillColor.toArgb(),
        // disabled + unselected
        tabsStyle.disabledUnselectedPressedStripeFillColor.toArgb(),
        tabsStyle.disabledUnselectedFocusedStripeFillColor.toArgb(),
        tabsStyle.disabledUnselectedFocusedStripeFillColor.toArgb(),
        tabsStyle.disabledUnselectedIdleStripeFillColor.toArgb(),
        // enabled + selected
        tabsStyle.enabledSelectedPressedStripeFillColor.toArgb(),
        tabsStyle.enabledSelectedFocusedStripeFillColor.toArgb(),
        tabsStyle.enabledSelectedFocusedStripeFillColor.toArgb(),
        tabsStyle.enabledSelectedIdleStripeFillColor.toArgb(),
        // enabled + unselected
        tabsStyle.enabledUnselectedPressedStripeFillColor.toArgb(),
        tabsStyle.enabledUnselectedFocusedStripeFillColor.toArgb(),
        tabsStyle.enabledUnselectedFocusedStripeFillColor.toArgb(),
        tabsStyle.enabledUnselectedIdleStripeFillColor.toArgb()
    )

    /**
     * Rebuilt on every style change. ViewStateHelper receives the same STATES table, so the colors
     * line up by index; the other arguments are passed through as written.
     */
    private fun getStripeViewBackground(): StateListDrawable {
        val stripeColors = getStripeColors()
        return ViewStateHelper.generateStateList(80, 400, STATES, stripeColors, 0)
    }

    /**
     * Same layout as the stripe colors, but for the subtitle text. Read only while the subtitle
     * exists, either at its creation or in setTabsStyle.
     */
    private fun getSubtitleColors(): IntArray = intArrayOf(
        // disabled + selected
        tabsStyle.disabledSelectedPressedExtraTextColor.toArgb(),
        tabsStyle.disabledSelectedFocusedExtraTextColor.toArgb(),
        tabsStyle.disabledSelectedFocusedExtraTextColor.toArgb(),
        tabsStyle.disabledSelectedIdleExtraTextColor.toArgb(),
        // disabled + unselected
        tabsStyle.disabledUnselectedPressedExtraTextColor.toArgb(),
        tabsStyle.disabledUnselectedFocusedExtraTextColor.toArgb(),
        tabsStyle.disabledUnselectedFocusedExtraTextColor.toArgb(),
        tabsStyle.disabledUnselectedIdleExtraTextColor.toArgb(),
        // enabled + selected
        tabsStyle.enabledSelectedPressedExtraTextColor.toArgb(),
        tabsStyle.enabledSelectedFocusedExtraTextColor.toArgb(),
        tabsStyle.enabledSelectedFocusedExtraTextColor.toArgb(),
        tabsStyle.enabledSelectedIdleExtraTextColor.toArgb(),
        // enabled + unselected
        tabsStyle.enabledUnselectedPressedExtraTextColor.toArgb(),
        tabsStyle.enabledUnselectedFocusedExtraTextColor.toArgb(),
        tabsStyle.enabledUnselectedFocusedExtraTextColor.toArgb(),
        tabsStyle.enabledUnselectedIdleExtraTextColor.toArgb()
    )

    /**
     * Same layout again, for the title text; applied by setTabsStyle and once more in init.
     */
    private fun getTitleColors(): IntArray = intArrayOf(
        // disabled + selected
        tabsStyle.disabledSelectedPressedCaptionTextColor.toArgb(),
        tabsStyle.disabledSelectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.disabledSelectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.disabledSelectedIdleCaptionTextColor.toArgb(),
        // disabled + unselected
        tabsStyle.disabledUnselectedPressedCaptionTextColor.toArgb(),
        tabsStyle.disabledUnselectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.disabledUnselectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.disabledUnselectedIdleCaptionTextColor.toArgb(),
        // enabled + selected
        tabsStyle.enabledSelectedPressedCaptionTextColor.toArgb(),
        tabsStyle.enabledSelectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.enabledSelectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.enabledSelectedIdleCaptionTextColor.toArgb(),
        // enabled + unselected
        tabsStyle.enabledUnselectedPressedCaptionTextColor.toArgb(),
        tabsStyle.enabledUnselectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.enabledUnselectedFocusedCaptionTextColor.toArgb(),
        tabsStyle.enabledUnselectedIdleCaptionTextColor.toArgb()
    )

    fun getTabsStyle(): BaseStyle = tabsStyle

    fun getTabsVariation(): BaseVariation = tabsVariation

    /**
     * Backed by mIsChecked, which only setChecked changes; toggle also goes through setChecked.
     */
    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * The super call reserves one slot beyond the request, which gives mergeDrawableStates room
     * for state_checked.
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * After the normal layout, the stripe is resized to the wider of the title and a subtitle that
     * is not GONE.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A missing or hidden subtitle counts as width 0, so the stripe follows the title alone.
        val max = max(mTitleView.width, mSubtitleView?.takeIf { it.visibility != GONE }?.width ?: 0)
        // The equality check ends the cycle: once the stripe already has the target width, no
        // further layout is requested.
        if (mStripeView.width != max) {
            mStripeView.layoutParams.width = max
            // Posting the request runs it after the current layout pass has finished, so the new
            // width takes effect on a following pass.
            mStripeView.post(Runnable {
                mStripeView.requestLayout()
            })
        }
    }

    /**
     * Activation drives both this alpha for the whole cell and, through STATES, the choice between
     * the enabled and disabled color halves for every state-colored child.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        alpha = if (activated) tabsStyle.enabledOpacity else tabsStyle.disabledOpacity

    }

    /**
     * The first call creates the dot even when passed false; it starts hidden and sits where the
     * superscript does. Later calls only switch its visibility.
     */
    fun setBulbVisible(isVisible: Boolean) {
        if (mBulbView == null) {
            mBulbView = UiKitBulb(context)
            mBulbView?.id = generateViewId()
            mBulbView?.isShadowEnabled = false
            mBulbView?.visibility = GONE
            // The params are set before addView, so the one-argument addView keeps them instead of
            // generating defaults.
            updateBulbLayoutParams()
            addView(mBulbView)
        }
        mBulbView?.let {
            ViewUtils.setViewVisible(it, isVisible)
        }
    }

    /**
     * Only a real change triggers refreshDrawableState. That call reaches onCreateDrawableState,
     * and the children with duplicated state pick up the result.
     */
    override fun setChecked(checked: Boolean) {
        if (mIsChecked != checked) {
            mIsChecked = checked
            refreshDrawableState()
        }
    }

    /**
     * A null or empty text never creates the view, and if the view already exists, the same call
     * hides it. The first non-empty text builds the subtitle hidden, colors it from the current
     * style, places it below the title and moves the stripe's anchor under it.
     */
    fun setSubtitle(text: String?) {
        if (!text.isNullOrEmpty() && mSubtitleView == null) {
            mSubtitleView = UiKitTextView(context)
            mSubtitleView?.id = generateViewId()
            mSubtitleView?.isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(mSubtitleView!!, 1)
            mSubtitleView?.run {
                setTextColor(ColorStateList(STATES, getSubtitleColors()))
                tabsVariation.extraTypo?.let {
                    setTypo(it)
                }
                visibility = GONE
            }
            val extraTextParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            extraTextParams.topMargin = toPx(DsTabsItem.extraOffsetTop)
            extraTextParams.addRule(BELOW, mTitleView.id)
            addView(mSubtitleView, extraTextParams)
            (mStripeView.layoutParams as LayoutParams).addRule(BELOW, mSubtitleView?.id ?: 0)
        }
        mSubtitleView?.text = text
        mSubtitleView?.let {
            ViewUtils.setViewVisible(it, !(text.isNullOrEmpty()))
        }
    }

    /**
     * Follows the subtitle pattern: only non-empty text creates the view, which starts hidden and
     * gets the variation's size and offsets before it is added. No text color is set here, so
     * setSuperscriptStyle has to run after the view exists.
     */
    fun setSuperscript(text: String?) {
        if (!text.isNullOrEmpty() && mSuperscriptView == null) {
            mSuperscriptView = UiKitSuperscript(context)
            mSuperscriptView?.id = generateViewId()
            mSuperscriptView?.isDuplicateParentStateEnabled = true
            mSuperscriptView?.setSizeResDs(tabsVariation.superscriptSizeData)
            mSuperscriptView?.visibility = GONE
            updateSuperscriptViewLayoutParams()
            addView(mSuperscriptView)
        }
        mSuperscriptView?.text = text
        mSuperscriptView?.let {
            ViewUtils.setViewVisible(it, !text.isNullOrEmpty())
        }
    }

    /**
     * Takes one base color from the style resource and builds 16 variants that differ only in
     * alpha, one per STATES entry, using the opacities saved by setTabsStyle. The result is
     * dropped if no superscript exists yet. A later setTabsStyle does not recolor the superscript
     * until this method runs again.
     */
    fun setSuperscriptStyle(@StyleRes style: Int) {
        val styledAttributes: TypedArray =
            context.obtainStyledAttributes(style, R.styleable.UiKitSuperscriptStyle)
        // Index 0 is the first attribute of the UiKitSuperscriptStyle styleable. If the value is
        // missing, the base is 0, so every state gets black at its opacity.
        val suppColor = styledAttributes.getColor(0, 0)
        val suppColors = IntArray(STATES.size)
        for (i in suppColors.indices) {
            // Opacities come from the last setTabsStyle call, which also runs at construction with
            // the default style.
            val scopeIndex = mSuperScriptOpacity?.run {
                if (i < 0 || i >= size) null
                else get(i)
            }
            // A missing array or an index out of range falls back to full opacity, which gives
            // alpha 255.
            val fl = scopeIndex ?: 1f
            // The opacity replaces the base color's alpha. Example: 0.5 × 255 = 127.5, which toInt
            // truncates to 127.
            suppColors[i] = ColorUtils.setAlphaComponent(suppColor, (fl * 255).toInt())
        }
        mSuperscriptView?.setTextColor(ColorStateList(STATES, suppColors))
        styledAttributes.recycle()
    }

    /**
     * Recolors the title, recolors the subtitle if it exists, and rebuilds the stripe background.
     * The superscript only keeps the new opacities for its next setSuperscriptStyle call.
     */
    fun setTabsStyle(value: BaseStyle) {
        tabsStyle = value
        mTitleView.setTextColor(ColorStateList(STATES, getTitleColors()))
        mSubtitleView?.setTextColor(ColorStateList(STATES, getSubtitleColors()))

        // Same 16-entry order as the color arrays; setSuperscriptStyle reads these values by the
        // same index.
        mSuperScriptOpacity =
            floatArrayOf(// disabled + selected
                tabsStyle.disabledSelectedPressedSuperscriptOpacity,
                tabsStyle.disabledSelectedFocusedSuperscriptOpacity,
                tabsStyle.disabledSelectedFocusedSuperscriptOpacity,
                tabsStyle.disabledSelectedIdleSuperscriptOpacity,
                // disabled + unselected
                tabsStyle.disabledUnselectedPressedSuperscriptOpacity,
                tabsStyle.disabledUnselectedFocusedSuperscriptOpacity,
                tabsStyle.disabledUnselectedFocusedSuperscriptOpacity,
                tabsStyle.disabledUnselectedIdleSuperscriptOpacity,
                // enabled + selected
                tabsStyle.enabledSelectedPressedSuperscriptOpacity,
                tabsStyle.enabledSelectedFocusedSuperscriptOpacity,
                tabsStyle.enabledSelectedFocusedSuperscriptOpacity,
                tabsStyle.enabledSelectedIdleSuperscriptOpacity,
                // enabled + unselected
                tabsStyle.enabledUnselectedPressedSuperscriptOpacity,
                tabsStyle.enabledUnselectedFocusedSuperscriptOpacity,
                tabsStyle.enabledUnselectedFocusedSuperscriptOpacity,
                tabsStyle.enabledUnselectedIdleSuperscriptOpacity)

        mStripeView.background = getStripeViewBackground()
    }

    /**
     * Reapplies typography to the text views that exist and repositions any bulb or superscript. A
     * null typo leaves the current one in place.
     */
    fun setTabsVariation(value: BaseVariation) {
        tabsVariation = value
        tabsVariation.captionTypo?.let {
            mTitleView.setTypo(it)
        }
        tabsVariation.extraTypo?.let {
            mSubtitleView?.setTypo(it)
        }
        updateBulbLayoutParams()
        updateSuperscriptViewLayoutParams()
    }

    fun setTitle(text: String?) {
        // Null or empty text hides the title through ViewUtils.
        mTitleView.text = (text)
        ViewUtils.setViewVisible(mTitleView, !text.isNullOrEmpty())
    }

    /**
     * Конвертация dp в пиксели
     *
     * @param value dp
     * @return px
     */
    fun toPx(value: Dp) = ResourceUtils.dipToPx(context, value.value)

    override fun toggle() {
        // Goes through setChecked, so the drawable state is refreshed along with the flag.
        isChecked = !mIsChecked
    }

    /**
     * Uses the superscript offsets, so the bulb and the superscript share one spot to the end of
     * the title. Does nothing until the bulb has been created.
     */
    fun updateBulbLayoutParams() {
        mBulbView?.let {
            val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.topMargin = toPx(tabsVariation.superscriptOffsetTop)
            params.leftMargin = toPx(tabsVariation.superscriptOffsetLeft)
            params.addRule(END_OF, mTitleView.id)
            it.layoutParams = params
        }
    }

    /**
     * Replaces the params as a whole each time; called when the superscript is created and by
     * setTabsVariation.
     */
    fun updateSuperscriptViewLayoutParams() {
        mSuperscriptView?.let {
            val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.topMargin = toPx(tabsVariation.superscriptOffsetTop)
            params.leftMargin = toPx(tabsVariation.superscriptOffsetLeft)
            params.addRule(END_OF, mTitleView.id)
            it.layoutParams = params
        }

    }
}

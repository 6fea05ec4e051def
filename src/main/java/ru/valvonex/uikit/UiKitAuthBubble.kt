/*
 * Builds a rounded, shadowed card whose vertical column holds any number of text lines followed by
 * one action control, either a styled button or plain white title text. The constructor reads the
 * control text, style flag and loading label from XML attributes, then creates the column, the
 * control container at its end and a hidden overlay above both. setLines rebuilds everything in
 * the column before the control container, so that container must stay the last child.
 * setHasStyledButton swaps the control and re-attaches the listener saved by
 * setOnButtonClickListener, and setLoading picks its loading display by the control's current
 * type.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.valvonex.utils.ViewUtils

/**
 * Bubble with text lines and an action button. When the button is not styled,
 * loading is shown by an overlay on top of the content.
 */
class UiKitAuthBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Padded column holding the text lines and, as its last child, mButtonContainer. In unstyled
     * mode it is also the click target.
     */
    private val mAttributeContainer: LinearLayout
    private val mButtonContainer: LinearLayout
    /**
     * Added after the column, so FrameLayout draws it on top. It is shown only by setLoading with
     * an unstyled control.
     */
    private val mLoadingOverlay: UiKitLoadingOverlayScreenView

    private var mButton: View? = null
    /**
     * Kept so setHasStyledButton can re-apply it to the newly created control.
     */
    private var mButtonClickListener: ((View) -> Unit)? = null

    /**
     * ColorStateList takes the first matching state set, and the trailing empty set matches any
     * state as the default. setLines pairs these with four equal colors, so text stays black in
     * every state.
     */
    val mStates = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf()
    )

    private var mHasStyledButton = true
    /**
     * Read once from XML and reused each time initButton recreates the control.
     */
    private val mButtonText: String?

    init {
        // The text and flag must be read before initButton runs below, since it uses both.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitAuthBubble)
        mButtonText = typedArray.getString(R.styleable.UiKitAuthBubble_bubbleText)
        mHasStyledButton = typedArray.getBoolean(R.styleable.UiKitAuthBubble_hasStyledButton, true)
        val labelText = typedArray.getString(R.styleable.UiKitAuthBubble_labelText)
        typedArray.recycle()
        val res = resources
        val bubbleRadius = res.getDimensionPixelSize(R.dimen.bubble_radius)
        val bubbleBackground = UiKitGradientDrawable2(context, R.style.UiKitGradientDrawable_AuthBubble, bubbleRadius.toFloat())
        val bubbleDrawable = ShadowDrawableWrapper(bubbleBackground)
        bubbleDrawable.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitShadowDrawable_AuthBubble, context))
        background = bubbleDrawable

        mAttributeContainer = LinearLayout(context)
        mAttributeContainer.orientation = LinearLayout.VERTICAL
        mAttributeContainer.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mAttributeContainer.setPadding(
            res.getDimensionPixelSize(R.dimen.bubble_padding_start),
            res.getDimensionPixelSize(R.dimen.bubble_padding_top),
            res.getDimensionPixelSize(R.dimen.bubble_padding_end),
            res.getDimensionPixelSize(R.dimen.bubble_padding_bottom),
        )
        addView(mAttributeContainer)

        mButtonContainer = LinearLayout(context)
        mButtonContainer.orientation = LinearLayout.VERTICAL
        mButtonContainer.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The container sits inside the column, so lines added by setLines share its padding and
        // the control stays below them.
        mAttributeContainer.addView(mButtonContainer)

        // Requires mButtonContainer to exist already.
        initButton()

        mLoadingOverlay = UiKitLoadingOverlayScreenView(context)
        ViewUtils.setViewVisible(mLoadingOverlay, false)
        mLoadingOverlay.setTitle(labelText)
        mLoadingOverlay.setTitleTextColor(R.color.text_primary)
        // Transparent so the bubble background stays visible behind the loading indicator.
        mLoadingOverlay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        mLoadingOverlay.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mLoadingOverlay)
    }

    private fun initButton() {
        val gravityTextAlign = resources.getString(R.string.gravity_layout_text_align)
        val layoutParams: LinearLayout.LayoutParams = if (mHasStyledButton) {
            val uiKitButton = UiKitButton(context, defStyleRes = R.style.BubbleButton)
            // Only the exact resource value "center" centers the title; any other value aligns it
            // left.
            uiKitButton.textAlign = if (gravityTextAlign == "center") {
                UiKitButton.TextAlign.TEXT_ALIGN_CENTER
            } else {
                UiKitButton.TextAlign.TEXT_ALIGN_LEFT
            }
            uiKitButton.setTitle(mButtonText)
            mButton = uiKitButton
            // The styled button gets a fixed height, while the text variant below wraps its
            // content.
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.label_text_height))
        } else {
            val uiKitButton = UiKitTextView(context, R.style.UiKitTextTitle)
            uiKitButton.text = mButtonText
            uiKitButton.setTextColor(ContextCompat.getColor(uiKitButton.context, R.color.white_full))
            mButton = uiKitButton
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.bubble_button_margin_top)
        mButtonContainer.addView(mButton, layoutParams)
    }

    fun setHasStyledButton(hasStyledButton: Boolean) {
        mHasStyledButton = hasStyledButton
        // The old control is discarded together with any listener it held.
        mButtonContainer.removeAllViews()
        mAttributeContainer.setOnClickListener(null)
        // A view made clickable by an earlier listener stays clickable after
        // setOnClickListener(null). Without this, switching to a styled button would leave the
        // column catching taps.
        mAttributeContainer.isClickable = false
        initButton()
        mButtonClickListener?.let(::setOnButtonClickListener)
    }

    fun setLines(lines: List<String>) {
        // Removes every child except the last one, the button container. With three old lines,
        // childCount is 4, so views 0 to 2 are removed.
        mAttributeContainer.removeViews(0, mAttributeContainer.childCount - 1)
        lines.forEachIndexed { index, item ->
            val isNotLast = index != lines.size - 1
            val textView = UiKitTextView(context)
            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // The last line gets no bottom margin, because the control's own top margin
                // supplies that gap.
                if (isNotLast) {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.bubble_padding_between_lines)
                }
            }
            textView.layoutParams = params
            textView.mLineHeight = resources.getDimensionPixelSize(R.dimen.bubble_line_height)
            textView.setStyle(R.style.UiKitTextBody2)
            val colorList = intArrayOf(
                ContextCompat.getColor(context, R.color.black_full),
                ContextCompat.getColor(context, R.color.black_full),
                ContextCompat.getColor(context, R.color.black_full),
                ContextCompat.getColor(context, R.color.black_full)
            )
            textView.setTextColor(ColorStateList(mStates, colorList))
            textView.text = item

            // Inserting at the line's index keeps the lines in order and ahead of the button
            // container.
            mAttributeContainer.addView(textView, index)
        }
    }

    fun setLoading(isLoading: Boolean) {
        val view = mButton
        if (view is UiKitButton) {
            // The styled control shows its own progress and is disabled, so it cannot be tapped
            // again while loading.
            view.setIsLoading(isLoading)
            view.isEnabled = !isLoading
        } else {
            ViewUtils.setViewVisible(mLoadingOverlay, isLoading)
            val indexEnd = mAttributeContainer.childCount
            for (i in 0..indexEnd) {
                // INVISIBLE rather than GONE keeps the children's space, so the bubble keeps its
                // size under the overlay.
                mAttributeContainer.getChildAt(i)?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        mButtonClickListener = listener
        // In styled mode only the button reacts. Otherwise the whole column, lines included, takes
        // the tap.
        if (mHasStyledButton) {
            mButton?.run { setOnClickListener { listener(it) } }
        } else {
            mAttributeContainer.setOnClickListener { listener(it) }
        }
    }
}

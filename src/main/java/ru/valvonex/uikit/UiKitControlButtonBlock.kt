/*
 * Lays out a control button with an optional sidenote to its right and a footnote below it. Each
 * note is hidden while this block's drawable state is focused, pressed, checked or activated.
 * Because the children's states are merged into that state, a change on the button reaches
 * drawableStateChanged, which re-runs updateNoteVisibility for both notes. Measurement sizes all
 * three children with no limits and grows the block around the visible notes only when adjustSize
 * is true. Layout then puts the button at the padding corner and places the notes relative to it,
 * and enabling or disabling is forwarded to the button and recolours both notes.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@OptIn(UnstableDsAPI::class)
@StabilityInferred(parameters = 0)
public class UiKitControlButtonBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Scratch rectangles reused on every onLayout. mButtonRect is filled first because both note
     * positions are computed from it.
     */
    private val mButtonRect = Rect()
    private val mSideNoteRect = Rect()
    private val mFootNoteRect = Rect()

    /**
     * When false, only the button counts toward the measured size, and clipping is switched off so
     * the notes can still draw outside the block's bounds.
     */
    public var adjustSize: Boolean = true
        set(value) {
            field = value
            setClipChildren(value)
            setClipToPadding(value)
            requestLayout()
        }

    private val mDisabledSidenoteAlpha: Float
    private val mEnabledSidenoteAlpha: Float
    private val mDisabledFootnoteAlpha: Float
    private val mEnabledFootnoteAlpha: Float
    private val mControlButton: UiKitControlButton
    private val mSidenote: UiKitTextView
    private val mFootnote: UiKitTextView
    private val mSideNoteGravity: Int
    private val mSideOffsetLeft: Int
    private val mFootOffsetTop: Int
    private val mFootOffsetLeft: Int

    init {
        // Merges the children's drawable states into this view's own. This is what lets a pressed
        // or focused button hide the notes.
        setAddStatesFromChildren(true)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitControlButtonBlock,
            defStyleAttr,
            defStyleRes
        ).apply {

            // Runs the setter before the later fields are assigned. That works because the setter
            // only changes clipping and calls requestLayout.
            adjustSize = getBoolean(R.styleable.UiKitControlButtonBlock_uikit_adjustSize, true)

            // These four alphas are applied to the notes by setEnabled, one pair for each note.
            mDisabledSidenoteAlpha = ResourceUtils.readFloatFromResource(
                resources,
                R.integer.sidenote_disabled_alpha
            )
            mEnabledSidenoteAlpha = ResourceUtils.readFloatFromResource(
                resources,
                R.integer.sidenote_enabled_alpha
            )
            mDisabledFootnoteAlpha = ResourceUtils.readFloatFromResource(
                resources,
                R.integer.footnote_disabled_alpha
            )
            mEnabledFootnoteAlpha = ResourceUtils.readFloatFromResource(
                resources,
                R.integer.footnote_enabled_alpha
            )

            mControlButton = UiKitControlButton(
                context,
                defStyleRes = R.style.uikit_control_button_block_button
            )
            mControlButton.id = R.id.control_button_id

            with(getControlButton()){
                // Falls back to 0 when uikit_button_size is not set.
                size = getResourceId(R.styleable.UiKitControlButtonBlock_uikit_button_size, 0)
            }

            addView(mControlButton)

            mSidenote = UiKitTextView(
                context,
                getResourceId(
                    R.styleable.UiKitControlButtonBlock_uikit_sidenoteStyle,
                    0
                )
            )
            mSidenote.id = R.id.sidenote_id
            // Coloured from the enabled state at this point, which is still the default. The
            // isEnabled assignment below recolours it from the attribute.
            mSidenote.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnabled) R.color.white_80 else R.color.white_30

                )
            )
            UiKitUtils.setTextMaxLines(
                mSidenote,
                getInteger(R.styleable.UiKitControlButtonBlock_uikit_sidenoteLines, 1)
            )
            addView(mSidenote)

            mFootnote = UiKitTextView(
                context,
                getResourceId(
                    R.styleable.UiKitControlButtonBlock_uikit_footnoteStyle,
                    0
                )
            )
            mFootnote.id = R.id.footnote_id
            mFootnote.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnabled) R.color.white_70 else R.color.white_20
                )
            )
            UiKitUtils.setTextMaxLines(
                mFootnote,
                getInteger(R.styleable.UiKitControlButtonBlock_uikit_footnoteLines, 1)
            )
            addView(mFootnote)

            // onLayout handles only CENTER_VERTICAL and BOTTOM; any other value puts the sidenote
            // at y 0, not at the top padding.
            mSideNoteGravity = DsGravity.parseGravityY(
                resources.getString(R.string.dskt_id_center)
            )

            mSideOffsetLeft = getDimensionPixelSize(
                R.styleable.UiKitControlButtonBlock_uikit_sidenoteMarginLeft,
                0
            )

            mFootOffsetTop = getDimensionPixelSize(
                R.styleable.UiKitControlButtonBlock_uikit_footnoteMarginTop,
                0
            )

            mFootOffsetLeft = getDimensionPixelSize(
                R.styleable.UiKitControlButtonBlock_uikit_footnoteMarginLeft,
                0
            )

            // Assigning through the setters runs updateNoteVisibility, so a missing sidenote or
            // footnote attribute hides that note from the start.
            sidenote =
                getString(R.styleable.UiKitControlButtonBlock_uikit_sidenote)

            footnote =
                getString(R.styleable.UiKitControlButtonBlock_uikit_footnote)

            // Goes through the overridden setEnabled, which uses the button, both notes and all
            // four alpha fields. It must therefore come after all of them are assigned.
            isEnabled =
                getBoolean(R.styleable.UiKitControlButtonBlock_uikit_enabled, true)

            mControlButton.icon =
                getResourceId(
                    R.styleable.UiKitControlButtonBlock_uikit_button_icon,
                    0
                )

            mControlButton.statusIcon =
                getResourceId(
                    R.styleable.UiKitControlButtonBlock_uikit_button_status_icon,
                    0
                )

            mControlButton.caption = getString(R.styleable.UiKitControlButtonBlock_uikit_button_caption)
            mControlButton.superscript = getString(R.styleable.UiKitControlButtonBlock_uikit_button_superscript)

            recycle()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Both notes are checked again on every state change, including changes that come from the
        // button.
        updateNoteVisibility(mSidenote)
        updateNoteVisibility(mFootnote)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val buttonView: View = mControlButton

        val buttonWidth = buttonView.measuredWidth
        val buttonHeight = buttonView.measuredHeight

        // The button gets its measured size at the padding corner; for example, padding 8,8 and a
        // 48 by 48 button give 8,8 to 56,56.
        mButtonRect.set(0, 0, buttonWidth, buttonHeight)
        mButtonRect.offset(paddingLeft, paddingTop)
        buttonView.layout(
            mButtonRect.left,
            mButtonRect.top,
            mButtonRect.right,
            mButtonRect.bottom
        )

        val sideNoteView: View = mSidenote

        if (sideNoteView.visibility != GONE) {
            val sideWidth = sideNoteView.measuredWidth
            val sideHeight = sideNoteView.measuredHeight


            mSideNoteRect.set(0, 0, sideWidth, sideHeight)

            val sideGravityY: Int = when (mSideNoteGravity) {
                // The sidenote is centered against the button's top..bottom. For example, a button
                // 48 high with a sidenote 20 high gives a top 14 below the button's top.
                Gravity.CENTER_VERTICAL -> mButtonRect.top + (mButtonRect.height() - mSideNoteRect.height()) / 2

                // Lines the note's bottom up with the button's; with the button spanning 56 to 104
                // and a note 20 high, the note spans 84 to 104.
                Gravity.BOTTOM -> mButtonRect.bottom - mSideNoteRect.height()

                else -> 0
            }

            // Starts mSideOffsetLeft to the right of the button, e.g. at x 64 for a button ending
            // at 56 with an offset of 8.
            mSideNoteRect.offset(mButtonRect.right + mSideOffsetLeft, sideGravityY)

            sideNoteView.layout(
                mSideNoteRect.left,
                mSideNoteRect.top,
                mSideNoteRect.right,
                mSideNoteRect.bottom
            )
        }

        val footNoteView: View = mFootnote

        if (footNoteView.visibility != GONE) {
            val footWidth = footNoteView.measuredWidth
            val footHeight = footNoteView.measuredHeight

            mFootNoteRect.set(0, 0, footWidth, footHeight)
            // The footnote's left edge is the left padding plus its own offset, and its top is
            // mFootOffsetTop below the button; the sidenote does not affect it.
            mFootNoteRect.offset(paddingLeft + mFootOffsetLeft, mButtonRect.bottom + mFootOffsetTop)

            footNoteView.layout(
                mFootNoteRect.left,
                mFootNoteRect.top,
                mFootNoteRect.right,
                mFootNoteRect.bottom
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // Both incoming specs are replaced, so the parent's constraints limit neither the children
        // nor the block's final size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val buttonView: View = mControlButton
        buttonView.measure(widthMeasureSpec, heightMeasureSpec)
        val sideNoteView: View = mSidenote
        sideNoteView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val footNoteView: View = mFootnote
        footNoteView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Example with zero padding, a 48 by 48 button, a sidenote 100 wide with offset 8, and a
        // footnote 200 by 20 with offsets 0 and 4: the width is 156, then max(156, 200) = 200, and
        // the height is 48 + 20 + 4 = 72.
        var desiredWidth = paddingLeft + buttonView.measuredWidth + paddingRight
        var desiredHeight = paddingTop + buttonView.measuredHeight + paddingBottom

        if (adjustSize) {

            if (sideNoteView.visibility != GONE) {
                desiredWidth += sideNoteView.measuredWidth + mSideOffsetLeft
            }

            if (footNoteView.visibility != GONE) {
                desiredHeight += footNoteView.measuredHeight + mFootOffsetTop
                // The footnote can be wider than the button and sidenote together, so the larger
                // of the two widths wins.
                desiredWidth = Math.max(
                    desiredWidth, (footNoteView.measuredWidth
                            + mFootOffsetLeft + paddingLeft + paddingRight)
                )
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first, so isEnabled already holds the new value when the colours below are
        // chosen.
        super.setEnabled(enabled)

        // The inner button follows the block's enabled state; this also runs once from init.
        mControlButton.isEnabled = enabled

        mSidenote.let { sideNoteView ->
            sideNoteView.alpha = if (enabled) mEnabledSidenoteAlpha else mDisabledSidenoteAlpha
            sideNoteView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnabled) R.color.white_80 else R.color.white_30
                )
            )
        }

        mFootnote.let { footnoteView ->
            footnoteView.alpha = if (enabled) mEnabledFootnoteAlpha else mDisabledFootnoteAlpha
            footnoteView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnabled) R.color.white_70 else R.color.white_20
                )
            )
        }
    }

    /**
     * The block itself never keeps the listener; it is registered only on the inner button, so
     * only the button's clicks reach it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mControlButton.setOnClickListener(listener)
    }

    public fun getControlButton(): UiKitControlButton {
        return mControlButton
    }

    /**
     * Does nothing for a null view. Otherwise it decides visibility from this block's drawable
     * state and the note's text.
     */
    public fun updateNoteVisibility(sidenoteTextView: UiKitTextView?) {
        if (sidenoteTextView != null) {
            // Because of setAddStatesFromChildren, this state also includes the button's focused,
            // pressed, checked and activated states.
            val viewState = drawableState
            var stateAvail = viewState.contains(android.R.attr.state_focused)
            stateAvail = stateAvail or viewState.contains(android.R.attr.state_pressed)
            stateAvail = stateAvail or viewState.contains(android.R.attr.state_checked)
            stateAvail = stateAvail or viewState.contains(android.R.attr.state_activated)
            // Shown only with non-empty text and none of the four states, so a pressed button
            // hides a note that has text, and null or empty text always hides it.
            val needShow = !stateAvail && !TextUtils.isEmpty(sidenoteTextView.text)
            ViewUtils.setViewVisible(sidenoteTextView, needShow)
        }
    }

    public var sidenote: CharSequence?
        get() = mSidenote.text
        set(sidenote) {
            // The new text is set first, so visibility is decided right away from it instead of
            // waiting for the next state change.
            with(mSidenote){
                text = sidenote
                updateNoteVisibility(this)
            }
        }

    public var footnote: CharSequence?
        get() = mFootnote.text
        set(footnote) {
            // Same as the sidenote: an empty or null footnote is hidden as soon as it is set.
            with(mFootnote){
                text = footnote
                updateNoteVisibility(this)
            }
        }
}

/*
 * Shows a clickable, fixed-height RelativeLayout with a caption text centred in it and a copy icon
 * pinned to its end edge. The background comes from ViewStateHelper, built from two timing values,
 * four colours and a corner size. The init block creates both children before it reads the caption
 * attribute, because the caption property writes straight into the caption view. The caption can
 * then be set as text or from a string resource. onMeasure keeps the height at a fixed dimension
 * whatever the parent asks.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

@OptIn(UnstableDsAPI::class)
@StabilityInferred(parameters = 0)
public class UiKitCodeCopyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; every caption read and write goes through this view's text.
     */
    private val mCaption: UiKitTextView

    init {
        // Lets the view take clicks and focus itself.
        isClickable = true
        isFocusable = true

        // The colour array lists four colours after DEFAULT_STATES, the first two being the same
        // white_6, and size_4 is passed as the last value.
        background = ViewStateHelper.generateStateList(
            resources.getInteger(R.integer.code_copy_button_anim_duration),
            resources.getInteger(R.integer.code_copy_button_anim_delay),
            ViewStateHelper.DEFAULT_STATES,
            intArrayOf(
                ContextCompat.getColor(context, R.color.white_6),
                ContextCompat.getColor(context, R.color.white_6),
                ContextCompat.getColor(context, R.color.white_10),
                ContextCompat.getColor(context, R.color.white_8)
            ),
            resources.getDimensionPixelSize(R.dimen.size_4)
        )

        mCaption = UiKitTextView(context).apply {
            setStyle(R.style.uikit_code_copy_button_caption)
            setTextColor(ContextCompat.getColor(context, R.color.white_50))
        }.also {
            addView(
                it,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // layoutParams exists only after addView, and RelativeLayout's addView with a width and
        // height creates RelativeLayout.LayoutParams, so the cast holds. The margin and the
        // centring rule are therefore applied here, after the view is added.
        mCaption.apply {
            (this.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(resources.getDimensionPixelSize(R.dimen.size_6), 0, 0, 0)
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }

        ImageView(context).apply {
            setImageResource(R.drawable.uikit_icon_copy)
            setColorFilter(ContextCompat.getColor(context, R.color.white_50))
            // The right padding sits on the icon itself, so it stays size_6 from the end edge,
            // matching the caption's size_6 left margin.
            setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.size_6), 0)
        }.also {
            addView(
                it,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }.apply {
            (this.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }

        // getString gives null when the attribute is absent, which leaves the caption empty. The
        // TypedArray must be recycled after reading.
        context.obtainStyledAttributes(
            attrs, R.styleable.UiKitCodeCopyButton, defStyleAttr, defStyleRes
        ).apply {
            caption = getString(R.styleable.UiKitCodeCopyButton_caption)

            recycle()
        }
    }

    /**
     * Has no backing field, so it reads and writes mCaption directly; that is why mCaption must
     * exist before init assigns it.
     */
    public var caption: CharSequence?
        get() = mCaption.text
        set(value) {
            setCaptionInner(value)
        }

    private fun setCaptionInner(caption: CharSequence?) {
        mCaption.text = caption
    }

    public fun setCaption(@StringRes captionRes: Int) {
        // Resources.ID_NULL (0) clears the caption instead of looking it up. Any other id must
        // exist, or getString throws.
        caption = if (captionRes != Resources.ID_NULL) {
            resources.getString(captionRes)
        } else {
            null
        }
    }

    /**
     * Only the height spec is replaced, with an EXACTLY spec of uikit_code_copy_button_height; the
     * width spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.uikit_code_copy_button_height),
                MeasureSpec.EXACTLY
            )
        )
    }
}

/*
 * Shows an overlay with an indeterminate spinner and an optional title, centred in a vertical
 * layout over a background colour. Visibility changes are animated: showing fades in and grows the
 * view to full size over 200 ms, and hiding fades it out and shrinks it to 95% over 60 ms before
 * setting GONE. The view starts hidden, fully transparent and at 95% scale, which matches the end
 * state of the hide animation. Because the overlay is clickable, it takes touches instead of the
 * views beneath it.
 */
package ru.valvonex.uikit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import ru.valvonex.utils.ResourceUtils

public class UiKitLoadingOverlayScreenView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    mTitle: String? = null
) : LinearLayout(context, attrs, defStyle) {
    private val mTitleView: UiKitTextView = UiKitTextView(context, R.style.UiKitH9)

    /**
     * Last requested visibility. A repeated request for the same value is ignored. It starts as
     * GONE to match the hidden state set at the end of init.
     */
    private var mTargetVisibility: Int = GONE

    public fun setTitle(title: String?) {
        mTitleView.setText(title)
        // An empty or null title removes the title from layout, leaving the spinner centred on its
        // own.
        mTitleView.setVisibility(if (TextUtils.isEmpty(title)) GONE else VISIBLE)
    }

    public fun setTitleTextColor(colorId: Int) {
        // Expects a colour resource id, not a colour value.
        mTitleView.setTextColor(ContextCompat.getColor(getContext(), (colorId)))
    }

    override fun setVisibility(visibility: Int) {
        if (mTargetVisibility != visibility) {
            mTargetVisibility = visibility
            if (visibility == VISIBLE) {
                animate()
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200)
                    .withStartAction { super.setVisibility(VISIBLE) }
                    .withEndAction { super.setVisibility(VISIBLE) }
                    .start()
            } else {
                // The view stays VISIBLE while it fades so the animation can be seen, and becomes
                // GONE only when the animation ends.
                animate()
                    .alpha(0.0f)
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .setDuration(60)
                    .withStartAction { super.setVisibility(VISIBLE) }
                    .withEndAction { super.setVisibility(GONE) }
                    .start()
            }
        }
    }

    init {
        setOrientation(VERTICAL)
        setGravity(Gravity.CENTER)
        setClickable(true)
        setFocusable(true)

        setAlpha(0.0f)
        setScaleX(.95f)
        setScaleY(.95f)

        val progressView = ProgressBar(getContext())
        progressView.setIndeterminateDrawable(
            ContextCompat.getDrawable(getContext(), R.drawable.uikit_progress_circle)
        )
        progressView.setIndeterminate(true)

        val progressViewSize = ResourceUtils.dipToPx(context, 40.0f)
        addView(progressView, LayoutParams(progressViewSize, progressViewSize))

        mTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white))

        val titleViewLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT
            , LayoutParams.WRAP_CONTENT
        )
        titleViewLayoutParams.topMargin = ResourceUtils.dipToPx(context, 16.0f)

        addView(mTitleView, titleViewLayoutParams)

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.uikit_loading_screen_view_background))

        setTitle(mTitle)

        // When the view is inflated from XML, the styled attribute's title replaces the
        // constructor title. A missing attribute gives null, which hides the title.
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(
                attrs, R.styleable.UiKitLoadingOverlayScreenView
            )
            val title = a.getString(0)
            a.recycle()

            setTitle(title)
        }

        // Calls the base method directly, so the hidden state takes effect without running the
        // animation.
        super.setVisibility(GONE)
    }

    companion object
}

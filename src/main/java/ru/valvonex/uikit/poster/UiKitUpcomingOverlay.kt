/*
 * Overlay card that shows an optional title and subtitle stacked in a vertical LinearLayout. Its
 * background, corner radius, text colours and gravity are read once from a common style. The
 * chosen Type then supplies the text styles, the gap above the subtitle and the overlay's own
 * width through setTypeInner, which needs mGravity and both text views to exist first. Clearing
 * the title hides it and drops type back to TYPE_DEFAULT.
 */
package ru.valvonex.uikit.poster

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import ru.valvonex.dskt.DsGravity
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

@SuppressLint("CustomViewStyleable")
class UiKitUpcomingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val DEFAULT_COMMON_STYLE = R.style.DsUpcomingOverlayCommonStyle
    }

    enum class Type(@StyleRes val styleRes: Int) {

        TYPE_DEFAULT(R.style.DsUpcomingOverlayDefaultStyle),

        TYPE_NARROW(R.style.DsUpcomingOverlayNarrowStyle),

        TYPE_WIDE(R.style.DsUpcomingOverlayWideStyle);
    }

    var title: CharSequence?
        get() = mTitleView.text
        set(title) {
            mTitleView.text = title
            ViewUtils.setViewVisible(mTitleView, !title.isNullOrEmpty())
            // An empty title forces TYPE_DEFAULT, which runs setTypeInner again and restyles both
            // texts even when type was already the default.
            if (title.isNullOrEmpty()) this.type = Type.TYPE_DEFAULT
        }

    /**
     * The initializer sets the backing field without calling the setter, so the style is first
     * applied by the type = type line in init.
     */
    var type: Type = Type.TYPE_DEFAULT
        set(type) {
            field = type
            setTypeInner(type)
        }

    var subtitle: CharSequence?
        get() = mSubtitleView.text
        set(subtitle) {
            mSubtitleView.text = subtitle
            ViewUtils.setViewVisible(mSubtitleView, !subtitle.isNullOrEmpty())
        }

    private val mTitleView: UiKitTextView = UiKitTextView(context)
    private val mSubtitleView: UiKitTextView = UiKitTextView(context)
    private val mGravity: Int

    init {
        // Attributes are read by index into the styleable array: 0 background, 1 title colour, 2
        // radius, 3 subtitle colour, 4 and 5 the two gravity strings.
        val a = context.obtainStyledAttributes(DEFAULT_COMMON_STYLE, R.styleable.UiKitUpcomingOverlayCommonStyle)

        // background color
        val backgroundColor = a.getColor(0, Color.TRANSPARENT)
        setBackgroundColor(backgroundColor)

        // radius
        val radius = a.getDimensionPixelSize(2, 0)
        setRadius(radius)

        // gravity
        val gravityString = a.getString(4)
        val gravityXString = a.getString(5)
        mGravity = DsGravity.parseGravity(gravityString, gravityXString)
        mTitleView.setTextColor(a.getColor(1, Color.TRANSPARENT))
        mSubtitleView.setTextColor(a.getColor(3, Color.TRANSPARENT))
        mTitleView.visibility = View.GONE
        mSubtitleView.visibility = View.GONE
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = mGravity
        linearLayout.addView(mTitleView)
        linearLayout.addView(mSubtitleView)
        addView(linearLayout)
        // Self-assignment calls the setter so the default type's styles and layout params get
        // applied; it must come after mGravity and the text views are set up.
        type = type
        a.recycle()
    }

    private fun setTypeInner(type: Type) {
        val a = context.obtainStyledAttributes(type.styleRes, R.styleable.UpcomingOverlayType)
        mTitleView.setStyle(a.getResourceId(1, 0))
        mTitleView.gravity = mGravity
        mSubtitleView.setStyle(a.getResourceId(3, 0))
        mSubtitleView.gravity = mGravity
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The gap from the type style becomes the subtitle's top margin, separating it from the
        // title; a missing attribute gives 0.
        textParams.topMargin = a.getDimensionPixelSize(2, 0)
        mSubtitleView.layoutParams = textParams
        // Replaces this view's own layout params: width comes from the type style, height matches
        // the parent, and gravity is the common one.
        val rootParams = FrameLayout.LayoutParams(
            a.getDimensionPixelSize(4, 0),
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        rootParams.gravity = mGravity
        layoutParams = rootParams
        a.recycle()
    }
}

/*
 * A fixed-width FrameLayout that shows one icon, placed at its end edge and centred vertically,
 * and keeps every touch for itself. The icon drawable comes from a style resource: the style
 * property stores the resource id and reads uikit_contextIcon from it, so changing the style swaps
 * the icon. The Style enum lists two style resources, and the uikit_style XML attribute falls back
 * to the first of them.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.dskt.DsGravity

@OptIn(UnstableDsAPI::class)
@StabilityInferred(parameters = 1)
public class UiKitContextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mIcon: ImageView
    private val mWidth: Int

    @StabilityInferred(parameters = 0)
    public enum class Style(
        @StyleRes
        public val styleRes: Int
    ) {
        ARAN(UiKitContextButtonStyle.Aran),
        KABINI(UiKitContextButtonStyle.Kabini)
    }

    /**
     * Sets the button Style.
     */
    public var style: Int = DEFAULT_STYLE
        set(value) {
            // The property initializer sets the field without calling this setter, so the icon is
            // first loaded when init assigns style.
            field = value
            setStyleInner(value)
        }

    @SuppressLint("CustomViewStyleable")
    private fun setStyleInner(commonStyleRes: Int) {
        // Accepts any style resource id, not only a Style.styleRes. If the style lacks
        // uikit_contextIcon, getDrawable returns null and the icon is cleared.
        context.obtainStyledAttributes(
            commonStyleRes,
            R.styleable.UiKitContextButtonStyle
        ).apply {
            mIcon.setImageDrawable(getDrawable(R.styleable.UiKitContextButtonStyle_uikit_contextIcon))
            recycle()
        }
    }

    init {
        // Created before style is assigned below, because the style setter writes into this view.
        mIcon = ImageView(context)
        mWidth = resources.getDimensionPixelSize(R.dimen.uikit_context_button_width)

        val defaultStyle = DEFAULT_STYLE
        context.obtainStyledAttributes(
            attrs, R.styleable.UiKitContextButton, defStyleAttr, defStyleRes
        ).apply {
            // Uses ARAN's style resource when uikit_style is not set.
            style = getResourceId(R.styleable.UiKitContextButton_uikit_style, defaultStyle)

            recycle()
        }

        addView(
            mIcon, LayoutParams(
                resources.getDimensionPixelSize(R.dimen.uikit_context_button_content_width),
                resources.getDimensionPixelSize(R.dimen.uikit_context_button_content_height)
            ).apply {
                // Places the fixed-size icon at the end edge, centred vertically, inside the
                // forced width.
                gravity = DsGravity.parseGravity(
                    resources.getString(R.string.dskt_id_horizontal_gravity_end),
                    resources.getString(R.string.dskt_id_vertical_gravity_vertical_center)
                )
            }
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every event sends all touches to this layout's own onTouchEvent, so the
        // icon never receives them.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width becomes exactly uikit_context_button_width; the parent's width spec is
        // discarded and the height spec passes through.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    private companion object {
        val DEFAULT_STYLE: Int = Style.ARAN.styleRes
    }
}

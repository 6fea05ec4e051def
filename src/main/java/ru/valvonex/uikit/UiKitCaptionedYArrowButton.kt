/*
 * A fixed-height button that stacks an arrow icon and a text caption vertically inside a
 * FrameLayout. The direction value chooses the up or down arrow, the gravities and margins, and
 * the order in which the two children are added. The direct constructors call init. The attribute
 * and style constructors reach init through initWithAttributes, but only when they get an
 * attribute set or a non-zero style. setCaption, setPressed and setSelected all touch the caption,
 * so they rely on init having run first.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StyleRes

import ru.valvonex.dskt.DsGravity
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class UiKitCaptionedYArrowButton : FrameLayout {
    /**
     * Stored by init and read again after the views are built, to choose margins and the order in
     * which children are added.
     */
    var mDirection: Int = 0
    lateinit var mCaption: UiKitTextView
    /**
     * Vertical gravity parsed from a per-direction string resource; init ORs it with horizontal
     * centering.
     */
    var mIconGravity: Int = 0
    var mCaptionGravity: Int = 0
    var mIconDrawable: Drawable? = null
    /**
     * Exact pixel height that onMeasure forces, read from a dimension resource in init; stays 0
     * until init runs.
     */
    var mHeight: Int = 0

    constructor(direction: Int, context: Context) : super(context) {
        init(direction, context)
    }

    /**
     * Passes direction 0, so init takes the arrow-down branch.
     */
    constructor(context: Context) : this(0, context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            // Attributes are read only when an attribute set is given; initWithAttributes recycles
            // the TypedArray.
            initWithAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.UiKitCaptionedYArrowButton))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.UiKitCaptionedYArrowButton))
        }
    }

    /**
     * A style resource of 0 skips attribute reading altogether.
     */
    constructor(context: Context, @StyleRes style: Int) : super(context) {
        if (style != 0) {
            initWithAttributes(context, context.obtainStyledAttributes(style, R.styleable.UiKitCaptionedYArrowButton))
        }
    }

    /**
     * Must run before any caption method, because it creates the lateinit caption. Each call adds
     * another icon and caption to the layout.
     */
    fun init(direction: Int, context: Context) {
        this.mDirection = direction
        val resources = context.resources
        // direction 1 places the caption above the icon, any other value below it
        if (direction == 1) {
            mIconDrawable = resources.getDrawable(R.drawable.ds_selector_tick_y_arrow_up)
            mIconGravity = DsGravity.parseGravityY(resources.getString(R.string.ds_captioned_y_arrow_button_icon_gravity_up))
            mCaptionGravity = DsGravity.parseGravityY(resources.getString(R.string.ds_captioned_y_arrow_button_caption_gravity_up))
        } else {
            mIconDrawable = resources.getDrawable(R.drawable.ds_selector_tick_y_arrow_down)
            mIconGravity = DsGravity.parseGravityY(resources.getString(R.string.ds_captioned_y_arrow_button_icon_gravity_down))
            mCaptionGravity = DsGravity.parseGravityY(resources.getString(R.string.ds_captioned_y_arrow_button_caption_gravity_down))
        }
        val icon = ImageView(context)
        mHeight = resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_height)
        val colorStates = ViewStateHelper.DEFAULT_STATES
        // The four colors line up index by index with ViewStateHelper.DEFAULT_STATES (idle twice,
        // then selected, then pressed), so that array must match them in count and order.
        val iconTint = ColorStateList(colorStates, intArrayOf(
                resources.getColor(R.color.ds_y_arrow_button_icnt_idle),
                resources.getColor(R.color.ds_y_arrow_button_icnt_idle),
                resources.getColor(R.color.ds_y_arrow_button_icnt_selected),
                resources.getColor(R.color.ds_y_arrow_button_icnt_pressed)
        ))
        val iconDrawable = mIconDrawable
        // The tint and image are applied only when the resource lookup gave a drawable.
        if (iconDrawable != null) {
            iconDrawable.setTintList(iconTint)
            icon.setImageDrawable(iconDrawable)
        }

        val iconParams = LayoutParams(
                resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_icon_width),
                resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_icon_height)
        )
        // The parsed vertical gravity is combined with horizontal centering, so the icon stays
        // centered across the width.
        iconParams.gravity = mIconGravity or Gravity.CENTER_HORIZONTAL

        mCaption = UiKitTextView(context, R.style.ui_kit_captioned_y_arrow_button_caption)
        val maxLines = resources.getInteger(R.integer.ds_captioned_y_arrow_button_txt_max_lines)
        // A limit of one line switches to single-line mode. setLines then fixes the caption height
        // at that many lines, and longer text is cut with an ellipsis at the end.
        mCaption.setSingleLine(maxLines == 1)
        mCaption.setLines(maxLines)
        mCaption.setEllipsize(TextUtils.TruncateAt.END)
        mCaption.gravity = Gravity.CENTER_HORIZONTAL
        val txtColors = ColorStateList(colorStates, intArrayOf(
                resources.getColor(R.color.ds_y_arrow_button_txt_idle),
                resources.getColor(R.color.ds_y_arrow_button_txt_idle),
                resources.getColor(R.color.ds_y_arrow_button_txt_selected),
                resources.getColor(R.color.ds_y_arrow_button_txt_pressed)
        ))
        // The caption color follows the caption's own pressed and selected states, which
        // setPressed and setSelected forward from the button.
        mCaption.setTextColor(txtColors)

        val captionParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_txt_height)
        )
        // The vertical part depends on direction, while the horizontal part comes from one
        // resource shared by both directions.
        captionParams.gravity = mCaptionGravity or DsGravity.parseGravityX(resources.getString(R.string.ds_captioned_y_arrow_button_caption_gravity_horizontal));
        // For direction 1 the icon gets a bottom margin and the caption a top margin; otherwise
        // the sides swap. The add order also swaps, and in a FrameLayout the later child is drawn
        // over the earlier one.
        if (mDirection == 1) {
            iconParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_icon_margin)
            captionParams.topMargin = resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_txt_margin)
            addView(mCaption, captionParams)
            addView(icon, iconParams)
        } else {
            iconParams.topMargin = resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_icon_margin)
            captionParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_txt_margin)
            addView(icon, iconParams)
            addView(mCaption, captionParams)
        }
        // Only horizontal padding is set; vertical padding is cleared to zero.
        val nonActiveHorizontalPadding: Int =
            resources.getDimensionPixelSize(R.dimen.ds_captioned_y_arrow_button_padding_nonactive)
        setPadding(
            nonActiveHorizontalPadding,
            0,
            nonActiveHorizontalPadding,
            0
        )
    }

    /**
     * Reads direction and caption text, then recycles the TypedArray in finally so it is released
     * even if a read throws. setCaption must come after init because it touches the caption. A
     * missing ds_direction falls back to 0 and a missing ds_txt gives null.
     */
    fun initWithAttributes(ctx: Context, styledAttrs: TypedArray) {
        var txt: String? = null
        try {
            mDirection = styledAttrs.getInt(R.styleable.UiKitCaptionedYArrowButton_ds_direction, 0)
            txt = styledAttrs.getString(R.styleable.UiKitCaptionedYArrowButton_ds_txt)
        } finally {
            styledAttrs.recycle()
        }
        init(mDirection, ctx)
        setCaption(txt)
    }

    /**
     * Height is always forced to exactly mHeight, whatever the parent asks; the width spec passes
     * through unchanged.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val length = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, length)
    }

    fun setCaption(txt: CharSequence?) {
        // Visibility follows StringUtils.nonBlank, and the text is assigned even when the caption
        // ends up hidden.
        ViewUtils.setViewVisible(mCaption, StringUtils.nonBlank(txt))
        mCaption.text = txt
    }

    /**
     * -1 hides the caption and leaves its old text. Any other value is treated as a string
     * resource id and shown.
     */
    fun setCaption(txtId: Int) {
        ViewUtils.setViewVisible(mCaption, txtId != -1)
        if (txtId != -1) {
            mCaption.setText(txtId)
        }
    }

    /**
     * Forwards the state so the caption's color list switches together with the button.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mCaption.isPressed = pressed
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        mCaption.isSelected = selected
    }

}

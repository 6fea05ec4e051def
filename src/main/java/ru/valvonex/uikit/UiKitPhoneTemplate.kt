/*
 * Builds a horizontal row with an icon block (a circle picture with a phone icon stacked over it),
 * followed by two text views holding the entered and remaining parts of a number. All sizes,
 * margins, text styles and the phone icon image come from the style resource of the chosen Size.
 * Assigning size rereads that style through setSizeInner and rebuilds the layout params of this
 * view and its children. The constructor builds the view tree first, then applies the size from
 * XML, then the two texts, so every child exists before any size is applied.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

class UiKitPhoneTemplate @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant points at a style resource whose UiKitPhoneTemplateSize attributes
     * setSizeInner reads; the XML size value is used as an index into values(), so the constant
     * order must match the attribute's integer values.
     */
    enum class Size(@StyleRes val styleRes: Int) {
        KORR(R.style.ui_kit_phone_template_korr),
        PESS(R.style.ui_kit_phone_template_pess)
    }

    /**
     * mIconBlock is a FrameLayout, so mPhoneIcon, added after mCirclePicture, is drawn over it at
     * its own margins.
     */
    private val mIconBlock: FrameLayout = FrameLayout(context)
    private val mCirclePicture: ImageView = ImageView(context)
    private val mPhoneIcon: ImageView = ImageView(context)

    /**
     * Holds the two number texts side by side; setSizeInner gives it the entered-text height,
     * whichever text is taller.
     */
    private val mNumber: LinearLayout = LinearLayout(context)
    private val mNumberEntered: UiKitTextView = UiKitTextView(context)
    private val mNumberRemaining: UiKitTextView = UiKitTextView(context)

    /**
     * These caches are filled only by setSizeInner and stay 0 until init first assigns size; any
     * attribute missing from the size style also leaves its value at 0.
     */
    private var mPhoneIconHeight: Int = 0
    private var mPhoneIconWidth: Int = 0
    private var mPhoneIconOffsetTop: Int = 0
    private var mPhoneIconOffsetLeft: Int = 0
    private var mPhoneIconData: Int = 0

    private var mIconBlockWidth: Int = 0
    private var mIconBlockHeight: Int = 0
    private var mIconBlockOffsetTop: Int = 0
    private var mIconBlockOffsetRight: Int = 0

    private var mCirclePictureWidth: Int = 0
    private var mCirclePictureHeight: Int = 0
    private var mCirclePictureOffsetTop: Int = 0
    private var mCirclePictureOffsetLeft: Int = 0

    private var mHeight: Int = 0
    private var mNumberOffsetTop: Int = 0
    private var mNumberEnteredHeight: Int = 0
    private var mNumberEnteredTypo: Int = 0
    private var mNumberRemainingHeight: Int = 0
    private var mNumberRemainingTypo: Int = 0

    /**
     * The setter copies the value into the child view, so a null from a missing XML attribute
     * reaches the text view unchanged.
     */
    var numberEntered: CharSequence? = null
        set(value) {
            field = value
            mNumberEntered.text = numberEntered
        }
    var numberRemaining: CharSequence? = null
        set(value) {
            field = value
            mNumberRemaining.text = numberRemaining
        }

    /**
     * The initializer stores DEFAULT_SIZE without running the setter, so no size layout exists
     * until init assigns size explicitly.
     */
    var size: Size = DEFAULT_SIZE
        set(size) {
            field = size
            setSizeInner(size)
        }

    init {
        orientation = HORIZONTAL

        mCirclePicture.setImageResource(R.drawable.ui_kit_phone_template_circle_picture)
        mIconBlock.addView(mCirclePicture)
        mIconBlock.addView(mPhoneIcon)

        mNumberEntered.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_phone_template_number_entered_color))
        mNumberEntered.setMaxLines(mNumberEntered.getResources().getInteger(R.integer.ui_kit_phone_template_number_entered_max_lines))
        mNumberRemaining.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_phone_template_number_remaining_color))
        mNumberRemaining.setMaxLines(mNumberRemaining.getResources().getInteger(R.integer.ui_kit_phone_template_number_remaining_max_lines))

        mNumber.orientation = HORIZONTAL
        mNumber.addView(mNumberEntered, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        mNumber.addView(mNumberRemaining)

        addView(mIconBlock)
        addView(mNumber)

        // Indices read below are positions in R.styleable.UiKitPhoneTemplate: 0 for the entered
        // text, 1 for the remaining text and 2 for the size.
        val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitPhoneTemplate, defStyleAttr, 0)

        // Falls back to the current ordinal (KORR, 0) when the attribute is absent, and the
        // assignment still runs the setter, so setSizeInner is called even then; a value outside
        // 0..1 makes the array lookup throw.
        val sizeId = array.getInteger(2, size.ordinal)
        size = Size.values()[sizeId]

        numberEntered = array.getString(0)
        numberRemaining = array.getString(1)

        array.recycle()
    }

    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(size: Size) {
        // Reads by raw index into R.styleable.UiKitPhoneTemplateSize, so every index depends on
        // the attribute order in that styleable; missing dimensions become 0 px and missing
        // resource ids 0.
        val array = context.obtainStyledAttributes(size.styleRes, R.styleable.UiKitPhoneTemplateSize)

        mPhoneIconHeight = array.getDimensionPixelSize(15, 0)
        mPhoneIconOffsetTop = array.getDimensionPixelSize(17, 0)
        mIconBlockHeight = array.getDimensionPixelSize(5, 0)
        mCirclePictureHeight = array.getDimensionPixelSize(0, 0)
        mNumberRemainingHeight = array.getDimensionPixelSize(13, 0)
        mNumberOffsetTop = array.getDimensionPixelSize(12, 0)
        mNumberEnteredHeight = array.getDimensionPixelSize(9, 0)
        mIconBlockWidth = array.getDimensionPixelSize(8, 0)
        mIconBlockOffsetTop = array.getDimensionPixelSize(7, 0)
        mNumberEnteredTypo = array.getResourceId(10, 0)
        mCirclePictureOffsetLeft = array.getDimensionPixelSize(1, 0)
        mCirclePictureOffsetTop = array.getDimensionPixelSize(2, 0)
        mIconBlockOffsetRight = array.getDimensionPixelSize(6, 0)
        mPhoneIconWidth = array.getDimensionPixelSize(18, 0)
        mPhoneIconData = array.getResourceId(19, 0)
        mNumberRemainingTypo = array.getResourceId(14, 0)
        // Read but not used
        array.getDimensionPixelSize(11, 0)
        mPhoneIconOffsetLeft = array.getDimensionPixelSize(16, 0)
        mCirclePictureWidth = array.getDimensionPixelSize(3, 0)
        mHeight = array.getDimensionPixelSize(4, 0)
        array.recycle()

        // Replaces this view's own layout params with WRAP_CONTENT width and the size's fixed
        // height.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, mHeight)

        val iconBlockLayoutParams = LayoutParams(mIconBlockWidth, mIconBlockHeight)
        iconBlockLayoutParams.topMargin = mIconBlockOffsetTop
        iconBlockLayoutParams.rightMargin = mIconBlockOffsetRight
        mIconBlock.layoutParams = iconBlockLayoutParams

        val circlePictureLayoutParams = FrameLayout.LayoutParams(mCirclePictureWidth, mCirclePictureHeight)
        circlePictureLayoutParams.leftMargin = mCirclePictureOffsetLeft
        circlePictureLayoutParams.topMargin = mCirclePictureOffsetTop
        mCirclePicture.layoutParams = circlePictureLayoutParams

        val phoneIconLayoutParams = FrameLayout.LayoutParams(mPhoneIconWidth, mPhoneIconHeight)
        phoneIconLayoutParams.topMargin = mPhoneIconOffsetTop
        phoneIconLayoutParams.leftMargin = mPhoneIconOffsetLeft
        mPhoneIcon.layoutParams = phoneIconLayoutParams
        mPhoneIcon.setImageResource(mPhoneIconData)

        // mNumber is sized by the entered text, while mNumberRemaining below can receive a
        // different height inside it.
        val numberLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, mNumberEnteredHeight)
        numberLayoutParams.topMargin = mNumberOffsetTop
        mNumber.layoutParams = numberLayoutParams

        // Replaces the WRAP_CONTENT params given to this view when it was added to mNumber.
        mNumberEntered.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, mNumberEnteredHeight)
        mNumberEntered.setStyle(mNumberEnteredTypo)
        mNumberRemaining.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, mNumberRemainingHeight)
        mNumberRemaining.setStyle(mNumberRemainingTypo)
    }

    companion object {
        val DEFAULT_SIZE = Size.KORR
    }
}

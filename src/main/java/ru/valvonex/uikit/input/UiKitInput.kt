/*
 * Builds a text input from an inflated layout: an edit box, a placeholder that sits low while the
 * box is empty and unfocused and is raised otherwise, an optional icon, an action button, an
 * underline, a caption and a progress bar. Colours, rounding and durations come from mAttrs, and
 * offsets and placeholder typography come from mTypeAttrs. Both readers are filled in the
 * constructors before init, because initLayout already reads mAttrs. The look follows
 * mCurrentState: setError, isActive, setEnabled and the edit box's focus listener change it and
 * then call State.apply, which repaints the views. rearrangeNoAnimation places the placeholder at
 * once, the focus listener animates it, and a Bundle carries the state, text, cursor and
 * user-focus flag across a save and restore.
 */
package ru.valvonex.uikit.input

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

import kotlin.math.roundToInt
import ru.valvonex.dskt.generated.organism.DsOldInput
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.view.RoundedRelativeLayout
import ru.valvonex.uikit.ColorAnimatedDrawable
import ru.valvonex.uikit.IviFontStyle
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitAnimatedProgressBar
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.generated.stylereaders.UiKitInputStyleReader
import ru.valvonex.uikit.generated.stylereaders.input.UiKitInputIconTypeStyleReader
import ru.valvonex.uikit.generated.stylereaders.input.UiKitInputTypeStyleReader
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Declares "inputText" as a two-way attribute: getInputText is its getter, setListener wires its
 * change event, and data binding finds setInputText as its setter by name.
 */
@InverseBindingMethods(
    InverseBindingMethod(type = UiKitInput::class, attribute = "inputText")
)
/**
 * Every constructor follows the same order: the state first, then both style readers, then init,
 * which needs all three.
 */
class UiKitInput : LinearLayout {

    //region =================================== Constants =====================================

    companion object {
        /**
         * The type style that setupType reads when the layout gives no inputType attribute.
         */
        @JvmField
        val DEFAULT_TYPE: Int = R.style.inputTypePascal

        //endregion

        //region ============================== Two-Way Bindings ===================================

        @JvmStatic
        @InverseBindingAdapter(attribute = "inputText")
        fun getInputText(input: UiKitInput): String? {
            // Reads the edit box text directly, so an empty box gives an empty string.
            return input.mEditText.text.toString()
        }

        /**
         * Data binding calls this with the listener for "inputTextAttrChanged"; a null listener
         * adds nothing.
         */
        @JvmStatic
        @BindingAdapter("inputTextAttrChanged")
        fun setListener(
            input: UiKitInput,
            textAttrChanged: InverseBindingListener?
        ) {
            textAttrChanged?.let {
                // The watcher fires after every change, including text set from code through
                // setInputText, and data binding then reads the value back through getInputText.
                input.editText.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        textAttrChanged.onChange()
                    }
                })
            }
        }
    }

    //endregion

    //region ================================== Fields ========================================

    lateinit var mEditText: StyleableEditText
    lateinit var mPlaceholderView: UiKitTextView
    lateinit var mCaptionView: UiKitTextView
    lateinit var mVUnderline: View
    lateinit var mIvIcon: ImageView
    lateinit var mIvButtonIcon: ImageView
    lateinit var mAnimatedProgressBar: UiKitAnimatedProgressBar
    lateinit var mInputLayout: RoundedRelativeLayout
    lateinit var mBackgroundView: View
    /**
     * The running placeholder animation. The focus listener cancels it if it is still running and
     * replaces it on each animated focus change.
     */
    var mAnimatorSet: AnimatorSet? = null
    /**
     * The placeholder font style while it sits low. The focus listener animates its line height
     * and text size towards or away from the raised style.
     */
    lateinit var mInitialPlaceholderStyle: IviFontStyle
    /**
     * The raised placeholder font style, read from the type style by setupType and again by
     * setInputTypeRes.
     */
    lateinit var mRearrangedPlaceholderStyle: IviFontStyle

    /**
     * The state held when setEnabled(false) ran; it is also written to and read back from the
     * saved instance state.
     */
    var mStateBeforeDisable: State? = null
    /**
     * Kept so that every State.apply can recolour the button through setButtonEnabled without
     * losing whether it is enabled.
     */
    var mIsButtonEnabled = false
    /**
     * Returned by onInterceptTouchEvent. DISABLED sets it and setEnabled(true) clears it, so while
     * disabled the edit box and the button get no touches.
     */
    var mShouldInterceptAllTouch = false

    /**
     * Set by performClick just before it focuses the edit box. The focus listener clears it, but
     * only when it leaves FOCUSED or FOCUSED_ERROR.
     */
    var mIsFocusedFromUser = false

    var mOnInputFocusChangeListener: OnInputFocusChangeListener? = null
    /**
     * Receives the edit box's focus changes, because setOnFocusChangeListener is overridden to
     * store the listener here instead of on this layout.
     */
    var mOnFocusChangeListener: OnFocusChangeListener? = null
    var mButtonClickListener: OnInputButtonClickListener? = null
    /**
     * The single source of the look. Each assignment in this file is followed by State.apply,
     * except the order inside setEnabled, which also applies it.
     */
    lateinit var mCurrentState: State
    /**
     * Colours, rounding, durations and the initial placeholder typo. dsType and dsStyle write into
     * it directly.
     */
    val mAttrs: UiKitInputStyleReader
    /**
     * Placeholder offsets, the edit box top padding and the raised placeholder typo.
     */
    val mTypeAttrs: UiKitInputTypeStyleReader

    val editText: StyleableEditText
        get() = mEditText

    /**
     * Always read back from the edit box, so it reflects whatever setInputType last set there.
     */
    val inputType: Int
        get() = mEditText.inputType

    //endregion

    constructor(context: Context) : super(context) {
        // Must be set before init, because setButtonEnabled in init reads isInErrorState, and an
        // unset lateinit state would throw there.
        mCurrentState = State.DEFAULT

        // With a null AttributeSet and zero style arguments the reader has no layout attributes or
        // default style to read.
        mAttrs = UiKitInputStyleReader(context)
        mAttrs.initialize(null, 0, 0)
        mTypeAttrs = UiKitInputTypeStyleReader(context)
        mTypeAttrs.initialize(null, 0, 0)

        // Runs last, because initLayout reads mAttrs.initialPlaceholderTypo and the setters read
        // both readers.
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mCurrentState = State.DEFAULT

        mAttrs = UiKitInputStyleReader(context)
        mAttrs.initialize(attrs, 0, 0)
        mTypeAttrs = UiKitInputTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, 0, 0)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mCurrentState = State.DEFAULT

        mAttrs = UiKitInputStyleReader(context)
        // Passes defStyleAttr so that a theme default style can supply values the layout leaves
        // out.
        mAttrs.initialize(attrs, defStyleAttr, 0)
        mTypeAttrs = UiKitInputTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, defStyleAttr, 0)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mCurrentState = State.DEFAULT

        mAttrs = UiKitInputStyleReader(context)
        mAttrs.initialize(attrs, defStyleAttr, defStyleRes)
        mTypeAttrs = UiKitInputTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, defStyleAttr, defStyleRes)
        init(context, attrs)
    }

    //region ===========================  Initialization =====================================

    @SuppressLint("ClickableViewAccessibility")
    fun init(context: Context, attrs: AttributeSet?) {
        // The views must exist before the attribute setters below touch them.
        initLayout(context)
        run {
            // Reads only the layout attributes, with no default style; the finally block recycles
            // the array even if a setter throws.
            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitInput)
            try {
                // The button counts as enabled unless the layout turns it off; the colour is the
                // normal one because the state is still DEFAULT.
                setButtonEnabled(a.getBoolean(R.styleable.UiKitInput_buttonEnabled, true))
                // The default of 0 installs no length filter.
                setMaxLength(a.getInt(R.styleable.UiKitInput_maxLength, 0))
                // Order matters: setupType must run before setupInputAndComponents, whose
                // rearrangeNoAnimation and top padding use the type values it reads.
                setupCommons(a)
                setupType(a)
                setupInputAndComponents(a)
            } finally {
                a.recycle()
            }
        }
        // Keeps the placeholder in step with the text. For example, setting text from code on an
        // unfocused empty box raises the placeholder at once, and clearing it lowers it again.
        mEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                rearrangeNoAnimation()
            }
        })
        // Handles the placeholder animation and the state moves on focus; see
        // UiKitInputOnFocusChangeListener.
        mEditText.onFocusChangeListener = UiKitInputOnFocusChangeListener(this)
        mEditText.setOnTouchListener(object : OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Routes each tap through performClick so focus is marked as user-initiated.
                // Returning false lets the EditText still handle the touch, for example to place
                // the cursor.
                if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                }
                return false
            }
        })
    }

    fun initLayout(context: Context) {
        // The input row and the caption are stacked vertically.
        orientation = VERTICAL

        // Only APPEARING is enabled, so a child becoming visible, such as the caption shown by
        // setCaption, animates in.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.APPEARING)
        }

        // Read from mAttrs, which the constructor has already filled, before any view exists.
        mInitialPlaceholderStyle = UiKitUtils.readFontStyle(mAttrs.initialPlaceholderTypo, getContext())
        // With this layout as root, inflate attaches the views to it and returns the layout
        // itself, so the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.uikit_input, this)
        mInputLayout = view.findViewById(R.id.input_layout)
        mBackgroundView = view.findViewById(R.id.background)
        mEditText = view.findViewById(R.id.etInput)
        mPlaceholderView = view.findViewById(R.id.tvHint)
        mVUnderline = view.findViewById(R.id.vUnderline)
        mIvIcon = view.findViewById(R.id.ivIcon)
        mIvButtonIcon = view.findViewById(R.id.ivButton)
        mCaptionView = view.findViewById(R.id.caption)
        mAnimatedProgressBar = view.findViewById(R.id.progress_bar)
    }

    private fun setupCommons(a: TypedArray) {
        // State.apply casts this background to ColorAnimatedDrawable and animates its tint, so it
        // must stay of that type.
        val background = ColorAnimatedDrawable()
            .setColor(mAttrs.normalDefaultEditboxFillColor)
            .setShape(ColorAnimatedDrawable.Shape.RECTANGLE, mAttrs.bodyRounding)
        mBackgroundView.background = background
        // Uses the same rounding as the background so that the corners of the content match the
        // fill.
        mInputLayout.setRadius(mAttrs.bodyRounding)

        // Without the attribute, the box takes plain text.
        setInputType(a.getInt(R.styleable.UiKitInput_android_inputType, InputType.TYPE_CLASS_TEXT))
        setImeOptions(
            a.getInt(R.styleable.UiKitInput_android_imeOptions, EditorInfo.IME_ACTION_NONE)
        )
        // A missing attribute gives null, which both setters ignore, so the placeholder text stays
        // as the layout set it.
        setPlaceholderText(a.getString(R.styleable.UiKitInput_placeholderText))
        // setInputText also places the placeholder for any initial text.
        setInputText(a.getString(R.styleable.UiKitInput_inputText))

        mEditText.setTextColor(mAttrs.normalDefaultEditboxTextColor)
        mPlaceholderView.setTextColor(mAttrs.normalDefaultPlaceholderTextColor)
        mPlaceholderView.ellipsize = TextUtils.TruncateAt.END
        // A count below 2, including 0, gives one ellipsized line. For example, 3 allows up to
        // three lines and ends the last one with an ellipsis.
        if (mAttrs.placeholderLineCount < 2) {
            mPlaceholderView.setSingleLine()
        } else {
            mPlaceholderView.maxLines = mAttrs.placeholderLineCount
        }
        mVUnderline.setBackgroundColor(mAttrs.normalDefaultStripeFillColor)
        // The track is transparent and only the fill is coloured; setProgressIsError swaps the
        // fill colour.
        mAnimatedProgressBar.setProgressColors(
            ContextCompat.getColor(context, android.R.color.transparent),
            mAttrs.normalProgressBarFillColor
        )
    }

    private fun setupType(a: TypedArray) {
        // The value is a style resource id, not a number; without it the type falls back to
        // DEFAULT_TYPE.
        val type = a.getResourceId(R.styleable.UiKitInput_inputType, DEFAULT_TYPE)
        // Reads the chosen type style into mTypeAttrs, with no layout attributes involved.
        mTypeAttrs.initialize(null, 0, type)
        // Must follow the line above, because the raised typo comes from the chosen type.
        mRearrangedPlaceholderStyle =
            UiKitUtils.readFontStyle(mTypeAttrs.rearrangedPlaceholderTypo, context)
    }

    private fun setupInputAndComponents(a: TypedArray) {
        // A null drawable, from a missing attribute, hides the view.
        setIconSrc(a.getDrawable(R.styleable.UiKitInput_iconSrc))
        setButtonIconSrc(a.getDrawable(R.styleable.UiKitInput_buttonIconSrc))
        // Button taps go to mButtonClickListener together with the current text.
        mIvButtonIcon.setOnClickListener(UiKitInputOnClickListener(this))
        // Only the top padding comes from the type here; the side paddings come later from
        // applyIconType.
        mEditText.setPadding(0, mTypeAttrs.editboxPadTop, 0, 0)
        mEditText.setStyle(R.style.inputEditboxTypo)
        // Runs again now that the type offsets are known.
        rearrangeNoAnimation()
    }

    //endregion

    val isFocusedFromUser: Boolean
        get() = mIsFocusedFromUser


    //region ================================== Override ======================================

    override fun setEnabled(enabled: Boolean) {
        // Enabling always goes to DEFAULT, whatever the state was before or whether the box has an
        // error or focus. Disabling records the previous state first.
        mEditText.isEnabled = enabled
        if (enabled) {
            mShouldInterceptAllTouch = false
            mCurrentState = State.DEFAULT
        } else {
            mStateBeforeDisable = mCurrentState
            mCurrentState = State.DISABLED
        }
        // DISABLED.apply changes only alpha, touch interception and focus, so the colours of the
        // previous state stay until a later apply.
        mCurrentState.apply(this)
    }

    /**
     * Derived from the state alone; this override never changes the layout's own enabled flag.
     */
    override fun isEnabled(): Boolean {
        return mCurrentState != State.DISABLED
    }

    //endregion

    //region ================================== Accessors =====================================

    fun setInputType(type: Int) {
        // Changing the input type can also change the typeface (password types switch to
        // monospace), so the current typeface is saved and put back.
        val typeface = mEditText.typeface
        mEditText.inputType = type
        mEditText.typeface = typeface
    }

    /**
     * Re-reads the colours from a style resource (SearchInputState.style) and repaints the current
     * state. 0 reads nothing and keeps the colours.
     */
    fun setInputStyle(@StyleRes style: Int) {
        mAttrs.initialize(null, 0, style)
        // Repaints with the new colours; the background animates its tint towards the new fill.
        mCurrentState.apply(this)
    }

    /**
     * Re-reads the sizes from a type style resource (SearchInputState.type), as setupType does for
     * the inputType attribute. 0 reads nothing and keeps the sizes.
     */
    fun setInputTypeRes(@StyleRes type: Int) {
        mTypeAttrs.initialize(null, 0, type)
        mRearrangedPlaceholderStyle =
            UiKitUtils.readFontStyle(mTypeAttrs.rearrangedPlaceholderTypo, context)
        // Keeps the side paddings from the icon type but sets the bottom padding to 0.
        mEditText.setPadding(mEditText.paddingLeft, mTypeAttrs.editboxPadTop, mEditText.paddingRight, 0)
        rearrangeNoAnimation()
    }

    /**
     * Applies an icon type style resource (SearchInputState.iconType): whether the icon and the
     * button show, and the edit box's side paddings. 0 names no style and changes nothing.
     */
    fun setInputIconType(@StyleRes iconType: Int) {
        if (iconType == 0) return
        // A new reader on each call; nothing from it is kept after the paddings and visibility are
        // applied.
        val iconTypeAttrs = UiKitInputIconTypeStyleReader(context)
        iconTypeAttrs.initialize(null, 0, iconType)
        applyIconType(
            iconTypeAttrs.hasIcon,
            iconTypeAttrs.hasButton,
            iconTypeAttrs.editboxPadLeft,
            iconTypeAttrs.editboxPadRight
        )
    }

    /**
     * Shared by setInputIconType and dsIconType. A view shows only if the type asks for it and it
     * has a drawable, so a type never reveals an empty icon.
     */
    private fun applyIconType(hasIcon: Boolean, hasButton: Boolean, padLeft: Int, padRight: Int) {
        ViewUtils.setViewVisible(mIvIcon, hasIcon && mIvIcon.drawable != null)
        ViewUtils.setViewVisible(mIvButtonIcon, hasButton && mIvButtonIcon.drawable != null)
        // Changes only the sides; the top padding from the type stays.
        mEditText.setPadding(padLeft, mEditText.paddingTop, padRight, mEditText.paddingBottom)
    }

    /**
     * Rounds to the nearest pixel. For example, 5dp at density 2.625 is 13.125, which becomes
     * 13px.
     */
    private fun Dp.dpToPx(): Int = (value * resources.displayMetrics.density).roundToInt()

    /**
     * The design-system form of setInputTypeRes: the type's rounding, edit box top padding and
     * placeholder offsets. The raised placeholder keeps its typo, which DsTypo names no style for.
     */
    var dsType: DsOldInput.Type.BaseType? = null
        set(value) {
            // The value is stored even when null, but null leaves everything applied earlier as it
            // is.
            field = value
            if (value == null) return
            // The rounding is written back into mAttrs and then pushed to the background and the
            // clipping layout below.
            mAttrs.bodyRounding = value.bodyRounding.dpToPx()
            (mBackgroundView.background as ColorAnimatedDrawable)
                .setShape(ColorAnimatedDrawable.Shape.RECTANGLE, mAttrs.bodyRounding)
            mInputLayout.setRadius(mAttrs.bodyRounding)
            // These values go into mTypeAttrs, so both rearrangeNoAnimation and the focus
            // animation use the new offsets from now on.
            mTypeAttrs.editboxPadTop = value.editboxPadTop.dpToPx()
            mTypeAttrs.initialPlaceholderOffsetTop = value.initialPlaceholderOffsetTop.dpToPx()
            mTypeAttrs.rearrangedPlaceholderOffsetTop = value.rearrangedPlaceholderOffsetTop.dpToPx()
            // The side paddings are kept and the bottom padding is set to 0, as in
            // setInputTypeRes.
            mEditText.setPadding(mEditText.paddingLeft, mTypeAttrs.editboxPadTop, mEditText.paddingRight, 0)
            rearrangeNoAnimation()
        }

    /**
     * The design-system form of setInputStyle: the colours each State paints, then a repaint.
     */
    var dsStyle: DsOldInput.Style.BaseStyle? = null
        set(value) {
            field = value
            if (value == null) return
            // Only these colours and the disabled opacity change. Durations, caption colours and
            // progress colours keep the values read from the styles.
            with(mAttrs) {
                disabledGlobalOpacity = value.disabledGlobalOpacity
                normalDefaultEditboxFillColor = value.normalDefaultEditboxFillColor.toArgb()
                normalFocusedEditboxFillColor = value.normalFocusedEditboxFillColor.toArgb()
                errorDefaultEditboxFillColor = value.errorDefaultEditboxFillColor.toArgb()
                errorFocusedEditboxFillColor = value.errorFocusedEditboxFillColor.toArgb()
                normalDefaultEditboxTextColor = value.normalDefaultEditboxTextColor.toArgb()
                normalFocusedEditboxTextColor = value.normalFocusedEditboxTextColor.toArgb()
                errorDefaultEditboxTextColor = value.errorDefaultEditboxTextColor.toArgb()
                errorFocusedEditboxTextColor = value.errorFocusedEditboxTextColor.toArgb()
                normalDefaultPlaceholderTextColor = value.normalDefaultPlaceholderTextColor.toArgb()
                normalFocusedPlaceholderTextColor = value.normalFocusedPlaceholderTextColor.toArgb()
                errorDefaultPlaceholderTextColor = value.errorDefaultPlaceholderTextColor.toArgb()
                errorFocusedPlaceholderTextColor = value.errorFocusedPlaceholderTextColor.toArgb()
                normalDefaultIconColor = value.normalDefaultIconColor.toArgb()
                normalFocusedIconColor = value.normalFocusedIconColor.toArgb()
                errorDefaultIconColor = value.errorDefaultIconColor.toArgb()
                errorFocusedIconColor = value.errorFocusedIconColor.toArgb()
                normalDefaultStripeFillColor = value.normalDefaultStripeFillColor.toArgb()
                normalFocusedStripeFillColor = value.normalFocusedStripeFillColor.toArgb()
                errorDefaultStripeFillColor = value.errorDefaultStripeFillColor.toArgb()
                errorFocusedStripeFillColor = value.errorFocusedStripeFillColor.toArgb()
                normalDefaultButtonDisabledColor = value.normalDefaultButtonDisabledColor.toArgb()
                normalFocusedButtonEnabledDefaultColor = value.normalFocusedButtonEnabledDefaultColor.toArgb()
                errorDefaultButtonDisabledColor = value.errorDefaultButtonDisabledColor.toArgb()
                errorFocusedButtonEnabledDefaultColor = value.errorFocusedButtonEnabledDefaultColor.toArgb()
            }
            // Repaints the current state with the new colours. The caption and progress bar keep
            // their colours, because no State paints them.
            mCurrentState.apply(this)
        }

    /**
     * The design-system form of setInputIconType.
     */
    var dsIconType: DsOldInput.IconType.BaseIconType? = null
        set(value) {
            field = value
            if (value == null) return
            // The paddings arrive in dp and are converted to pixels before use.
            applyIconType(value.hasIcon, value.hasButton, value.editboxPadLeft.dpToPx(), value.editboxPadRight.dpToPx())
        }

    fun setImeOptions(options: Int) {
        mEditText.imeOptions = options
    }

    fun setIconSrc(@DrawableRes resId: Int) {
        setIconSrc(ResourceUtils.getDrawable(context, resId))
    }

    fun setIconSrc(drawable: Drawable?) {
        // The tint of the current state is carried over to the new drawable.
        val lastColorFilter = mIvIcon.colorFilter
        mIvIcon.setImageDrawable(drawable)
        mIvIcon.colorFilter = lastColorFilter
        // GONE rather than INVISIBLE, so a missing icon takes no space.
        mIvIcon.visibility = if (drawable != null) VISIBLE else GONE
    }

    fun setButtonIconSrc(@DrawableRes resId: Int) {
        // 0 means no button: it is hidden instead of looking up resource 0.
        if (resId != 0) {
            setButtonIconSrc(ResourceUtils.getDrawable(context, resId))
        } else {
            setButtonIconSrc(null)
        }
    }

    fun setButtonIconSrc(drawable: Drawable?) {
        val lastColorFilter = mIvButtonIcon.colorFilter
        mIvButtonIcon.setImageDrawable(drawable)
        mIvButtonIcon.colorFilter = lastColorFilter
        mIvButtonIcon.visibility = if (drawable != null) VISIBLE else GONE
    }

    fun setPlaceholderText(@StringRes resId: Int) {
        // -1 leaves the placeholder unchanged; any other id is passed to setText.
        if (resId != -1) {
            mPlaceholderView.setText(resId)
        }
    }

    /**
     * Null keeps the current placeholder text.
     */
    fun setPlaceholderText(sequence: CharSequence?) {
        if (sequence != null) {
            mPlaceholderView.text = sequence
        }
    }

    /**
     * Null keeps the current text but still places the placeholder again.
     */
    fun setInputText(sequence: CharSequence?) {
        if (sequence != null) {
            mEditText.setText(sequence)
            // Puts the cursor after the last character; for "abc" that is position 3.
            mEditText.setSelection(sequence.length)
        }
        rearrangeNoAnimation()
    }

    fun setCaption(@StringRes resId: Int) {
        setCaption(resources.getString(resId))
    }

    fun setCaption(caption: CharSequence?) {
        mCaptionView.text = caption
        // Null or empty text hides the caption. Showing it again animates in through the APPEARING
        // layout transition.
        ViewUtils.setViewVisible(mCaptionView, !TextUtils.isEmpty(caption))
    }

    fun setMaxLength(maxLength: Int) {
        // Zero or a negative value leaves the filters as they are. A positive value replaces all
        // filters with one length filter; for example, 10 rejects an 11th character.
        if (maxLength > 0) {
            mEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    fun setProgress(progress: Int) {
        mAnimatedProgressBar.setAnimateProgress(progress)
    }

    fun setOnInputFocusChangeListener(onInputFocusChangeListener: OnInputFocusChangeListener?) {
        mOnInputFocusChangeListener = onInputFocusChangeListener
    }

    /**
     * Overridden so the listener follows the edit box's focus instead of this layout's.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        mOnFocusChangeListener = onFocusChangeListener
    }

    fun setButtonClickListener(buttonClickListener: OnInputButtonClickListener?) {
        mButtonClickListener = buttonClickListener
    }

    /**
     * Each State.apply calls this to recolour the button for its state.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        mIsButtonEnabled = isEnabled
        mIvButtonIcon.isEnabled = isEnabled
        // The colour depends only on error and enabled, not on focus. For example, DEFAULT_ERROR
        // with the button enabled uses errorFocusedButtonEnabledDefaultColor.
        val color = if (isInErrorState) {
            if (isEnabled) mAttrs.errorFocusedButtonEnabledDefaultColor else mAttrs.errorDefaultButtonDisabledColor
        } else {
            if (isEnabled) mAttrs.normalFocusedButtonEnabledDefaultColor else mAttrs.normalDefaultButtonDisabledColor
        }
        mIvButtonIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    val isInErrorState: Boolean
        get() = mCurrentState == State.FOCUSED_ERROR || mCurrentState == State.DEFAULT_ERROR

    /**
     * Only DEFAULT and FOCUSED can gain an error and only the two error states can lose one. Other
     * cases return without a repaint, and an error set while DISABLED is not remembered. For
     * example, FOCUSED with true becomes FOCUSED_ERROR.
     */
    fun setError(isError: Boolean) {
        if (isError) {
            when (mCurrentState) {
                State.DEFAULT -> mCurrentState = State.DEFAULT_ERROR
                State.FOCUSED -> mCurrentState = State.FOCUSED_ERROR
                State.DEFAULT_ERROR, State.FOCUSED_ERROR, State.DISABLED -> return
            }
        } else {
            when (mCurrentState) {
                State.DEFAULT_ERROR -> mCurrentState = State.DEFAULT
                State.FOCUSED_ERROR -> mCurrentState = State.FOCUSED
                State.DISABLED, State.FOCUSED, State.DEFAULT -> return
            }
        }
        mCurrentState.apply(this)
    }

    /**
     * Shows the focused look while [isActive], the default one otherwise; an error stays an error.
     * Ignored while DISABLED, as setError is.
     */
    fun isActive(isActive: Boolean) {
        // Changes only the look; the edit box's real focus is not touched, so a later focus change
        // in the listener moves on from the state set here.
        mCurrentState = when (mCurrentState) {
            State.DEFAULT, State.FOCUSED -> if (isActive) State.FOCUSED else State.DEFAULT
            State.DEFAULT_ERROR, State.FOCUSED_ERROR -> if (isActive) State.FOCUSED_ERROR else State.DEFAULT_ERROR
            State.DISABLED -> return
        }
        mCurrentState.apply(this)
    }

    /** Shows or hides the icon; with no icon drawable it stays hidden. */
    fun showIcon(isVisible: Boolean) {
        ViewUtils.setViewVisible(mIvIcon, isVisible && mIvIcon.drawable != null)
    }

    /**
     * Switches the progress bar between the error and the normal fill colour
     */
    fun setProgressIsError(isError: Boolean) {
        mAnimatedProgressBar.setProgressColors(
            ContextCompat.getColor(context, android.R.color.transparent),
            if (isError) mAttrs.errorProgressBarFillColor else mAttrs.normalProgressBarFillColor
        )
    }

    /**
     * Switches the caption between the error and the normal text colour
     */
    fun setCaptionIsError(isError: Boolean) {
        // Not tied to State, so setError leaves the caption colour as it is.
        mCaptionView.setTextColor(if (isError) mAttrs.errorCaptionTextColor else mAttrs.normalCaptionTextColor)
    }

    //endregion

    //region ================================== Animation =====================================

    fun rearrangeNoAnimation() {
        // The placeholder is raised whenever there is text or focus. It is lowered only when the
        // box is both empty and unfocused.
        if (mEditText.length() != 0 || mEditText.isFocused) {
            mPlaceholderView.setPadding(
                0,
                mTypeAttrs.rearrangedPlaceholderOffsetTop,
                0,
                0
            )
            // The raised typo comes from the type reader and the initial typo from mAttrs, so
            // setInputTypeRes and setInputStyle each affect one position.
            mPlaceholderView.setStyle(mTypeAttrs.rearrangedPlaceholderTypo)
        } else {
            mPlaceholderView.setPadding(0, mTypeAttrs.initialPlaceholderOffsetTop, 0, 0)
            mPlaceholderView.setStyle(mAttrs.initialPlaceholderTypo)
        }
    }

    //endregion

    //region ==================================== State =======================================

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        val bundle = Bundle()
        // The parent's own state goes inside the bundle under its own key, so
        // onRestoreInstanceState can unwrap it for the parent.
        bundle.putParcelable("BUNDLE_SUPER_STATE", super.onSaveInstanceState())
        // Enum names are stored as strings and turned back into State values with valueOf on
        // restore.
        bundle.putString("BUNDLE_UI_KIT_INPUT_STATE", mCurrentState.name)
        bundle.putString(
            "BUNDLE_UI_KIT_INPUT_STATE_BEFORE_DISABLED",
            mStateBeforeDisable?.name
        )
        // Stored as a plain string, so any spans in the text are not kept.
        bundle.putString("BUNDLE_EDIT_TEXT_TEXT", mEditText.text.toString())
        bundle.putInt("BUNDLE_CURSOR_START", mEditText.selectionStart)
        bundle.putInt("BUNDLE_CURSOR_END", mEditText.selectionEnd)
        bundle.putBoolean("BUNDLE_IS_FOCUSED_FROM_USER", mIsFocusedFromUser)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle goes to the parent unchanged.
        var restoredState = state
        if (restoredState is Bundle) {
            val bundle = restoredState
            val superState = bundle.getParcelable<Parcelable>("BUNDLE_SUPER_STATE")
            val uiKitInputState = bundle.getString("BUNDLE_UI_KIT_INPUT_STATE")
            val currentText = bundle.getString("BUNDLE_EDIT_TEXT_TEXT")
            val cursorStart = bundle.getInt("BUNDLE_CURSOR_START", 0)
            val cursorEnd = bundle.getInt("BUNDLE_CURSOR_END", 0)
            val uiKitInputStateBeforeDisable = bundle.getString("BUNDLE_UI_KIT_INPUT_STATE_BEFORE_DISABLED")
            // A missing key reads as false.
            mIsFocusedFromUser = bundle.getBoolean("BUNDLE_IS_FOCUSED_FROM_USER")
            if (currentText != null) {
                // setInputText moves the cursor to the end, so the saved selection is restored
                // after it, on the next line.
                setInputText(currentText)
            }
            mEditText.setSelection(cursorStart, cursorEnd)
            if (uiKitInputStateBeforeDisable != null) {
                // valueOf throws IllegalArgumentException for any name that is not a State
                // constant.
                mStateBeforeDisable = State.valueOf(uiKitInputStateBeforeDisable)
            }
            if (uiKitInputState != null) {
                mCurrentState = State.valueOf(uiKitInputState)
                // Repaints the restored state; in a focused state, the box then gets focus and the
                // keyboard is opened.
                mCurrentState.apply(this)
                if (mCurrentState == State.FOCUSED_ERROR || mCurrentState == State.FOCUSED) {
                    ViewUtils.openKeyboardAndFocus(mEditText, 0L)
                }
            }
            // Without a saved super state the bundle itself is passed on
            if (superState != null) {
                restoredState = superState
            }
            // Runs after the text and focus are back, so the placeholder matches them.
            rearrangeNoAnimation()
        }
        super.onRestoreInstanceState(restoredState)
    }

    //endregion

    override fun performClick(): Boolean {
        // Acts only when the box is not focused yet. The flag is set before focusing so that the
        // focus listener, which reads it, reports a user-started focus.
        if (!mEditText.isFocused) {
            mIsFocusedFromUser = true
            mEditText.performClick()
            ViewUtils.openKeyboardAndFocus(mEditText, 0L)
        }
        // The parent's performClick still runs, so this layout's own click handling happens on
        // every tap.
        return super.performClick()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While disabled this returns true, so the layout takes every touch and its children
        // receive none.
        return mShouldInterceptAllTouch
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a real change in size is passed on.
        if (w != oldw || h != oldh) {
            ViewUtils.extendMinTouchArea(this, w, h)
        }
    }

    //region ===================================== Enums ======================================

    enum class State : StateApplier {
        /**
         * Each enabled state repaints the background tint, text, placeholder, icon, underline and
         * button. Normal states animate with transitionDurationOut and error states with
         * transitionDurationIn.
         */
        DEFAULT {
            override fun apply(input: UiKitInput) {
                // Only DEFAULT sets alpha back to 1, which is how setEnabled(true) undoes the
                // disabled opacity.
                input.alpha = 1.0f
                val duration = input.mAttrs.transitionDurationOut
                var toColor = input.mAttrs.normalDefaultEditboxFillColor
                val background = input.mBackgroundView.background as ColorAnimatedDrawable
                background.animateTintIfNeed(duration, toColor)
                input.mEditText.setTextColor(input.mAttrs.normalDefaultEditboxTextColor)
                input.mPlaceholderView.setTextColor(input.mAttrs.normalDefaultPlaceholderTextColor)
                input.mIvIcon.setColorFilter(
                    input.mAttrs.normalDefaultIconColor,
                    PorterDuff.Mode.SRC_IN
                )
                input.mVUnderline.setBackgroundColor(input.mAttrs.normalDefaultStripeFillColor)
                // Recolours the button for the normal or error look while keeping whether it is
                // enabled.
                input.setButtonEnabled(input.mIsButtonEnabled)
            }
        },
        FOCUSED {
            override fun apply(input: UiKitInput) {
                val duration = input.mAttrs.transitionDurationOut
                val toColor = input.mAttrs.normalFocusedEditboxFillColor
                val background = input.mBackgroundView.background as ColorAnimatedDrawable
                background.animateTintIfNeed(duration, toColor)
                input.mEditText.setTextColor(input.mAttrs.normalFocusedEditboxTextColor)
                input.mPlaceholderView.setTextColor(input.mAttrs.normalFocusedPlaceholderTextColor)
                input.mIvIcon.setColorFilter(
                    input.mAttrs.normalFocusedIconColor,
                    PorterDuff.Mode.SRC_IN
                )
                input.mVUnderline.setBackgroundColor(input.mAttrs.normalFocusedStripeFillColor)
                input.setButtonEnabled(input.mIsButtonEnabled)
            }
        },
        DEFAULT_ERROR {
            override fun apply(input: UiKitInput) {
                val duration = input.mAttrs.transitionDurationIn
                var toColor = input.mAttrs.errorDefaultEditboxFillColor
                val background = input.mBackgroundView.background as ColorAnimatedDrawable
                background.animateTintIfNeed(duration, toColor)
                input.mEditText.setTextColor(input.mAttrs.errorDefaultEditboxTextColor)
                input.mPlaceholderView.setTextColor(input.mAttrs.errorDefaultPlaceholderTextColor)
                input.mIvIcon.setColorFilter(
                    input.mAttrs.errorDefaultIconColor,
                    PorterDuff.Mode.SRC_IN
                )
                input.mVUnderline.setBackgroundColor(input.mAttrs.errorDefaultStripeFillColor)
                input.setButtonEnabled(input.mIsButtonEnabled)
            }
        },
        FOCUSED_ERROR {
            override fun apply(input: UiKitInput) {
                val duration = input.mAttrs.transitionDurationIn
                val toColor = input.mAttrs.errorFocusedEditboxFillColor
                val background = input.mBackgroundView.background as ColorAnimatedDrawable
                background.animateTintIfNeed(duration, toColor)
                input.mEditText.setTextColor(input.mAttrs.errorFocusedEditboxTextColor)
                input.mPlaceholderView.setTextColor(input.mAttrs.errorFocusedPlaceholderTextColor)
                input.mIvIcon.setColorFilter(
                    input.mAttrs.errorFocusedIconColor,
                    PorterDuff.Mode.SRC_IN
                )
                input.mVUnderline.setBackgroundColor(input.mAttrs.errorFocusedStripeFillColor)
                input.setButtonEnabled(input.mIsButtonEnabled)
            }
        },
        DISABLED {
            override fun apply(input: UiKitInput) {
                // Colours stay as the previous state left them. clearFocus reaches the focus
                // listener, which returns early because the state is already DISABLED.
                input.alpha = input.mAttrs.disabledGlobalOpacity
                input.mShouldInterceptAllTouch = true
                input.mEditText.clearFocus()
            }
        };

        /**
         * Every constant must supply apply; StateApplier only names the method they share.
         */
        abstract override fun apply(input: UiKitInput)
    }

    interface StateApplier {
        fun apply(input: UiKitInput)
    }

    /**
     * Called with the edit box, its new focus, whether the focus came from a tap through
     * performClick, and the current text.
     */
    fun interface OnInputFocusChangeListener {
        fun onFocusChange(
            v: View,
            hasFocus: Boolean,
            isFocusedFromUser: Boolean,
            text: String?
        )
    }

    /**
     * Called with the button view and the edit box text at the time of the tap.
     */
    fun interface OnInputButtonClickListener {
        fun onClick(v: View, text: String?)
    }

    //endregion
}

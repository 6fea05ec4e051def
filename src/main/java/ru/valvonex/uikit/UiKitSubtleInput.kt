/*
 * Builds an input field from one inflated layout: an EditText with an optional icon, a caption, a
 * label, a coloured stripe, an optional progress bar and a popup tooltip shown below the stripe.
 * Focus and error are combined into this layout's drawable state. StateListAnimators on the icon,
 * stripe and progress bar react to that state by fading or recolouring. A text watcher links
 * typing to the rest: it may clear the error and tooltip, sets progress from the text length and
 * pauses the blinking cursor, which this layout draws itself in onDraw while the EditText's own
 * cursor is hidden. The view fields are lateinit and assigned in initLayout, so a constructor must
 * run it before any other member is used.
 */
package ru.valvonex.uikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.StyleRes
import kotlin.math.min
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.tooltip.UiKitToolTip
import ru.valvonex.uikit.tooltip.UiKitToolTipView
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * UiKit ошибочный ввод
 *
 * $END_HELP
 */
// $BEGIN_HELP
// icon - атрибуты иконки подробнее в UiKitSubtleInputIcon
// caption - надпись над инпутом
// label - заголовок инпута
// placeholder - подсказка инпута
// imeOptions - тип IME действия
// inputType - тип input элемента
// maxLength - массимальное количество символов введеных в форму
// text - текст в инпуте
// errorClearEvent - определяет когда ошибка будет сброшена и подсказка скрыта
// progressMax - надсимальное значение прогресса
// progress - текущий прогресс
// progressOnInput - обновлять ли прогресс автоматически по количеству введенных символов, для ручного задания прогресса - false
class UiKitSubtleInput : RelativeLayout {

    /**
     * Delegates with null attributes down to the four-argument constructor, so initLayout reads no
     * XML attributes and applies no extra icon style.
     */
    constructor(@NonNull context: Context) : this(context, null)

    /**
     * Passes null attributes to the superclass and gives the style only to initLayout, where it is
     * applied as an icon style; no caption, label, stripe or progress animators are set up on this
     * path.
     */
    constructor(@NonNull context: Context, @StyleRes style : Int) : super(context, null, 0) { initLayout(context, null, style) }

    constructor(@NonNull context: Context, @Nullable attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The defStyle here goes only to the superclass; initLayout receives 0, so the only icon style
     * applied is the one from the XML attributes.
     */
    constructor(@NonNull context: Context, @Nullable attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initLayout(context, attrs, 0)
    }

    /**
     * Visible only when the icon style enables it; a StateListAnimator fades and pulses its alpha
     * with focus.
     */
    lateinit var icon: ImageView
        private set

    lateinit var input: EditText
        private set
    private lateinit var mCaptionTxt: TextView
    private lateinit var mLabelTxt: TextView
    private lateinit var mProgress: ProgressBar
    private var mHasProgress: Boolean = false
    /**
     * Line under the field whose background colour animates between the normal and error colours;
     * the tooltip is positioned just below it.
     */
    lateinit var mStripe: View
    /**
     * Read by onCreateDrawableState; setError updates it and refreshes the drawable state, while
     * writing it directly does not trigger a refresh.
     */
    var mError = false
    /**
     * Both tooltip metrics come from dimension resources, and they are read only when XML
     * attributes are present.
     */
    private var mTooltipMinWidth: Int = 0
    private var mTooltipOffsetY: Int = 0
    /**
     * One view shared by every tooltip popup; later calls only replace its text.
     */
    private lateinit var mTooltipView: UiKitToolTipView
    /**
     * Non-null while a popup exists; setTooltip creates it lazily, and it is dropped on hide, on
     * detach or when this view stops being visible.
     */
    private var mTooltip: UiKitToolTip? = null

    // 0 - ошибка сбрасывается при любом вводе, 1 - когда пользователь удалил весь текст
    private var mErrorClearEvent = 0

    /**
     * Автоматически обновлять значение прогресса при помощи [progress] в зависимости от длины введенного текста
     */
    var progressOnInput: Boolean = true
        set(progressOnInput) {
            field = progressOnInput
        }

    /**
     * Значение прогресса
     */
    var progress: Int
        get() {
            // Without a progress bar (the stripe style flag is off), progress reads as 0 and
            // writes are ignored.
            if (!mHasProgress) {
                return 0
            }

            return mProgressValue
        }
        set(value) {
            if (!mHasProgress) {
                return
            }

            // Clamped from above only. The bar holds ten times the value, e.g. progressMax 20
            // gives a bar max of 200, and progress 7 animates the bar to 70.
            mProgressValue = Math.min(value, progressMax)

            // Cancelling first makes the new animation start from the bar's current displayed
            // value instead of running alongside the old one.
            mProgressAnimator?.cancel()

            val anim = ObjectAnimator.ofInt(mProgress, "progress", mProgress.progress, mProgressValue * 10)

            anim.duration = resources.getInteger(R.integer.ui_kit_subtle_input_progress_duration).toLong()
            mProgressAnimator = anim

            anim.start()
        }

    /**
     * Максимальное значение прогресса
     */
    var progressMax: Int
        get() {
            if (!mHasProgress) {
                return 0
            }

            // Undoes the ×10 scale the setter applies, so a bar max of 200 reads as 20.
            return mProgress.max / 10
        }
        set(value) {
            if (!mHasProgress) {
                return
            }

            // The current progress value is not clamped again after the max changes.
            mProgress.max = value * 10
        }

    /**
     * текст в инпуте
     */
    var text: String?
        get() = input.text.toString()
        set(text) {
            input.setText(text)
            // Puts the caret after the new text; null or empty text skips this, leaving setText's
            // default caret.
            if (!TextUtils.isEmpty(text)) input.setSelection(text!!.length)
        }

    /**
     * Progress in caller units, before the ×10 scale; it is only meaningful when mHasProgress is
     * true.
     */
    private var mProgressAnimator: ObjectAnimator? = null
    private var mProgressValue: Int = 0

    fun initIconLayout(@StyleRes iconAttrRes: Int, @NonNull context: Context) {
        // Reads UiKitSubtleInputIcon attributes by index from the given style: 0 enables the icon,
        // 1 is the drawable, 2 the shadow radius, 3 the shadow colour, and 4 and 5 the shadow
        // offsets.
        val a = context.theme.obtainStyledAttributes(iconAttrRes, R.styleable.UiKitSubtleInputIcon)

        val hasIcon = a.getBoolean(0, false)
        if (hasIcon) {
            val shadowRadius = a.getDimensionPixelSize(2, 0)
            val shadowColor = a.getColor(3, 0)
            val shadowXOffset = a.getDimensionPixelOffset(4, 0)
            val shadowYOffset = a.getDimensionPixelOffset(5, 0)

            val iconRes = a.getResourceId(1, 0)
            if (iconRes != 0) {
                // Wrapped so that the animator listeners below can switch the shadow on and off
                // through setShadow; a resource id of 0 leaves the current drawable in place.
                icon.setImageDrawable(ShadowDrawableWrapper(ResourceUtils.getDrawable(context, iconRes)))
            }

            val alphaColdLo = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_subtle_input_alpha_cold_lo)
            val alphaColdHi = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_subtle_input_alpha_cold_hi)

            val animDurationShort = resources.getInteger(R.integer.ui_kit_subtle_input_anim_duration_short)
            // Focus gain begins with a fade between the two "cold" alpha values, using the short
            // duration.
            val animationAppearance = ObjectAnimator.ofFloat(icon, "alpha", alphaColdLo, alphaColdHi)
            animationAppearance.duration = animDurationShort.toLong()

            val animationDisappearance = ObjectAnimator.ofFloat(icon, "alpha", alphaColdHi, alphaColdLo)
            animationDisappearance.duration = resources.getInteger(R.integer.ui_kit_subtle_input_disappearance_duration).toLong()

            val alphaHoverLo = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_subtle_input_alpha_hover_lo)
            val alphaHoverHi = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_subtle_input_alpha_hover_hi)

            val animDurationMedium = resources.getInteger(R.integer.ui_kit_subtle_input_anim_duration_medium)
            // Repeats forever and reverses on each leg, so one leg lasts half the medium duration
            // and a full cycle lasts the whole duration, e.g. medium 800 gives 400 ms legs.
            val animationHover = ObjectAnimator.ofFloat(icon, "alpha", alphaHoverLo, alphaHoverHi)
            animationHover.repeatCount = ValueAnimator.INFINITE
            animationHover.repeatMode = ValueAnimator.REVERSE
            animationHover.duration = (animDurationMedium / 2).toLong()

            // Animation focus
            val animatorSet = AnimatorSet()
            // On focus, the fade-in runs first, then the pulse runs until the StateListAnimator
            // switches to another state and ends this set.
            animatorSet.playSequentially(animationAppearance, animationHover)

            // The shadow is wired only when both radius and colour are set: it turns on when the
            // focus set starts and drops to radius 0 when the fade-out starts.
            if (shadowRadius > 0 && shadowColor != 0) {
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        (icon.drawable as ShadowDrawableWrapper).setShadow(ShadowDrawableWrapper.Parameters(shadowColor, shadowRadius, shadowXOffset, shadowYOffset))
                    }
                })

                animationDisappearance.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        (icon.drawable as ShadowDrawableWrapper).setShadow(ShadowDrawableWrapper.Parameters(shadowColor, 0, shadowXOffset, shadowYOffset))
                    }
                })
            }

            // StateListAnimator picks the first matching entry, so the focused set is tried before
            // STATE_NONE, which is empty, matches every state and acts as the fallback.
            val iconAnimator = StateListAnimator()
            iconAnimator.addState(STATE_FOCUSED, animatorSet)
            iconAnimator.addState(STATE_NONE, animationDisappearance)

            icon.stateListAnimator = iconAnimator
        }
        // Visibility follows the enable flag, even when no drawable was given.
        ViewUtils.setViewVisible(icon, hasIcon)
        a.recycle()
    }

    fun initLayout(context: Context, attrs: AttributeSet?, @StyleRes defStyle: Int) {

        // Inflating with this as the root attaches the layout's views directly to this
        // RelativeLayout.
        val containerView = inflate(context, R.layout.ui_kit_subtle_input, this)
        icon = containerView.findViewById(R.id.subtle_input_icon)
        mCaptionTxt = containerView.findViewById(R.id.subtle_input_caption)
        mLabelTxt = containerView.findViewById(R.id.subtle_input_label)
        input = containerView.findViewById(R.id.subtle_input_text)
        mStripe = containerView.findViewById(R.id.subtle_input_stripe)
        mProgress = containerView.findViewById(R.id.subtle_input_progress)

        // Lets children, such as the icon with its shadow, draw outside their own bounds.
        clipChildren = false

        // This local shadows the icon property; inside initLayout, icon from here on means an icon
        // style id, not the ImageView.
        var icon: Int

        if (attrs != null) {

            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitSubtleInput)

            // иконка
            icon = a.getResourceId(5, 2132020175)
            // Attribute 5 names the icon style, with a fixed fallback style id used when it is
            // absent.
            initIconLayout(icon, context)

            // полоска
            val stripeStyle = a.getResourceId(10, R.style.ui_kit_subtle_input_stripe_style)

            val stripeAttrs =
                context.theme.obtainStyledAttributes(stripeStyle, R.styleable.UiKitSubtleInputStripe)

            // Stripe style indices: 1 is the error colour, 4 the normal colour, 2 the progress
            // flag, 3 the progress colour and 0 the progress error colour. A missing colour
            // becomes 0, which is fully transparent.
            val errorStripeColor = stripeAttrs.getColor(1, 0)

            val normalStripeColor = stripeAttrs.getColor(4, 0)

            val clearAnimDuration =
                resources.getInteger(R.integer.ui_kit_subtle_input_to_normal_duration).toLong()

            run {
                val stripeAnimator = StateListAnimator()

                // The stripe goes from the normal to the error colour when the state gains
                // state_error.
                val setToError = ObjectAnimator.ofArgb(
                    mStripe,
                    "backgroundColor",
                    normalStripeColor,
                    errorStripeColor
                )
                setToError.duration = resources.getInteger(R.integer.ui_kit_subtle_input_to_error_duration).toLong()

                // The error entry is added before the catch-all STATE_NONE, so it wins whenever
                // state_error is present, focused or not.
                stripeAnimator.addState(STATE_ERROR, setToError)

                val setToNormal = ObjectAnimator.ofArgb(
                    mStripe,
                    "backgroundColor",
                    errorStripeColor,
                    normalStripeColor
                )
                setToNormal.duration = clearAnimDuration

                stripeAnimator.addState(STATE_NONE, setToNormal)

                mStripe.stateListAnimator = stripeAnimator
            }

            // This flag gates every progress getter and setter, and also decides whether the bar
            // is shown.
            mHasProgress = stripeAttrs.getBoolean(2, false)

            if (mHasProgress) {
                val progressStripeColor =
                    stripeAttrs.getColor(3, 0)

                val progressErrorColor =
                    stripeAttrs.getColor(0, 0)

                val ae = ArgbEvaluator()

                // ArgbEvaluator blends the two colours; on each frame the progress drawable is
                // tinted with SRC_IN, which keeps its shape and replaces its colour.
                val settoError =
                    ValueAnimator.ofObject(ae, progressStripeColor, progressErrorColor)
                settoError.duration = resources.getInteger(R.integer.ui_kit_subtle_input_to_error_duration).toLong()
                settoError.addUpdateListener {
                    mProgress.progressDrawable.setColorFilter(
                        it.animatedValue as Int,
                        PorterDuff.Mode.SRC_IN
                    )
                }

                val setToNormal =
                    ValueAnimator.ofObject(ae, progressErrorColor, progressStripeColor)
                setToNormal.duration = resources.getInteger(R.integer.ui_kit_subtle_input_to_normal_duration).toLong()
                setToNormal.addUpdateListener {
                    mProgress.progressDrawable.setColorFilter(
                        it.animatedValue as Int,
                        PorterDuff.Mode.SRC_IN
                    )
                }

                val progressAnimator = StateListAnimator()
                progressAnimator.addState(STATE_ERROR, settoError)
                progressAnimator.addState(STATE_NONE, setToNormal)

                mProgress.stateListAnimator = progressAnimator
            }

            ViewUtils.setViewVisible(mProgress, mHasProgress)

            stripeAttrs.recycle()


            mTooltipMinWidth = context.resources.getDimensionPixelSize(R.dimen.ui_kit_subtle_input_tooltip_min_width)
            mTooltipOffsetY = context.resources.getDimensionPixelOffset(R.dimen.ui_kit_subtle_input_tooltip_offset_y)

            // Created once with empty text and an upward arrow; setTooltip later changes only its
            // text.
            mTooltipView = UiKitToolTipView(
                context,
                2132020181,
                "",
                UiKitToolTipView.ArrowDirection.TOP
            )
            mTooltipView.setMaxWidth(Integer.MAX_VALUE)
            mTooltipView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)

            // Attribute indices: 4 caption, 6 label, 7 placeholder, 3 IME options, 2 input type, 1
            // max length (-1 means no limit), 0 text, 9 progress max, 8 progress.
            setCaption(a.getString(4))
            setLabel(a.getString(6))
            setPlaceholder(a.getString(7))
            setImeOptions(a.getInt(3, EditorInfo.IME_ACTION_NONE))
            setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT))
            setMaxLength(a.getInt(1, -1))
            // Set before the text watcher is attached below, so the initial text neither clears an
            // error nor replaces the progress value read next.
            text = a.getString(0)
            // Must come before progress, because the progress setter clamps to progressMax; in the
            // reverse order progress would be clamped against 0.
            progressMax = a.getInt(9, 0)
            progress = a.getInt(8, 0)
            a.recycle()
        }

        // A nonzero style passed to initLayout runs initIconLayout again, which overrides the icon
        // set up from XML.
        icon = defStyle

        if (icon != 0) initIconLayout(icon, context)

        // Copies the navigation ids the superclass read from XML onto the EditText, which is the
        // view that actually takes focus; later changes to this layout's ids are not copied.
        input.nextFocusLeftId = nextFocusLeftId
        input.nextFocusRightId = nextFocusRightId
        input.nextFocusUpId = nextFocusUpId
        input.nextFocusDownId = nextFocusDownId

        // Inside this lambda, this is the UiKitSubtleInput, not the EditText.
        input.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                ViewUtils.hideSoftKeyboard(view)
            }
            if (!hasFocus) {
                this.clearFocus();
            }
            // Focus feeds onCreateDrawableState, so rebuilding the state starts or stops the icon
            // animations.
            this.refreshDrawableState();
            // Forwards to the listener set on this layout and reports this layout as the view, not
            // the EditText.
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(this, hasFocus);
            }
        }

        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mError) {
                    // Clearing depends on mErrorClearEvent. For example, in mode 1 deleting "abc"
                    // to "ab" keeps the error, and deleting to "" clears it; values other than 0
                    // and 1 never clear automatically.
                    if (mErrorClearEvent == 0 || (mErrorClearEvent == 1 && s.isEmpty())) {
                        setError(false)
                        setTooltip(null)
                    }
                }

                if (mHasProgress && progressOnInput) {
                    // Progress follows the character count, so 5 characters with progressMax 3
                    // gives 3 after clamping.
                    progress = s.length
                }

                // Each edit cancels the pending resume and posts it again, so the cursor stays
                // solid until 500 ms pass with no typing.
                removeCallbacks(mResumeBlink)
                mPauseBlink = true;
                postDelayed(mResumeBlink, 500);

                // Redraws so the cursor moves to the new caret position right away.
                invalidate()
            }
        })

        // A ViewGroup skips onDraw by default; this enables it so the custom cursor can be drawn.
        setWillNotDraw(false)
        input.isCursorVisible = false

        // The blink tick invalidates every 500 ms so that onDraw re-checks the phase; it
        // reschedules itself until its callbacks are removed on detach.
        if (mBlink == null)
            mBlink = object : Runnable {
                override fun run() {
                    invalidate()
                    postDelayed(this, 500)
                }
            }

        // Sets the origin that onDraw measures the blink phase from.
        mStartBlinkTime = SystemClock.uptimeMillis()
        postDelayed(mBlink, 500)
    }

    /**
     * Adds exactly one of four state sets: focused+error, error, focused or none. For example, an
     * error on a focused field adds two states, so two extra slots are reserved before merging.
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val additionalStates =
            if (mError && input.hasFocus()) {
                STATE_FOCUSED_ERROR
            } else if (mError) {
                STATE_ERROR
            } else if (input.hasFocus()) {
                STATE_FOCUSED
            } else {
                STATE_NONE
            }

        // Only STATE_NONE is empty, and in that case the superclass state is returned unchanged.
        return if (additionalStates.isNotEmpty()) {
            mergeDrawableStates(super.onCreateDrawableState(extraSpace + additionalStates.size), additionalStates)
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    /**
     * Only the EditText's flag changes; super is not called, so this layout's own focusable flag
     * stays as it was.
     */
    override fun setFocusable(focusable: Boolean) {
        input.isFocusable = focusable
    }

    /**
     * The stripe width, with the minimum as a floor, e.g. a 150 px stripe with a 200 px minimum
     * gives 200.
     */
    private val tooltipWidth: Int
        get() = Math.max(mStripe.width, mTooltipMinWidth)

    /**
     * The EditText state is stored in its own Bundle entry next to the superclass state.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_SUPER_STATE, super.onSaveInstanceState())
        bundle.putParcelable(BUNDLE_INPUT_STATE, input.onSaveInstanceState())
        return bundle
    }

    /**
     * A state that is not a Bundle is ignored entirely, including the superclass part.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // restore instance
            val inputState = state.getParcelable<Parcelable>(BUNDLE_INPUT_STATE)
            super.onRestoreInstanceState(state.getParcelable(BUNDLE_SUPER_STATE))
            input.onRestoreInstanceState(inputState)
        }
    }

    /**
     * Stops the blink loop and dismisses the popup once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (mTooltip != null) {
            mTooltip!!.dismiss()
            mTooltip = null
        }

        if (mBlink != null) {
            removeCallbacks(mBlink)
        }
    }

    /**
     * Any visibility other than VISIBLE drops the popup; becoming visible again does not show it
     * again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility != VISIBLE && mTooltip != null) {
            mTooltip!!.dismiss()
            mTooltip = null
        }
    }

    /**
     * When bounds change, an open popup is resized to the new tooltipWidth; its position is not
     * touched here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed && mTooltip != null) {
            mTooltip!!.mPopupWindow.update(tooltipWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Устанавливает надпись над полем упарвления
     */
    fun setCaption(caption: CharSequence?) {
        // Null or empty text hides the caption view instead of showing it blank.
        if (TextUtils.isEmpty(caption)) {
            ViewUtils.setViewVisible(mCaptionTxt, false)
        } else {
            mCaptionTxt.text = caption
            ViewUtils.setViewVisible(mCaptionTxt, true)
        }
    }

    /**
     * Управляет отображением ошибочного состояния
     * @param error текущее состояние ошибочности
     */
    fun setError(error: Boolean) {
        // Refreshes only on a real change; the refresh moves the stripe and progress animators to
        // the error or normal entry.
        if (mError != error) {
            mError = error
            refreshDrawableState()
        }
    }

    /** Leaves the error state and hides the tooltip, as an edit that clears the error does. */
    fun hideError() {
        setError(false)
        setTooltip(null)
    }

    /** Tells [watcher] of every change of the field's text. */
    fun addTextChangedListener(watcher: TextWatcher) {
        input.addTextChangedListener(watcher)
    }

    /**
     * Задает событие сброса ошибки
     */
    fun setErrorClearEvent(event: Int) {
        // Values other than 0 and 1 turn off automatic clearing; hideError or setError still work.
        mErrorClearEvent = event
    }

    /**
     * Set input field IME options
     */
    fun setImeOptions(imeOpts: Int) {
        input.imeOptions = imeOpts
    }

    /**
     * Set input field type
     */
    fun setInputType(inputType: Int) {
        // Setting inputType can replace the typeface (password variations switch to monospace), so
        // the previous typeface is put back afterwards.
        val tf = input.typeface
        input.inputType = inputType
        input.typeface = tf
    }

    /**
     * Устанавливает заглавие для поля упарвления
     */
    fun setLabel(label: CharSequence?) {
        if (TextUtils.isEmpty(label)) {
            ViewUtils.setViewVisible(mLabelTxt, false)
        } else {
            mLabelTxt.text = label
            ViewUtils.setViewVisible(mLabelTxt, true)
        }
    }

    /**
     * Set max length of input field
     * @param max value or -1 for no max length
     */
    fun setMaxLength(max: Int) {
        // Replaces all existing filters with one length filter; a negative value leaves the
        // current filters as they are.
        if (max >= 0) {
            input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        }
    }

    /**
     * Set editor action listener
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        input.setOnEditorActionListener(listener)
    }

    /**
     * Устанавливает placeholder для поля ввода
     */
    fun setPlaceholder(label: CharSequence?) {
        input.hint = label
    }

    /**
     * Устанавливает текст в tooltip. Передать null, чтобы hide tooltip.
     * @param text to show or null to hide
     */
    fun setTooltip(text: String?) {
        // Null or empty text hides the tooltip. Otherwise the popup is created on first use with
        // the current tooltipWidth and shown again on every call.
        if (!TextUtils.isEmpty(text)) {
            if (mTooltip == null) {
                mTooltip = UiKitToolTip(mTooltipView, PopupWindow(tooltipWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            mTooltipView.setText(text)

            // показываем tooltip под полоской
            val tooltip = mTooltip!!
            val locationOnScreen = tooltip.mViewLocationOnScreen
            // Fills the tooltip's own array with the stripe's top-left corner in screen pixels.
            mStripe.getLocationOnScreen(locationOnScreen)
            tooltip.mOffsetY = mTooltipOffsetY
            // Placed just under the stripe: a stripe at x 16, y 400 with height 4 and offset 8
            // gives the point (16, 412).
            tooltip.mPopupWindow.showAtLocation(
                mStripe,
                Gravity.TOP or Gravity.START,
                locationOnScreen[0],
                locationOnScreen[1] + mStripe.height + tooltip.mOffsetY
            )
            // Registers the tooltip's listeners on the stripe's view tree and records the stripe
            // as the anchor.
            mStripe.viewTreeObserver.addOnGlobalLayoutListener(tooltip.mOnBelowGlobalLayoutListener)
            mStripe.viewTreeObserver.addOnScrollChangedListener(tooltip.mBelowScrollChangedListener)
            tooltip.mAnchorView = mStripe
        } else if (mTooltip != null) {
            mTooltip!!.dismiss()
            mTooltip = null
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Blinking cursor
    ///////////////////////////////////////////////////////////////////////////

    var mPauseBlink: Boolean = false
    /**
     * Origin of the blink phase, set on start and again after each typing pause.
     */
    var mStartBlinkTime: Long = 0
    /**
     * Loaded on the first draw and reused after that.
     */
    private var mCursorDrawable: Drawable? = null
    /**
     * Null until initLayout creates the repeating tick.
     */
    var mBlink: Runnable? = null

    // возобновляет мигание курсора после паузы при вводе
    private val mResumeBlink: Runnable = UiKitSubtleInputLambda1(this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draws during the first 500 ms of every 1000 ms, or all the time while typing pauses the
        // blink. For example, 1250 ms elapsed gives 250, so the cursor is drawn; 1700 gives 700,
        // so it is hidden.
        if (mPauseBlink || (SystemClock.uptimeMillis() - mStartBlinkTime) % 1000L < 500L) {
            val cd = mCursorDrawable ?: ResourceUtils.getDrawable(context, R.drawable.ui_kit_subtle_input_cursor)!!
            mCursorDrawable =  cd

            // The x position comes from the text layout at the selection start and is capped so
            // the drawable stays inside the field: width 300 with cursor width 4 caps x at 296.
            val offset = input.selectionStart
            val cursorWidth: Int = cd.intrinsicWidth
            val point = min(
                input.layout.getPrimaryHorizontal(offset)
                    .toInt(), input.width - cursorWidth
            )

            // Moves from EditText coordinates into this layout's coordinates, since the canvas
            // belongs to this layout.
            val left = point + input.left

            // The cursor spans the full height of the EditText.
            cd.setBounds(

                left, input.top, left + cursorWidth, input.bottom
            )

            cd.draw(canvas)
        }
    }

    /**
     * State sets that onCreateDrawableState adds and the StateListAnimators match against;
     * STATE_NONE is empty, so it matches any state.
     */
    companion object {
        @JvmField
        val STATE_FOCUSED = intArrayOf(android.R.attr.state_focused)
        @JvmField
        val STATE_ERROR = intArrayOf(R.attr.state_error)
        @JvmField
        val STATE_FOCUSED_ERROR = intArrayOf(android.R.attr.state_focused, R.attr.state_error)
        @JvmField
        val STATE_NONE = intArrayOf()

        private val BUNDLE_INPUT_STATE = "BUNDLE_INPUT_STATE"
        private val BUNDLE_SUPER_STATE = "BUNDLE_SUPER_STATE"
    }
}

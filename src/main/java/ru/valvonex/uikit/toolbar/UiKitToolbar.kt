/*
 * A toolbar view that inflates its own layout, takes its title, subtitle and button setup from XML
 * attributes, and animates between three states as a list scrolls. setState turns a list position
 * into DEFAULT or COMPACT. setCurrentState then builds one shared AnimatorSet that slides and
 * fades the title block and, when the right button text is shown, animates that text and shifts
 * the right button sideways. Title and subtitle changes run their own hide-then-show sets, with
 * the new text applied as the hide step starts. The status bar height arrives through a listener
 * and becomes top padding, and the current state is saved by name and reapplied after the next
 * layout on restore.
 */
package ru.valvonex.uikit.toolbar

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Toolbar модифицирует содержимое в зависимости от состояния:
 * - INITIAL. Тайтл и сабтайтл скрыты без анимации.
 * - DEFAULT. Тайтл и сабтайтл анимированно скрываются, текст правой кнопки показывается.
 * - COMPACT. Тайтл и сабтайтл анимированно показываются, текст правой кнопки скрывается,
 *   а сама кнопка сдвигается на его ширину.
 */
public class UiKitToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * State.valueOf reads these values back by name from the saved Bundle, so renaming an entry
     * breaks restoring states saved under the old name.
     */
    @Suppress("unused")
    public enum class State {
        INITIAL, DEFAULT, COMPACT
    }

    /** When a list's scroll collapses the toolbar: DIFF, once its first visible item is not the first item. */
    public enum class CollapseCondition {
        /**
         * setState maps DIFF to COMPACT whenever the first visible item index is non-zero; a new
         * entry needs its own branch in that exhaustive when.
         */
        DIFF
    }

    /**
     * The toolbar's state for a list whose first visible item is [firstVisibleItem]; [isColorful]
     * tells whether the screen's toolbar is coloured (none of this layout's views depends on it).
     */
    public data class TitleState(
        val isColorful: Boolean,
        val firstVisibleItem: Int,
        val condition: CollapseCondition,
    )

    /**
     * Fixed content height in pixels; onMeasure forces the view to exactly this value plus the top
     * padding.
     */
    private val mToolbarHeight: Int = resources.getDimensionPixelOffset(R.dimen.uikit_toolbar_height)
    /**
     * Subtracted from the custom buttons' width plus the corner margin when setRightButtons
     * computes the title padding.
     */
    private val mTitleSubtitleContainerMargin: Int = resources.getDimensionPixelOffset(R.dimen.uikit_keyline_1)
    /**
     * Added to the custom buttons' measured width in that same padding calculation.
     */
    private val mSingleButtonCornerMargin: Int = resources.getDimensionPixelOffset(R.dimen.base_margin)

    /**
     * Title and subtitle have separate sets, so changing one never cancels the other's running
     * hide-and-show; each stays null until its first text change.
     */
    private var mSubtitleChangeAnimatorSet: AnimatorSet? = null
    private var mTitleChangeAnimatorSet: AnimatorSet? = null

    /**
     * Shared by all state transitions and swapped for a fresh AnimatorSet after it ends, so new
     * play() calls never add to the graph of a set that has already run.
     */
    private var mAnimatorSet = AnimatorSet()
    /**
     * Set from the XML attribute; when true, setCurrentState does nothing and the title block
     * keeps its layout position.
     */
    private var mIsStatic = false
    /**
     * Stays null for a static toolbar, or one built without attributes, until a caller sets a
     * state; onSaveInstanceState then stores no state name.
     */
    private var mCurrentState: State? = null
    /**
     * A null callback means clicks on that button are ignored.
     */
    private var mOnRightBtnClick: Event.OnRightBtnClick? = null
    private var mOnLeftBtnClick: Event.OnLeftBtnClick? = null

    // Разметка должна быть загружена до поиска вьюх ниже
    private val mStatusBarHeightListener = object : StatusBarHelper.StatusBarHeightListener {
        // Replaces all padding, so left, right and bottom padding become zero whenever a height
        // arrives.
        override fun onNewStatusBarHeight(statusBarHeightPx: Int) {
            setPadding(0, statusBarHeightPx, 0, 0)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block has to
     * stay above the findViewById properties.
     */
    init {
        mIsStatic = false
        val layoutRes = R.layout.uikit_merge_toolbar
        View.inflate(context, layoutRes, this)

        // Sets the view's z, which raises it and its shadow above siblings with a lower z.
        z = 3f
    }

    private var mLeftButton: FrameLayout = findViewById(R.id.uikit_toolbar_left_button_background)
    private var mLeftButtonIcon: ImageView = findViewById(R.id.uikit_toolbar_left_button_icon)
    private var mTitleSubtitleContainer: LinearLayout = findViewById(R.id.uikit_toolbar_title_subtitle_container)
    private var mTitle: UiKitTextView = findViewById(R.id.uikit_toolbar_title)
    private var mSubtitle: UiKitTextView = findViewById(R.id.uikit_toolbar_subtitle)

    private var mRightButtonsContainer: FrameLayout = findViewById(R.id.uikit_toolbar_right_buttons_container)
    private var mRightButton: RelativeLayout = findViewById(R.id.uikit_toolbar_right_button_background)
    private var mRightButtonIcon: ImageView = findViewById(R.id.uikit_toolbar_right_button_icon)
    private var mRightButtonText: UiKitTextView = findViewById(R.id.uikit_toolbar_right_button_text)
    private var mSingleRightButtonContainer: LinearLayout = findViewById(R.id.uikit_toolbar_single_right_button_container)

    val currentState: State?
        get() = mCurrentState

    val rightButtonText: CharSequence
        get() = mRightButtonText.text

    init {
        // The left callback receives the clicked view; the right text and the right button share
        // one argument-less callback, so the two clicks cannot be told apart.
        mLeftButton.setOnClickListener {
            if (mOnLeftBtnClick != null) {
                mOnLeftBtnClick!!.onClick(it)
            }
        }

        mRightButtonText.setOnClickListener {
            if (mOnRightBtnClick != null) {
                mOnRightBtnClick!!.onClick()
            }
        }

        mRightButton.setOnClickListener {
            if (mOnRightBtnClick != null) {
                mOnRightBtnClick!!.onClick()
            }
        }

        // Without attributes none of the setup below runs: no title text, no icons and no initial
        // state, so the title block stays at its layout position until a state is set.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitToolbar)
            mIsStatic = a.getBoolean(R.styleable.UiKitToolbar_uikit_TbIsStatic, false)
            val titleString = a.getString(R.styleable.UiKitToolbar_android_title)
            val subTitleString = a.getString(R.styleable.UiKitToolbar_android_subtitle)
            // -1 marks an absent icon, and the checks below then skip setting it.
            val leftButtonDrawableRes = a.getResourceId(R.styleable.UiKitToolbar_uikit_TbLeftButtonIcon, -1)
            val leftButtonVisible = a.getBoolean(R.styleable.UiKitToolbar_uikit_TbLeftButtonVisible, true)
            var rightButtonDrawableRes = a.getResourceId(R.styleable.UiKitToolbar_uikit_TbRightButtonIcon, -1)
            // On windows at least 600dp wide, a tablet icon replaces the phone icon if one is
            // given; it is read only when a phone icon exists, and the phone icon is the fallback.
            if (rightButtonDrawableRes != -1 && ScreenUtils.isWindowWidth600dp(resources)) {
                rightButtonDrawableRes = a.getResourceId(R.styleable.UiKitToolbar_uikit_TbRightButtonIconTablet, rightButtonDrawableRes)
            }
            val rightButtonTextString = a.getString(R.styleable.UiKitToolbar_uikit_TbRightButtonText)
            val rightButtonsContainerVisible = a.getBoolean(R.styleable.UiKitToolbar_uikit_TbRightButtonsContainerVisible, false)
            if (leftButtonDrawableRes != -1) {
                setLeftButtonIcon(ContextCompat.getDrawable(context, leftButtonDrawableRes))
            }
            setIsLeftButtonVisible(leftButtonVisible)

            // A blank title still leaves the title view visible with empty text, whereas a blank
            // subtitle hides its view.
            mTitle.text = if (StringUtils.nonBlank(titleString)) titleString else ""
            if (StringUtils.nonBlank(subTitleString)) {
                mSubtitle.text = subTitleString
            } else {
                ViewUtils.setViewVisible(mSubtitle, false)
            }

            setIsRightButtonsContainerVisible(rightButtonsContainerVisible)
            // A right icon also shows the single-button container; the text is shown only when
            // non-blank, and that visibility later decides whether state changes animate the text
            // and shift the button.
            if (rightButtonDrawableRes != -1) {
                val rightButtonDrawable = ContextCompat.getDrawable(context, rightButtonDrawableRes)
                ViewUtils.setViewVisible(mSingleRightButtonContainer, true)
                mRightButtonIcon.setImageDrawable(rightButtonDrawable)
                mRightButtonText.text = if (StringUtils.nonBlank(rightButtonTextString)) rightButtonTextString else ""
                ViewUtils.setViewVisible(mRightButtonText, StringUtils.nonBlank(rightButtonTextString))
            }

            // INITIAL moves the title block down by the current height, but during construction
            // the view has not been laid out, so height is 0 and only the zero alpha hides it.
            if (!mIsStatic) {
                setCurrentState(State.INITIAL)
            }

            a.recycle()
        }
        // The status bar height becomes top padding, and onMeasure adds it to the fixed toolbar
        // height. For example, a 24 px status bar and a 56 px toolbar height give 80 px.
        // The helper keeps listeners weakly, so the toolbar holds its own.
        StatusBarHelper.listenToStatusBar(mStatusBarHeightListener)
    }

    /**
     * Shows the single-button container even when the drawable is null, leaving an empty icon.
     */
    public fun setRightButtonIconSrc(rightButtonDrawable: Drawable?) {
        ViewUtils.setViewVisible(mSingleRightButtonContainer, true)
        mRightButtonIcon.setImageDrawable(rightButtonDrawable)
    }

    public fun setRightButtonIconSrc(@DrawableRes rightButtonDrawableRes: Int) {
        // Ids of zero or below count as no icon, so both -1 and 0 clear the image.
        val rightButtonDrawable = if (rightButtonDrawableRes > 0) {
            ContextCompat.getDrawable(context, rightButtonDrawableRes)
        } else {
            null
        }
        setRightButtonIconSrc(rightButtonDrawable)
    }

    /**
     * When the text view is shown, any non-null text replaces the old one, even an empty string,
     * and null hides the view; when it is hidden, blank text keeps it hidden.
     */
    public fun setRightButtonText(text: CharSequence?) {
        if (ViewUtils.isVisible(mRightButtonText)) {
            if (text != null) {
                mRightButtonText.text = text
                // Measured with no bounds, so measuredWidth is the text's full width before the
                // next layout pass.
                mRightButtonText.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )
                // In COMPACT the button must stay shifted by the new width without any state
                // change; for example, text measuring 120 px sets translationX to 120.
                if (mCurrentState == State.COMPACT) {
                    // Анимашка при заполнении и очистке кнопки может позволить сделать ее четкой.
                    // Сейчас же просто сдвинем ее в нужное состояние.
                    if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
                        // end() jumps the running animators to their final values first, so the
                        // relocate animator cannot overwrite the translation set next.
                        mAnimatorSet.end()
                    }
                    mRightButtonText.isClickable = false
                    mRightButton.translationX = mRightButtonText.measuredWidth.toFloat()
                }
            }
            ViewUtils.setViewVisible(mRightButtonText, text != null)
        } else {
            mRightButtonText.text = if (StringUtils.nonBlank(text)) text else ""
            ViewUtils.setViewVisible(mRightButtonText, StringUtils.nonBlank(text))
        }
    }

    public fun setTitle(text: CharSequence?) {
        // An unchanged text does nothing; a changed one cancels any running change and starts a
        // new set, so rapid changes end on the latest text.
        if (StringUtils.nonBlank(text)) {
            ViewUtils.setViewVisible(mTitle, true)
            if (!TextUtils.equals(text, mTitle.text)) {
                mTitleChangeAnimatorSet?.let { 
                    if (it.isRunning) {
                        it.cancel()
                    }
                }
                mTitleChangeAnimatorSet = AnimatorSet()
                animateHideAndShow(mTitleChangeAnimatorSet!!, mTitle, text)
            }
        } else {
            // Ending first lets the hide animator's end listener run before the view is hidden
            // below, so that listener cannot make the view visible again afterwards.
            mTitleChangeAnimatorSet?.end()
            ViewUtils.setViewVisible(mTitle, false)
        }
    }

    /**
     * Same flow as setTitle, applied to the subtitle view with its own animator set.
     */
    public fun setSubtitle(text: CharSequence?) {
        if (StringUtils.nonBlank(text)) {
            ViewUtils.setViewVisible(mSubtitle, true)
            if (!TextUtils.equals(text, mSubtitle.text)) {
                mSubtitleChangeAnimatorSet?.let { 
                    if (it.isRunning) {
                        it.cancel()
                    }
                }
                mSubtitleChangeAnimatorSet = AnimatorSet()
                animateHideAndShow(mSubtitleChangeAnimatorSet!!, mSubtitle, text)
            }
        } else {
            mSubtitleChangeAnimatorSet?.end()
            ViewUtils.setViewVisible(mSubtitle, false)
        }
    }

    public fun setOnLeftBtnClickListener(onLeftBtnClick: Event.OnLeftBtnClick?) {
        mOnLeftBtnClick = onLeftBtnClick
    }

    public fun setOnRightBtnClickListener(onRightBtnClick: Event.OnRightBtnClick?) {
        mOnRightBtnClick = onRightBtnClick
    }

    /**
     * Hides the single right button and shows the custom container; views are added, not replaced,
     * so repeated calls stack children in the container.
     */
    public fun setRightButtons(buttons: View) {
        setIsRightButtonsContainerVisible(true)
        ViewUtils.setViewVisible(mSingleRightButtonContainer, false)

        buttons.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Measuring with unspecified specs before adding gives the view's wanted width, which the
        // padding below needs before any layout pass.
        buttons.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        mRightButtonsContainer.addView(buttons)

        // Нужно раздвинуть заголовок/сабтайтл так, чтобы там влезла кнопка
        val padding = buttons.measuredWidth + mSingleButtonCornerMargin - mTitleSubtitleContainerMargin
        mTitleSubtitleContainer.setPadding(
            mTitleSubtitleContainer.paddingLeft,
            mTitleSubtitleContainer.paddingTop,
            padding,
            mTitleSubtitleContainer.paddingBottom
        )
        mTitle.setPadding(
            padding,
            mTitle.paddingTop,
            mTitle.paddingRight,
            mTitle.paddingBottom
        )
    }


    /**
     * The background is mutated before its alpha changes, so other users of the same drawable
     * state are unaffected; values are clamped, e.g. 300 becomes 255, and without a background
     * nothing happens.
     */
    public fun setBackgroundAlpha(alpha: Int) {
        background?.mutate()?.let {
            it.alpha = alpha.coerceIn(0, 255)
            setBackground(it)
        }
    }

    public fun setLeftButtonIcon(drawable: Drawable?) {
        mLeftButtonIcon.setImageDrawable(drawable)
    }

    public fun setIsLeftButtonVisible(visible: Boolean) {
        ViewUtils.setViewVisible(mLeftButton, visible)
    }

    public fun setIsRightButtonsContainerVisible(visible: Boolean) {
        ViewUtils.setViewVisible(mRightButtonsContainer, visible)
    }

    /** Compact while [state]'s condition holds for its first visible item, else the default state. */
    public fun setState(state: TitleState) {
        // Item 0 keeps DEFAULT while, for example, item 3 gives COMPACT; repeated calls giving the
        // same state return early in setCurrentState.
        val isCollapsed = when (state.condition) {
            CollapseCondition.DIFF -> state.firstVisibleItem != 0
        }
        setCurrentState(if (isCollapsed) State.COMPACT else State.DEFAULT)
    }

    /**
     * Ignores a repeated state and static toolbars; otherwise any running transition is cancelled
     * and the new one starts from the views' current values, so a reversal mid-animation continues
     * from where the last one stopped.
     */
    public fun setCurrentState(state: State) {
        val rightButton = mRightButton
        val titleSubtitleContainer = mTitleSubtitleContainer
        val rightButtonText = mRightButtonText

        if (mCurrentState != state && !mIsStatic) {
            mCurrentState = state

            // Read once per call: DEFAULT slides the title block down by the full height, top
            // padding included, and COMPACT slides it back to 0.
            val height = height

            // Cancels a running transition and starts from an empty set, so the plays added below
            // do not join the cancelled graph.
            if (mAnimatorSet.isRunning()) {
                mAnimatorSet.cancel()
                mAnimatorSet.removeAllListeners()
                mAnimatorSet = AnimatorSet()
            }

            when (state) {
                // Values are set directly, and since no set starts here, no end listener is
                // attached for INITIAL.
                State.INITIAL -> {
                    titleSubtitleContainer.alpha = 0f
                    titleSubtitleContainer.translationY = height.toFloat()
                }
                State.DEFAULT -> {
                    // Only end values are given, so each animator starts from the container's
                    // current translation.
                    val titleY = ObjectAnimator.ofPropertyValuesHolder(
                        titleSubtitleContainer,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height.toFloat())
                    ).setDuration(DEFAULT_TITLE_Y_ANIMATION_DURATION)

                    val titleAlpha = UiKitToolbarAnimation.alpha(
                        titleSubtitleContainer, 0f, DEFAULT_TITLE_ALPHA_ANIMATION_DURATION
                    )

                    // with() starts both at once; the alpha animator gets 170 ms against 450 ms
                    // for the slide.
                    mAnimatorSet.play(titleY).with(titleAlpha)

                    // Возвращаем текст правой кнопки, если он показан
                    if (ViewUtils.isVisible(rightButtonText)) {
                        // Clickability comes back when the transition is built, not when it ends,
                        // so the text takes clicks while it animates.
                        rightButtonText.isClickable = true

                        val rightButtonAlpha = UiKitToolbarAnimation.alpha(
                            rightButtonText, 1f, DEFAULT_RIGHT_BUTTON_TEXT_ALPHA_ANIMATION_DURATION
                        )

                        val rightButtonReset = ObjectAnimator.ofPropertyValuesHolder(
                            rightButton,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f)
                        ).setDuration(DEFAULT_RIGHT_BUTTON_RELOCATE_DURATION)

                        // Resulting order: title slide and alpha start together, the button slides
                        // back to 0 at 450 ms, and the text animator runs from 650 to 850 ms.
                        mAnimatorSet.play(rightButtonReset).before(rightButtonAlpha).after(titleY)
                    }
                }
                State.COMPACT -> {
                    val titleY = ObjectAnimator.ofPropertyValuesHolder(
                        titleSubtitleContainer,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
                    ).setDuration(COMPACT_TITLE_Y_ANIMATION_DURATION)

                    val titleAlpha = UiKitToolbarAnimation.alpha(
                        titleSubtitleContainer, 1f, COMPACT_TITLE_ALPHA_ANIMATION_DURATION
                    )

                    mAnimatorSet.play(titleY).with(titleAlpha)

                    // Прячем текст правой кнопки и сдвигаем её на его ширину, если он показан
                    if (ViewUtils.isVisible(rightButtonText)) {
                        // Reads the width from the last layout; text that has never been laid out
                        // gives 0 and the button does not move.
                        rightButtonText.isClickable = false
                        val availableWidth = rightButtonText.width

                        val rightButtonAlpha = UiKitToolbarAnimation.alpha(
                            rightButtonText, 0f, COMPACT_RIGHT_BUTTON_TEXT_ALPHA_ANIMATION_DURATION
                        )

                        val rightButtonRelocate = ObjectAnimator.ofPropertyValuesHolder(
                            rightButton,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, availableWidth.toFloat())
                        ).setDuration(COMPACT_RIGHT_BUTTON_RELOCATE_DURATION)

                        // Here the order is reversed: the 100 ms text animator runs first, then
                        // the button relocate and the title slide, with its alpha, both start at
                        // 100 ms because both follow the text node.
                        mAnimatorSet.play(rightButtonAlpha).before(rightButtonRelocate).before(titleY)
                    }
                }
            }

            // The end listener swaps in a fresh set after each transition; INITIAL starts nothing,
            // so its empty set is reused by the next call.
            if (state != State.INITIAL) {
                mAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mAnimatorSet.removeAllListeners()
                        mAnimatorSet = AnimatorSet()
                    }
                })
                mAnimatorSet.start()
            }
        }
    }

    /**
     * The parent's height spec is ignored entirely, even an AT_MOST smaller than this sum; the
     * width still follows the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(paddingTop + mToolbarHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Only a Bundle built by onSaveInstanceState is read; any other value is ignored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val currentStateName = state.getString(KEY_CURRENT_STATE_NAME)
            val superState = state.getParcelable<Parcelable>(KEY_SUPER_STATE)

            if (currentStateName != null) {
                // The listener removes itself on its first callback, so the saved state is applied
                // once, and as an animated transition from the constructor's state rather than an
                // instant jump.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Ждем, пока все лейаутернется, иначе могут принимать некоректные вьюхи.
                        if (mRightButtonsContainer != null) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setCurrentState(State.valueOf(currentStateName))
                        }
                    }
                })
            }
            super.onRestoreInstanceState(superState)
        }
    }

    /**
     * The super state is nested under its own key, and the state is stored by enum name for
     * State.valueOf.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            mCurrentState?.let {
                putString(KEY_CURRENT_STATE_NAME, it.name)
            }
        }
    }

    /**
     * Plays a hide animator then a show animator from resources; the listener makes the view
     * invisible and sets the new text as the hide starts, then shows it again as the hide ends,
     * before the show animator runs.
     */
    private fun animateHideAndShow(animatorSet: AnimatorSet, titleSubtitle: UiKitTextView, text: CharSequence?) {
        val showAnimator = AnimatorInflater.loadAnimator(context, R.animator.uikit_alpha_show_compact_title)
        showAnimator.setTarget(titleSubtitle)

        val hideAnimator = AnimatorInflater.loadAnimator(context, R.animator.uikit_alpha_hide_compact_title)
        val animators = arrayOf<Animator>(hideAnimator, showAnimator)

        hideAnimator.setTarget(titleSubtitle)
        hideAnimator.removeAllListeners()
        hideAnimator.addListener(TitleSubtitleAnimatorListenerAdapter(titleSubtitle, text))

        // setTarget on the set passes the view on to its child animators, which already target it
        // here.
        animatorSet.setTarget(titleSubtitle)
        animatorSet.playSequentially(*animators)
        animatorSet.start()
    }

    public interface Event {
        public fun interface OnLeftBtnClick {
            public fun onClick(v: View)
        }

        public fun interface OnRightBtnClick {
            public fun onClick()
        }
    }

    private class TitleSubtitleAnimatorListenerAdapter(
        private val mUiKitTextView: UiKitTextView,
        private val mText: CharSequence?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Both callers pass only non-blank text, so the view always becomes visible again
            // here.
            mUiKitTextView.visibility = if (TextUtils.isEmpty(mText)) View.GONE else View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator) {
            mUiKitTextView.visibility = View.INVISIBLE
            mUiKitTextView.text = mText
        }
    }

    companion object {
        /**
         * Bundle keys; changing them makes states saved under the old keys unreadable.
         */
        private const val KEY_CURRENT_STATE_NAME = "BUNDLE_CURRENT_STATE_NAME"
        private const val KEY_SUPER_STATE = "BUNDLE_SUPER_STATE"

        /**
         * Durations in milliseconds; the alpha ones are written as differences, giving 170 ms for
         * DEFAULT and 500 ms for COMPACT.
         */
        private const val DEFAULT_TITLE_Y_ANIMATION_DURATION: Long = 450
        private const val DEFAULT_TITLE_ALPHA_ANIMATION_DURATION: Long = 450 - 280
        private const val COMPACT_TITLE_Y_ANIMATION_DURATION: Long = 200
        private const val COMPACT_TITLE_ALPHA_ANIMATION_DURATION: Long = 700 - 200

        private const val DEFAULT_RIGHT_BUTTON_TEXT_ALPHA_ANIMATION_DURATION: Long = 200
        private const val DEFAULT_RIGHT_BUTTON_RELOCATE_DURATION: Long = 200

        /**
         * The 100 ms text step delays the whole COMPACT slide, since both relocate and title
         * animators wait for it.
         */
        private const val COMPACT_RIGHT_BUTTON_TEXT_ALPHA_ANIMATION_DURATION: Long = 100
        private const val COMPACT_RIGHT_BUTTON_RELOCATE_DURATION: Long = 200
    }
}

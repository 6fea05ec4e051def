/*
 * A rounded card view that shows either a poster or a poster plate in an image container, with a
 * title, a second title, an extra line and a context menu button below it, all styled from
 * width-dependent design-system token objects. In init the styled attributes are read into the
 * public properties, and their setters push each value into the child views. Setting
 * posterUprightBlockType or shouldScale runs updateType, which applies margins, fill, text sizing,
 * per-state colors and scale ratios. On every drawable state change, drawableStateChanged looks up
 * the current state in STATES and animates the title colors and image scale toward that slot of
 * four-slot arrays kept in STATES order. The outline is a state-list background on the image
 * container, rebuilt by updateImageContainerBackground, and updateOutlineState makes room for it
 * with negative margins and matching padding.
 */
package ru.valvonex.uikit.poster

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.ext.forEachChild
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.tools.view.RoundedLinearLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitContextButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.getScreenWidth
import ru.valvonex.utils.ViewUtils

class UiKitPosterUprightBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RoundedLinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the animations started by the last state change, so the next change can cancel them
     * before starting its own.
     */
    private var mAnimatorSet: AnimatorSet? = null
    /**
     * Per-state transition durations in milliseconds, in STATES order; they stay zero until the
     * end of init fills them from the common tokens.
     */
    private var mTransitionDurations = IntArray(4)
    /**
     * Common tokens for the screen width: outline colors, thicknesses and offsets, transition
     * durations and second-title styling. Init reads them again using the resources of the styled
     * attributes.
     */
    private var posterUprightBlockCommon: DsPosterUprightBlock.Narrow =
        DsPosterUprightBlock.byWidth(getScreenWidth(this.resources))
    private val mContainerView: LinearLayout
    private val mImageContainer: RoundedFrameLayout
    private val mThumb: RoundedFrameLayout
    val mPosterView: UiKitPosterNew
    private val mPosterPlateView: UiKitPosterPlate
    private val mContextMenu: UiKitContextButton
    private val mContextMenuClickableArea: View
    private val mTitleView: UiKitTextView
    private val mSecondTitleView: UiKitTextView
    private val mExtraTitleView: UiKitTextView
    /**
     * Per-state target values in STATES order. While an array is null, drawableStateChanged does
     * not animate that part; mTitleTextColors is filled only when updateType runs with hasTitle
     * true.
     */
    private var mTitleTextColors: IntArray? = null
    private var mSecondTitleTextColors: IntArray? = null
    private var mImageSectionScaleRatios: FloatArray? = null
    /**
     * Each of these three getters builds a new drawable on every read, so it always reflects the
     * current hasOutline, image type and type tokens.
     */
    private val focusedState: GradientDrawable
        get() = getBackgroundFocusState(
            TouchState.Focused,
            posterUprightBlockImageType
        )
    private val pressedState: GradientDrawable
        get() = getBackgroundFocusState(
            TouchState.Touched,
            posterUprightBlockImageType
        )
    private val idleState: GradientDrawable
        get() = getBackgroundFocusState(
            TouchState.Idle,
            posterUprightBlockImageType
        )

    /**
     * Only toggles visibility. updateType sizes and colors the title only while this is true, so
     * it has to be set before the type.
     */
    var hasTitle: Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mTitleView, value)
        }

    // Заголовок (top)
    var posterUprightBlockTitle: CharSequence? = null
        set(value) {
            field = value
            mTitleView.text = value
        }

    /**
     * Gates the second-title colors in updateType the same way hasTitle gates the title, and is
     * checked once in init for second-title styling.
     */
    var hasSecondTitle: Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mSecondTitleView, value)
        }

    // Заголовок (second)
    var posterUprightBlockSecondTitle: CharSequence? = null
        set(value) {
            field = value
            mSecondTitleView.text = value
        }

    /**
     * updateType sets the extra line's offset, height and typography only while this is true.
     */
    var hasExtra: Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mExtraTitleView, value)
        }

    // Заголовок (extra)
    var posterUprightBlockExtraTitle: CharSequence? = null
        set(value) {
            field = value
            mExtraTitleView.text = value
        }

    /**
     * setDateBadge drops its text while this is false, so set this first.
     */
    var hasDateBadge: Boolean = false
        set(value) {
            field = value
            mPosterView.setHasDateBadge(value)
        }

    // Статус: задаёт цвет текста extra
    var posterUprightBlockStatus: DsPosterUprightBlock.Status.BaseStatus = DsPosterUprightBlock.Status.Default
        set(value) {
            field = value
            mExtraTitleView.setTextColor(value.extraTextColor.toArgb())
        }

    // Внешний вид (плашек)
    var posterUprightBlockType: DsPosterUprightBlock.Type.BaseType =
        DsPosterUprightBlock.Type.Foy.byWidth(
            getScreenWidth(
                this.resources
            )
        )
        set(value) {
            field = value
            updateType(value)
        }

    // Если true, при обновлении типа задаются коэффициенты масштабирования изображения
    var shouldScale: Boolean = false
        set(value) {
            field = value
            updateType(posterUprightBlockType)
        }

    /**
     * Picks scale ratios from the current type for the new image type whether or not shouldScale
     * is set, shows only the matching child of the image container, and rebuilds the outline.
     * Example: POSTER on a non-touch UI gives focused, focused, pressed and idle poster ratios.
     */
    var posterUprightBlockImageType: ImageType = ImageType.POSTER
        set(value) {
            field = value
            val common = DsPosterUprightBlock.byWidth(
                getScreenWidth(resources)
            )
            when (value) {
                ImageType.POSTER -> {
                    mImageSectionScaleRatios = floatArrayOf(
                        posterUprightBlockType.focusedPosterScaleRatio,
                        posterUprightBlockType.focusedPosterScaleRatio,
                        if (isTouchUi) posterUprightBlockType.touchedPosterScaleRatio else posterUprightBlockType.pressedPosterScaleRatio,
                        posterUprightBlockType.idlePosterScaleRatio
                    )
                    common.focusedPosterOutlineColor.toArgb()
                    common.focusedPosterOutlineColor.toArgb()
                    if (isTouchUi) {
                        common.touchedPosterOutlineColor.toArgb()
                    }
                    else {
                        common.pressedPosterOutlineColor.toArgb()
                    }
                    common.idlePosterOutlineColor.toArgb()
                }

                ImageType.POSTER_PLATE -> {
                    mImageSectionScaleRatios = floatArrayOf(
                        posterUprightBlockType.focusedPosterPlateScaleRatio,
                        posterUprightBlockType.focusedPosterPlateScaleRatio,
                        if (isTouchUi) posterUprightBlockType.touchedPosterPlateScaleRatio else posterUprightBlockType.pressedPosterPlateScaleRatio,
                        posterUprightBlockType.idlePosterPlateScaleRatio
                    )
                    common.focusedPosterPlateOutlineColor.toArgb()
                    common.focusedPosterPlateOutlineColor.toArgb()
                    if (isTouchUi) {
                        common.touchedPosterPlateOutlineColor.toArgb()
                    }
                    else {
                        common.pressedPosterPlateOutlineColor.toArgb()
                    }
                    common.idlePosterPlateOutlineColor.toArgb()
                }
            }

            // Every other child of the image container becomes GONE, including any child that is
            // neither the poster nor the plate.
            val view = when (value) {
                ImageType.POSTER -> mPosterView
                ImageType.POSTER_PLATE -> mPosterPlateView
            }
            mImageContainer.forEachChild { it.setVisibility(if (it == view) VISIBLE else GONE) }
            updateOutlineState()
        }

    // Композиция плашки
    var posterPlateComposition: Int = DEFAULT_POSTER_PLATE_COMPOSITION
        set(value) {
            field = value
            mPosterPlateView.posterPlateComposition = value
        }

    // Флаг отображения бейджика с текстом
    var hasTextBadge: Boolean = false
        set(value) {
            field = value
            mPosterView.setHasTextBadge(value)
        }

    var hasSubscriptionBadge: Boolean = false
        set(value) {
            field = value
            mPosterView.setHasSubscriptionBadge(value)
        }

    // Флаг отображения контекстного меню
    var hasContextMenu: Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mContextMenu, value)
        }

    var posterPlateSize: Int = DEFAULT_POSTER_PLATE_SIZE
        set(value) {
            field = value
            mPosterPlateView.posterPlateSize = value
        }

    /**
     * updateType reassigns this from the type's fill color, so a later updateType call replaces
     * any value set here.
     */
    var fillColor: Int = 0
        set(value) {
            field = value
            mContainerView.setBackgroundColor(value)
        }

    /**
     * Margins and padding are cleared only when the outline changes from on to off; turning it on
     * leaves the offsets to updateOutlineState.
     */
    var hasOutline: Boolean = false
        set(value) {
            val wasOutlined = field
            field = value
            if (wasOutlined && !value) {
                ViewUtils.setMargins(mImageContainer, 0, 0, 0, 0)
                mImageContainer.setPadding(0, 0, 0, 0)
            }
            updateOutlineState()
        }

    // Прогресс; при значении <= 0 оверлей прогресса скрыт
    var progress: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                mPosterView.setHasProgressOverlay(true)
                mPosterView.setProgress(value)
            }
            else {
                mPosterView.setProgress(0)
                mPosterView.setHasProgressOverlay(false)
            }
        }

    /**
     * Outline offset plus stroke thickness for the current image type, each converted to pixels
     * separately. Example: an offset of 2dp and a thickness of 3dp gives dpToPx(2dp) +
     * dpToPx(3dp).
     */
    private val imageContainerPadding: Int
        get() = when (posterUprightBlockImageType) {
            ImageType.POSTER -> dpToPx(posterUprightBlockCommon.posterOutlineOffset) + dpToPx(
                posterUprightBlockCommon.posterOutlineThickness
            )
            ImageType.POSTER_PLATE -> dpToPx(posterUprightBlockCommon.posterPlateOutlineOffset) + dpToPx(
                posterUprightBlockCommon.posterPlateOutlineThickness
            )
        }

    /**
     * Builds a transparent rounded rectangle whose radius comes from the type and whose stroke
     * color for the state comes from the common tokens. The stroke is added only while hasOutline
     * is true, so without an outline no state draws anything.
     */
    private fun getBackgroundFocusState(
        touchState: TouchState,
        imageType: ImageType
    ): GradientDrawable {
        val (strokeColor, strokeWidth, posterRounding) = when (imageType) {
            ImageType.POSTER -> Triple(
                posterUprightBlockCommon.posterOutlineColorByState(touchState),
                posterUprightBlockCommon.posterOutlineThickness,
                posterUprightBlockType.posterOutlineRounding
            )
            ImageType.POSTER_PLATE -> Triple(
                posterUprightBlockCommon.posterPlateOutlineColorByState(touchState),
                posterUprightBlockCommon.posterPlateOutlineThickness,
                posterUprightBlockType.posterPlateRounding
            )
        }

        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(posterRounding).toFloat() // скругление границы
            // A color of 0 is fully transparent in ARGB, so only the stroke can show.
            setColor(0)
            if (hasOutline) {
                setStroke(dpToPx(strokeWidth), strokeColor.toArgb())
            }
        }
    }

    val posterImageView: ImageView
        get() = mPosterView.getImageView()

    val posterPlateImageView: ImageView
        get() = mPosterPlateView.imageView

    fun dpToPx(dpSize: Dp): Int {
        return ViewUtils.pxFromDp(resources, dpSize.value)
    }

    /**
     * Read again each time it is used. On a touch UI, the touched token replaces the pressed token
     * in the third slot of every per-state array.
     */
    val isTouchUi: Boolean
        get() = UiKitUtils.isTouchUi(context)

    fun setAgeRating(ageRating: Int) {
        mPosterView.setAgeRating(ageRating)
    }

    fun setChecked(isChecked: Boolean) {
        mPosterView.setChecked(isChecked)
    }

    /**
     * The text is not stored, so a badge text set while hasDateBadge is false is lost even if the
     * flag is turned on later.
     */
    fun setDateBadge(badge: CharSequence?) {
        if (this.hasDateBadge) {
            mPosterView.setDateBadge(badge)
        }
    }

    fun setDateBadgeOffset(@DimenRes rId: Int) {
        mPosterView.setDateBadgeOffset(rId)
    }

    fun setDateBadgeSize(@StyleRes uiKitSize: Int) {
        mPosterView.setDateBadgeSize(uiKitSize)
    }

    fun setDateBadgeStyle(@StyleRes uiKitStyle: Int) {
        mPosterView.setDateBadgeStyle(uiKitStyle)
    }

    /**
     * The same listener goes on the button and on the separate clickable area, so a tap on either
     * one reaches it.
     */
    fun setOnContextMenuClickListener(listener: OnClickListener?) {
        mContextMenu.setOnClickListener(listener)
        mContextMenuClickableArea.setOnClickListener(listener)
    }

    fun setPosterPlateGenreIcon(icon: Drawable) {
        mPosterPlateView.setGenreIcon(icon)
    }

    fun setSubscriptionBadgeSize(@StyleRes uiKitSize: Int) {
        mPosterView.setSubscriptionBadgeSize(uiKitSize)
    }

    /**
     * The three text-badge setters do nothing while hasTextBadge is false.
     */
    fun setTextBadge(textBadge: CharSequence?) {
        if (this.hasTextBadge) {
            mPosterView.setTextBadge(textBadge)
        }
    }

    fun setTextBadgeSize(uiKitSize: UiKitTextBadge.Size) {
        if (this.hasTextBadge) {
            mPosterView.setTextBadgeSize(uiKitSize)
        }
    }

    fun setTextBadgeStyle(@StyleRes textBadgeStyle: Int) {
        if (this.hasTextBadge) {
            mPosterView.setTextBadgeStyle(textBadgeStyle)
        }
    }

    /**
     * Runs after the framework updates the drawable state. It uses the first STATES entry that
     * matches, cancels any running set, and animates each configured part from its current value
     * to that slot's target. All parts use the slot's duration with linear timing and play
     * together. Example: a press on a touch UI selects slot 2, and the title fades to
     * touchedTitleTextColor over touchedTransitionDuration.
     */
    public override fun drawableStateChanged() {
        super.drawableStateChanged()

        val animators: MutableList<Animator?> = ArrayList<Animator?>()

        var index = -1
        // The first match wins, so the order of STATES decides which slot applies when several
        // entries match the state.
        for (i in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[i], getDrawableState())) {
                index = i
                break
            }
        }

        // Cancelling stops an old animation and a new one from fighting over the same color or
        // scale.
        if (mAnimatorSet != null && mAnimatorSet!!.isRunning()) {
            if (mAnimatorSet != null) {
                mAnimatorSet!!.cancel()
            }
        }

        mAnimatorSet = AnimatorSet()
        val titleTextColors = mTitleTextColors
        val transitionDurations = mTransitionDurations
        if (titleTextColors != null) {
            // Starting from the current text color lets a new animation continue smoothly from
            // wherever an interrupted one stopped.
            val animator: ValueAnimator? = ValueAnimator.ofArgb(
                mTitleView.currentTextColor,
                titleTextColors[index]
            )
            if (animator != null) {
                animator.setDuration(transitionDurations[index].toLong())
                animator.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator? ->
                    mTitleView.setTextColor(
                        (animation!!.animatedValue as Int)
                    )
                })
                animator.setInterpolator(LinearInterpolator())
            }
            animators.add(animator)
        }
        val secondTextColors = this.mSecondTitleTextColors
        // A target of 0 in the second-title array skips that state's animation, so the second
        // title keeps its current color.
        if (secondTextColors != null && secondTextColors[index] != 0) {
            val animator: ValueAnimator? = ValueAnimator.ofArgb(
                mSecondTitleView.currentTextColor,
                secondTextColors[index]
            )
            if (animator != null) {
                animator.setDuration(transitionDurations[index].toLong())
                animator.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator? ->
                    mSecondTitleView.setTextColor(
                        (animation!!.animatedValue as Int)
                    )
                })
                animator.setInterpolator(LinearInterpolator())
            }
            animators.add(animator)
        }

        val imageSectionScaleRatios = mImageSectionScaleRatios
        if (imageSectionScaleRatios != null) {
            // One animated value drives both scaleX and scaleY, starting from the current scaleX,
            // so the container always scales evenly. Example: from 1.0 toward a ratio of 1.1.
            val xValueAnimator: ValueAnimator? =
                ValueAnimator.ofFloat(
                    mImageContainer.getScaleX(),
                    imageSectionScaleRatios[index]
                )
            if (xValueAnimator != null) {
                xValueAnimator.setDuration(transitionDurations[index].toLong())
                xValueAnimator.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator? ->
                    mImageContainer.setScaleX(
                        (animation!!.animatedValue as Float)
                    )
                    mImageContainer.setScaleY(
                        (animation.animatedValue as Float)
                    )
                })
                xValueAnimator.setInterpolator(LinearInterpolator())
            }
            animators.add(xValueAnimator)
        }

        if (mAnimatorSet != null) {
            mAnimatorSet!!.playTogether(animators)
        }
        if (mAnimatorSet != null) {
            mAnimatorSet!!.start()
        }
    }

    /**
     * Shows or hides the thumb, and in both cases gives it a new rounded background whose corner
     * radius comes from the type's posterRounding.
     */
    fun setThumb(isThumb: Boolean) {
        mThumb.visibility = if (isThumb) VISIBLE else GONE
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.cornerRadius = dpToPx(posterUprightBlockType.posterRounding).toFloat()
        background.setColor(
            mThumb.getResources().getColor(2131108200, null)
        )
        mThumb.background = background
    }

    /**
     * Moves the container outward by its padding on every side and pads it inward by the same
     * amount. The image stays in place while the background stroke gains room around it. Example:
     * a padding of 12px gives margins of -12px and padding of 12px. When the outline is off, this
     * only rebuilds the background.
     */
    fun updateOutlineState() {
        if (hasOutline) {
            val layoutParams = mImageContainer.getLayoutParams() as LinearLayout.LayoutParams
            val negativeOffset = -imageContainerPadding
            layoutParams.setMargins(
                negativeOffset,
                negativeOffset,
                negativeOffset,
                negativeOffset
            )
            val padding = imageContainerPadding
            mImageContainer.setPadding(padding, padding, padding, padding)
            mImageContainer.jumpDrawablesToCurrentState()
        }
        updateImageContainerBackground()
    }

    /**
     * Builds a state list from four drawables in STATES order (focused, focused, pressed, idle),
     * using the focused and idle durations for the fade between them.
     */
    private fun updateImageContainerBackground() {
        // Lets the poster or plate draw past the container's bounds.
        mImageContainer.setClipChildren(false)
        val common: DsPosterUprightBlock.Narrow = posterUprightBlockCommon
        val stateListDrawable = ViewStateHelper.generateStateList(
            common.focusedTransitionDuration,
            common.idleTransitionDuration,
            STATES,
            arrayOf(focusedState, focusedState, pressedState, idleState)
        )

        mImageContainer.setBackground(stateListDrawable)
        mImageContainer.jumpDrawablesToCurrentState()
    }

    /**
     * Applies a type to the card. It sets the container margins, the corner radius and the fill,
     * then styles only the text views whose flags are true, then sets the image scale and poster
     * settings, and finally rebuilds the outline background. Flags turned on after this call get
     * no styling from the type.
     */
    private fun updateType(typeData: DsPosterUprightBlock.Type.BaseType) {
        ViewUtils.setMargins(
            mContainerView,
            dpToPx(typeData.padLeft),
            dpToPx(typeData.padTop),
            dpToPx(typeData.padRight),
            dpToPx(typeData.padBottom)
        )
        setRadius(dpToPx(typeData.rounding))

        fillColor = typeData.fillColor.toArgb()
        mContainerView.setBackgroundColor(fillColor)

        if (hasTitle) {
            val textSectionOffsetTop = dpToPx(typeData.textSectionOffsetTop)
            ViewUtils.setMargins(mTitleView, 0, textSectionOffsetTop, 0, 0)
            mTitleView.setMaxLines(typeData.titleLineCountMax)
            mTitleView.maxHeight = dpToPx(typeData.titleHeightMax)
            // A new array on every call, in STATES order.
            mTitleTextColors = IntArray(4)

            mTitleTextColors!![0] = typeData.focusedTitleTextColor.toArgb() //focused
            mTitleTextColors!![1] = typeData.focusedTitleTextColor.toArgb() //focused
            mTitleTextColors!![2] =
                if (isTouchUi) typeData.touchedTitleTextColor.toArgb() else typeData.pressedTitleTextColor.toArgb() //pressed
            mTitleTextColors!![3] = typeData.idleTitleTextColor.toArgb() //idle
        }

        if (this.hasExtra) {
            val extraOffsetTop = dpToPx(typeData.extraOffsetTop)
            ViewUtils.setMargins(mExtraTitleView, 0, extraOffsetTop, 0, 0)
            mExtraTitleView.height = dpToPx(typeData.extraHeight)
            mExtraTitleView.setTypo(typeData.extraTypo)
        }

        if (hasSecondTitle) {
            mSecondTitleTextColors = IntArray(4)
            mSecondTitleTextColors!![0] = typeData.focusedSecondTitleTextColor.toArgb() //focused
            mSecondTitleTextColors!![1] = typeData.focusedSecondTitleTextColor.toArgb() //focused
            mSecondTitleTextColors!![2] =
                if (isTouchUi) typeData.touchedSecondTitleTextColor.toArgb() else typeData.pressedSecondTitleTextColor.toArgb() //pressed
            mSecondTitleTextColors!![3] = typeData.idleSecondTitleTextColor.toArgb() //idle
        }
        // Ratios change here only when shouldScale is true. The plate branch does not touch the
        // poster type or the poster radius.
        when (posterUprightBlockImageType) {
            ImageType.POSTER -> {
                if (shouldScale) {
                    mImageSectionScaleRatios = floatArrayOf(
                        typeData.focusedPosterScaleRatio,
                        typeData.focusedPosterScaleRatio,
                        if (isTouchUi) typeData.touchedPosterScaleRatio else typeData.pressedPosterScaleRatio,
                        typeData.idlePosterScaleRatio
                    )
                }

                // The poster keeps its current type when the type tokens give none.
                typeData.posterTypeData?.let { mPosterView.posterType = it }
                mPosterView.setRadius(dpToPx(typeData.posterRounding))
            }
            ImageType.POSTER_PLATE -> {
                if (shouldScale) {
                    mImageSectionScaleRatios = floatArrayOf(
                        typeData.focusedPosterPlateScaleRatio,
                        typeData.focusedPosterPlateScaleRatio,
                        if (isTouchUi) typeData.touchedPosterPlateScaleRatio else typeData.pressedPosterPlateScaleRatio,
                        typeData.idlePosterPlateScaleRatio
                    )
                }
            }
        }
        updateImageContainerBackground()
        // Jumping makes the new background show the current state at once instead of fading into
        // it.
        jumpDrawablesToCurrentState()
    }

    /**
     * The order matters: init picks a value by the integer attribute's position, so 0 is POSTER
     * and 1 is POSTER_PLATE, and any other number throws.
     */
    enum class ImageType {
        POSTER,
        POSTER_PLATE
    }

    companion object {
        const val DEFAULT_POSTER_PLATE_COMPOSITION: Int = 2132019820
        const val DEFAULT_POSTER_PLATE_SIZE: Int = 2132019822
        /**
         * The order of these states sets the meaning of each slot in every four-slot array and in
         * the background state list.
         */
        private val STATES = ViewStateHelper.DEFAULT_STATES
    }

    init {
        val DEFAULT_PLATE_TYPE = DsPosterUprightBlock.Status.Default

        // Inflating attaches the layout's children to this view, so the lookups below can find
        // them.
        inflate(context, R.layout.ui_kit_poster_upright_block, this)
        mContainerView =
            findViewById<LinearLayout>(R.id.ui_kit_poster_upright_block_container_view)
        mImageContainer =
            findViewById<RoundedFrameLayout>(R.id.ui_kit_poster_upright_block_image_container)
        mThumb = findViewById<RoundedFrameLayout>(R.id.ui_kit_poster_upright_block_thumb)
        mPosterView = findViewById<UiKitPosterNew>(R.id.ui_kit_poster_upright_block_poster_view)
        findViewById<UiKitNoPhotoPersonPoster>(2131363043)
        mPosterPlateView =
            findViewById<UiKitPosterPlate>(R.id.ui_kit_poster_upright_block_poster_plate_view)
        mContextMenu = findViewById<UiKitContextButton>(R.id.ui_kit_poster_upright_block_context_menu)
        mContextMenuClickableArea =
            findViewById<View>(R.id.ui_kit_poster_upright_block_context_menu_clickable_area)
        mTitleView = findViewById<UiKitTextView>(R.id.ui_kit_poster_upright_block_title_text_view)
        mSecondTitleView =
            findViewById<UiKitTextView>(R.id.ui_kit_poster_upright_block_second_title_text_view)
        mExtraTitleView =
            findViewById<UiKitTextView>(R.id.ui_kit_poster_upright_block_extra_title_text_view)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitPosterUprightBlock,
            defStyleAttr,
            0
        )
        // The visibility flags are set before the type, so the type assignment below styles these
        // text views.
        hasTitle = a.getBoolean(19,
            false
        )
        hasSecondTitle = a.getBoolean(
            17,
            false
        )
        hasExtra = a.getBoolean(
            15,
            false
        )
        posterUprightBlockTitle =
            a.getString(0)
        posterUprightBlockSecondTitle =
            a.getString(55)
        posterUprightBlockExtraTitle =
            a.getString(2)

        // A missing or unknown status name falls back to Default, which sets the extra text color.
        // The status table is a list of the status objects; the attribute names one of them
        // (compared with the object's name, ignoring case).
        val statusName = a.getString(46)
        posterUprightBlockStatus = DsPosterUprightBlock.Status.all.firstOrNull {
            it::class.simpleName.equals(statusName, ignoreCase = true)
        } ?: DEFAULT_PLATE_TYPE

        // The common tokens are reloaded before the type and image type are set, because the
        // outline drawables and the padding read them.
        posterUprightBlockCommon = DsPosterUprightBlock.byWidth(
            getScreenWidth(a.getResources())
        )

        // An unknown or missing type name falls back to Foy for the current screen width. Setting
        // the type runs updateType.
        // The type table is a list of type objects, looked up the same way (it is empty in the
        // generated tokens, so Foy is what the block gets).
        val typeName = a.getString(47)
        posterUprightBlockType = DsPosterUprightBlock.Type.all.firstOrNull {
            it::class.simpleName.equals(typeName, ignoreCase = true)
        } ?: DsPosterUprightBlock.Type.Foy.byWidth(
            getScreenWidth(a.getResources())
        )

        // The image type is set after the type, so its scale ratios come from the chosen type.
        // Example: 1 selects POSTER_PLATE, uses the plate ratios and shows the plate view.
        posterUprightBlockImageType =
            ImageType.values()[a.getInt(45, 0)]

        posterPlateComposition = a.getResourceId(
            2,
            DEFAULT_POSTER_PLATE_COMPOSITION
        )
        hasTextBadge = a.getBoolean(
            18,
            false
        )
        hasContextMenu = a.getBoolean(
            14,
            false
        )
        posterPlateSize = a.getResourceId(
            41,
            DEFAULT_POSTER_PLATE_SIZE
        )
        fillColor = a.getColor(7, 0)
        // The outline is set after the image type, so its padding uses that image type's offset
        // and thickness.
        hasOutline = a.getBoolean(
            16,
            false
        )
        // When true, this runs updateType again now that the image type is known. That replaces
        // the ratios and the fillColor read just above.
        shouldScale = a.getBoolean(
            56,
            false
        )

        val horizontalGravity = a.getString(0)
        val verticalGravity =
            a.getString(1)
        // The date badge gravity changes only when at least one of the two strings is non-empty;
        // otherwise the poster view keeps its own gravity.
        if ((!horizontalGravity.isNullOrEmpty()) || (!verticalGravity.isNullOrEmpty())) {
            val gravity = DsGravity.parseGravity(horizontalGravity, verticalGravity)
            mPosterView.setDateBadgeGravity(gravity)
        }

        // The typed array is recycled after its last read and is not used again.
        a.recycle()

        // A clickable view gets pressed drawable states. With clipping off, the scaled container
        // and its outline can draw outside the bounds.
        setClickable(true)
        setClipToPadding(false)
        setClipChildren(false)
        mImageContainer.setClipChildren(false)

        updateOutlineState()

        // Built after every setter above has run, with slots in STATES order; the touch UI chooses
        // the touched duration for the pressed slot.
        mTransitionDurations = intArrayOf(
            posterUprightBlockCommon.focusedTransitionDuration,
            posterUprightBlockCommon.focusedTransitionDuration,
            if (isTouchUi) posterUprightBlockCommon.touchedTransitionDuration else posterUprightBlockCommon.pressedTransitionDuration,
            posterUprightBlockCommon.idleTransitionDuration
        )

        // The title is inset on both sides by the image container padding, so it lines up with the
        // image inside the outline.
        UiKitUtils.setTextMaxLines(mTitleView, posterUprightBlockType.titleLineCountMax)
        mTitleView.maxHeight = dpToPx(posterUprightBlockType.titleHeightMax)
        mTitleView.setEllipsize(TextUtils.TruncateAt.END)
        mTitleView.setTypo(DsTypo.amphiris)
        mTitleView.setPadding(imageContainerPadding, 0, imageContainerPadding, 0)

        // Second-title styling happens only when the second title is on at creation; turning it on
        // later does not apply this.
        if (hasSecondTitle) {
            mSecondTitleView.setEllipsize(TextUtils.TruncateAt.END)
            mSecondTitleView.maxHeight = dpToPx(posterUprightBlockCommon.secondTitleHeight)
            mSecondTitleView.maxLines = posterUprightBlockCommon.secondTitleLineCount
            mSecondTitleView.setTypo(posterUprightBlockCommon.secondTitleTypo)
            mSecondTitleView.setPadding(imageContainerPadding, 0, imageContainerPadding, 0)
        }

        // The extra line is always a single line that ends with an ellipsis.
        mExtraTitleView.setEllipsize(TextUtils.TruncateAt.END)
        mExtraTitleView.setSingleLine()
        mExtraTitleView.setPadding(imageContainerPadding, 0, imageContainerPadding, 0)

        // The context menu gets its right padding only when it is enabled at creation.
        if (hasContextMenu) {
            mContextMenu.setPadding(0, 0, imageContainerPadding, 0)
        }

        updateImageContainerBackground()

        setRadius(dpToPx(posterUprightBlockType.rounding))
    }
}

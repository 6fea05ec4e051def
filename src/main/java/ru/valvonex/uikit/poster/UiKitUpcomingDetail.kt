/*
 * Shows a poster with a title, a second title and an auxiliary title, and animates the title color
 * and the poster scale whenever the view's drawable state changes. Public properties push each
 * value straight into an inflated child view, so they can only be assigned after init has looked
 * those views up. On each state change, the first matching entry of STATES gives an index into
 * three four-entry arrays holding durations, title colors and poster scales. Any running
 * AnimatorSet is then cancelled, and a new one animates from the current color and scale to that
 * index's targets. Design-token sizes are converted from Dp to pixels through the local toPx
 * extension.
 */
package ru.valvonex.uikit.poster

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsUpcomingDetail
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ViewUtils
import ru.valvonex.utils.setViewVisible

class UiKitUpcomingDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    companion object {
        /**
         * The position of the first matching state set selects the entry used from each per-state
         * array, so the order of these entries matters.
         */
        val STATES = ViewStateHelper.DEFAULT_STATES
    }

    /**
     * The initializer writes the field directly, so the heights and typography are not applied
     * until the property is assigned later; a null typo leaves that view's previous typography in
     * place.
     */
    var upcomingDetailSize: DsUpcomingDetail.Size.BaseSize = DsUpcomingDetail.Size.Sinra
        set(value) {
            field = value

            mTitleAux.height = value.titleAuxHeight.toPx()
            value.titleAuxTypo?.let { mTitleAux.setTypo(it) }

            mTitleView.height = value.titleHeight.toPx()
            value.titleTypo?.let { mTitleView.setTypo(it) }
        }
    var title: CharSequence? = null
        set(value) {
            field = value
            mTitleView.text = value
        }
    /**
     * Visibility is separate from the text, so assigning a title does not show the view.
     */
    var hasTitle: Boolean = false
        set(value) {
            field = value
            mTitleView.setViewVisible(value)
        }
    var secondTitle: CharSequence? = null
        set(value) {
            field = value
            mSecondTitleView.text = value
        }
    var hasSecondTitle: Boolean = false
        set(value) {
            field = value
            mSecondTitleView.setViewVisible(value)
        }
    var auxTitle: CharSequence? = null
        set(value) {
            field = value
            mTitleAux.text = value
        }
    var hasAuxTitle: Boolean = false
        set(value) {
            field = value
            mTitleAux.setViewVisible(value)
        }

    var posterTextBadge: CharSequence? = null
        set(value) {
            field = value
            mPosterView.setTextBadge(value)
        }

    private val mPosterView: UiKitPosterNew
    private val mTitleView: UiKitTextView
    private val mSecondTitleView: UiKitTextView
    private val mTitleAux: UiKitTextView

    /**
     * Replaced in init; all three arrays are read by the index of the matched state.
     */
    private var mComponentTransitionDurations = IntArray(4)
    private var mTitleTextColors = IntArray(4)
    private var mPosterScaleRatios = FloatArray(4)
    /**
     * Kept so that a new state change can cancel the transition still in progress.
     */
    private var mAnimatorSet: AnimatorSet? = null

    val posterImageView: ImageView
        get() = mPosterView.getImageView()

    init {
        // Inflating and looking up the children must come before reading attributes, because every
        // property setter writes to these views.
        inflate(context, R.layout.ui_kit_upcoming_detail, this)

        mPosterView = findViewById(R.id.poster)
        mTitleView = findViewById(R.id.title)
        mSecondTitleView = findViewById(R.id.second_title)
        val titleIcon = findViewById<ImageView>(R.id.title_icon)
        mTitleAux = findViewById(R.id.title_aux)

        // Missing attributes leave the flags false and the texts null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitUpcomingDetail, defStyle, 0)
        hasTitle = a.getBoolean(R.styleable.UiKitUpcomingDetail_ui_has_title, false)
        hasSecondTitle = a.getBoolean(R.styleable.UiKitUpcomingDetail_ui_has_second_title, false)
        hasAuxTitle = a.getBoolean(R.styleable.UiKitUpcomingDetail_ui_has_aux_title, false)
        title = a.getString(R.styleable.UiKitUpcomingDetail_ui_title)
        secondTitle = a.getString(R.styleable.UiKitUpcomingDetail_ui_second_title)
        auxTitle = a.getString(R.styleable.UiKitUpcomingDetail_ui_aux_title)
        posterTextBadge = a.getString(R.styleable.UiKitUpcomingDetail_ui_poster_text_badge)
        a.recycle()

        isClickable = true
        clipToPadding = false
        clipChildren = false

        val isTouchUi = UiKitUtils.isTouchUi(context)

        mComponentTransitionDurations = intArrayOf(200, 200, 200, 200)
        // Only index 2 depends on the UI mode: it uses the touched color on a touch UI and the
        // pressed color otherwise.
        mTitleTextColors = intArrayOf(
            DsUpcomingDetail.focusedTitleTextColor.toArgb(),
            DsUpcomingDetail.focusedTitleTextColor.toArgb(),
            if (isTouchUi) {
                DsUpcomingDetail.touchedTitleTextColor.toArgb()
            } else {
                DsUpcomingDetail.pressedTitleTextColor.toArgb()
            },
            DsUpcomingDetail.idleTitleTextColor.toArgb()
        )
        // On a non-touch UI, entries 2 and 3 shrink the poster to scale 0; on a touch UI, only
        // entry 3 does.
        mPosterScaleRatios = floatArrayOf(
            1.0f, 1.0f, if (isTouchUi) 1.0f else 0.0f, 0.0f
        )

        // The title is limited to one line with an end ellipsis, while the second title keeps the
        // line count set in the layout.
        UiKitUtils.setTextMaxLines(mTitleView, 1)
        mTitleView.ellipsize = TextUtils.TruncateAt.END
        mSecondTitleView.ellipsize = TextUtils.TruncateAt.END
        mTitleAux.maxLines = 1
        ViewUtils.setMargins(
            mTitleAux,
            DsUpcomingDetail.titleAuxOffsetLeft.toPx(),
            0,
            0,
            0
        )
        mTitleAux.setTextColor(DsUpcomingDetail.titleAuxTextColor.toArgb())
        mTitleAux.ellipsize = TextUtils.TruncateAt.END

        // The icon's width and height come from tokens, and it gets a right-side margin.
        val titleIconLayoutParams = LinearLayout.LayoutParams(
            DsUpcomingDetail.titleIconWidth.toPx(),
            DsUpcomingDetail.titleIconHeight.toPx()
        ).apply {
            gravity = DsGravity.parseGravity("center", "center")
        }
        titleIcon.layoutParams = titleIconLayoutParams
        ViewUtils.setMargins(titleIcon, 0, 0, DsUpcomingDetail.titleIconOffsetRight.toPx(), 0)
    }

    fun Dp.toPx(): Int = ViewUtils.pxFromDp(resources, value)

    override fun drawableStateChanged() {
        // The arrays are read into locals before the super call runs.
        val titleTextColors = mTitleTextColors
        val componentTransitionDurations = mComponentTransitionDurations
        super.drawableStateChanged()
        val animators = ArrayList<Animator?>()

        // Stays -1 if no state set matches.
        var state = -1
        val stateList = STATES
        for (i in stateList.indices) {
            if (StateSet.stateSetMatches(stateList[i], drawableState)) {
                state = i
                break
            }
        }

        // The new animators start from the current color and scale, so an interrupted transition
        // continues from where it stopped instead of jumping.
        if (mAnimatorSet?.isRunning == true) {
            mAnimatorSet?.cancel()
        }
        mAnimatorSet = AnimatorSet()

        // At index 3, for example, the title fades linearly from its current color to the idle
        // color over 200 ms.
        val textColorAnim = ValueAnimator.ofArgb(mTitleView.currentTextColor, titleTextColors[state])
        textColorAnim?.apply {
            duration = componentTransitionDurations[state].toLong()
            addUpdateListener { mTitleView.setTextColor(it.animatedValue as Int) }
            interpolator = LinearInterpolator()
        }
        animators.add(textColorAnim)

        if (titleTextColors[state] != 0) {
            val colorAnim = ValueAnimator.ofArgb(mTitleView.currentTextColor, titleTextColors[state])
            colorAnim?.apply {
                duration = componentTransitionDurations[state].toLong()
                addUpdateListener { mTitleView.setTextColor(it.animatedValue as Int) }
                interpolator = LinearInterpolator()
            }
            animators.add(colorAnim)
        }

        // A single value drives both scaleX and scaleY, so the poster scales evenly from its
        // current scaleX.
        val scaleXAnim = ValueAnimator.ofFloat(
            mPosterView.scaleX, mPosterScaleRatios[state]
        )
        scaleXAnim?.apply {
            duration = componentTransitionDurations[state].toLong()
            addUpdateListener {
                mPosterView.scaleX = it.animatedValue as Float
                mPosterView.scaleY = it.animatedValue as Float
            }
            interpolator = LinearInterpolator()
        }
        animators.add(scaleXAnim)

        // All the animators share the state's duration and start together.
        mAnimatorSet?.playTogether(animators)
        mAnimatorSet?.start()
    }
}

/*
 * Builds one block of a horizontal poster row: an image section holding either a poster or a
 * poster plate, beside a text column with a title row, a row of extra items with separators and an
 * optional text badge, and details text. Five style readers supply dimensions, typography, colors,
 * durations and the poster type. Each property setter re-reads its reader and pushes the values
 * onto the child views, and the constructor applies the XML attributes in an order in which later
 * setters rely on earlier ones. Colors, scale ratios and durations are kept in arrays parallel to
 * STATES (focused, hovered, pressed or touched, idle). On every drawable state change the block
 * animates the child colors and the image-section scale toward the entry of the first matching
 * state.
 */
package ru.valvonex.uikit.poster

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.ext.ViewExtensions
import ru.valvonex.tools.view.RoundedLinearLayout
import ru.valvonex.uikit.DurationStateListDrawable
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock.UiKitPosterSidewardBlockCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock.UiKitPosterSidewardBlockSizeStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock.UiKitPosterSidewardBlockStatusStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock.UiKitPosterSidewardBlockStyleStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock.UiKitPosterSidewardBlockTypeStyleReader
import ru.valvonex.utils.ViewUtils

/**
 * Element of a horizontal block of posters: an image section with a poster or a poster plate,
 * and a text section with a title row, an extra row and details.
 *
 * @property posterSidewardBlockSize Defines text styles, heights and offsets of the title row, extra row, extra separators, extra text badge and details, widths of the image section, poster and poster plate, and paddings.
 * @property posterSidewardBlockStatus Defines color of the details block that displays a status or progress.
 * @property posterSidewardBlockStyle Defines colors of the UI elements. Also defines a scale ratio for the image section and details color in several states.
 * @property posterSidewardBlockType Defines type of the poster in this block.
 * @property posterSidewardBlockTitle Defines title of this block.
 * @property posterSidewardBlockExtra Defines extra items of the second row, can be a date, genre and so on.
 * @property posterSidewardBlockExtraSeparator Defines separator between extra items.
 * @property posterSidewardBlockExtraTextBadge Sets text of the extra text badge.
 * @property posterSidewardBlockDetails Defines details text or given status.
 * @property posterSidewardBlockImageType Defines if the poster image presents or a poster plate has to be used.
 * @property posterTextBadge Defines the title of the poster text badge.
 * @property posterTextBadgeStyle Defines style of the poster text badge.
 * @property posterSidewardBlockExtraTextBadgeStyle Sets style of the extra text badge.
 * @property posterImageView
 * @property posterPlateImageView
 * @property posterType Size style applied to the poster plate.
 * @property posterPlateComposition Defines text content of the poster plate.
 * @property posterPlateSize Defines height and font size of the poster plate.
 */
@StabilityInferred(parameters = 1)
class UiKitPosterSidewardBlock @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0) : RoundedLinearLayout(context, attrs, defStyleAttr) {

    /** The details string to display in this block. */
    var posterSidewardBlockDetails : CharSequence? = null
        set(value) {
            field = value
            // Null and empty text both hide the details view, so an empty string behaves the same
            // as clearing the details.
            ViewUtils.setViewVisible(mDetailsView, !TextUtils.isEmpty(value))
            mDetailsView.text = value
        }

    /** The list of extra strings to display in this block. */
    var posterSidewardBlockExtra : Array<String>? = null
        set(value) {
            field = value
            // Clears the whole row, including the extra text badge and its separator if they were
            // added, so the badge has to be set again after the items for it to reappear.
            mExtraRowContainer.removeAllViews()
            mExtraItemViews = null
            mExtraSeparatorViews = null
            val extra = field
            // Read once here because it is used inside the layout-params lambda for every item
            // below.
            val extraItemGravityY = mCommonStyleReader.extraItemGravityY
            if (extra != null) {
                // One single-line, end-ellipsized text view per string, so an empty array yields
                // no item views and no separators.
                mExtraItemViews = Array(extra.size) {
                    UiKitTextView(context).apply {
                        UiKitUtils.setTextMaxLines(this, 1)
                        ellipsize = TextUtils.TruncateAt.END
                        text = extra[it]
                    }
                }
                // A separator is needed only between items, so n items get n - 1 separators; one
                // item gets none and the field stays null.
                if (extra.size > 1) {
                    mExtraSeparatorViews = Array(extra.size - 1) {
                        UiKitTextView(context).apply {
                            // Inside apply, gravity refers to the new text view, so this sets the
                            // horizontal alignment of the separator text, not of the block.
                            gravity = mCommonStyleReader.extraSeparatorTextGravityX
                            UiKitUtils.setTextMaxLines(this, mCommonStyleReader.extraSeparatorLineCount)
                            // Takes the current separator string; later changes reach these views
                            // through the posterSidewardBlockExtraSeparator setter.
                            text = posterSidewardBlockExtraSeparator
                        }
                    }
                }
            }
            // Interleaves items and separators; for three items the row becomes item, separator,
            // item, separator, item.
            mExtraItemViews ?.forEachIndexed { index, view ->
                mExtraRowContainer.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = extraItemGravityY
                })
                // Skips the last item, which has no separator after it, so separator index equals
                // item index: the separator after item 0 is separator 0.
                if (index < mExtraItemViews !!.size - 1) {
                    val sidewardBlockExtraSeparatorView = mExtraSeparatorViews ?.get(index)
                    if (sidewardBlockExtraSeparatorView != null) {
                        val extraSeparatorGravityY = mCommonStyleReader.extraSeparatorGravityY
                        mExtraRowContainer.addView(sidewardBlockExtraSeparatorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                            gravity = extraSeparatorGravityY
                        })
                    }
                }
            }
            // Applied after the views exist, because the size setter only styles views that are
            // already present.
            mExtraItemViews ?.forEach { view -> view.setStyle(mSizeStyleReader.extraItemTypo) }
            // Colors the new views for the block's current state at once, since no state change
            // will animate them until the next one arrives.
            updateExtraItemsTextColor()
            // Gives the separators their width, height and typography from the size reader,
            // replacing the wrap-content params used when adding them.
            updateSeparatorsViews()
            updateSeparatorTextColor()
        }

    /** The separator string that will be added between extra items. */
    var posterSidewardBlockExtraSeparator : CharSequence? = null
        set(value) {
            field = value
            // Updates every separator, including the one created for the text badge, because it is
            // kept in the same array.
            mExtraSeparatorViews ?.forEach { view -> view.text = value }
        }

    /** The string to display in the UiKitTextBadge in this block. */
    var posterSidewardBlockExtraTextBadge : CharSequence? = null
        set(value) {
            field = value
            // The visibility change runs even for empty text, but the early return leaves any
            // badge and separator already in the row where they are.
            val show = !TextUtils.isEmpty(value)
            ViewUtils.setViewVisible(mExtraTextBadgeView, show)
            if (TextUtils.isEmpty(value)) return
            // Index -1 means the badge is not in the row yet, either at first use or after the
            // extra setter cleared the row.
            val index = mExtraRowContainer.indexOfChild(mExtraTextBadgeView)
            mExtraTextBadgeView.text = value
            if (index == - 1) {
                // Grows the separator array by one and puts the badge separator last; two existing
                // separators become three, with the new one at index 2.
                mExtraSeparatorViews = mExtraSeparatorViews ?.run {
                    Array(size + 1) {
                        if (it == this.size) createTextBadgeSeparator() else this[it]
                    }
                } ?: arrayOf(createTextBadgeSeparator())
                // Only the last separator is appended to the row; the earlier ones are already
                // there from the extra setter.
                mExtraSeparatorViews ?.let { separators ->
                    val separatorView = separators[separators.size - 1]
                    val extraSeparatorWidth = mSizeStyleReader.extraSeparatorWidth
                    val extraSeparatorHeight = mSizeStyleReader.extraSeparatorHeight
                    val extraSeparatorGravityY = mCommonStyleReader.extraSeparatorGravityY
                    mExtraRowContainer.addView(separatorView, LayoutParams(extraSeparatorWidth, extraSeparatorHeight).apply {
                        gravity = extraSeparatorGravityY
                    })
                }
                // Added after its separator, so the badge always ends the row; its height comes
                // from the size reader rather than wrap-content.
                mExtraRowContainer.addView(mExtraTextBadgeView, LayoutParams(LayoutParams.WRAP_CONTENT, mSizeStyleReader.extraTextBadgeHeight).apply {
                    gravity = mCommonStyleReader.extraTextBadgeGravityY
                })
            }
        }

    /** Sets style of the extra text badge. */
    @get:StyleRes
    var posterSidewardBlockExtraTextBadgeStyle = DEFAULT_POSTER_EXTRA_TEXT_BADGE_STYLE
        set(value) {
            field = value
            // Only restyles the badge view; its text and position in the row are unaffected.
            mExtraTextBadgeView.setBadgeStyle(value)
        }

    /** Set this field to UiKitPosterSidewardBlock.ImageType.POSTER
     * to show the poster image, or UiKitPosterSidewardBlock.ImageType.POSTER_PLATE to show a
     * poster plate. The other child views of this view's image section are hidden automatically.
     */
    var posterSidewardBlockImageType : ImageType = ImageType.POSTER
        set(value) {
            field = value
            // Chooses which child of the image section stays visible; every other child, including
            // the unused poster or plate, is set to GONE.
            val imageView = when (value) {
                ImageType.POSTER -> mPosterView
                ImageType.POSTER_PLATE -> mPosterPlateView
            }
            // The poster is null until posterSidewardBlockType has run, and then POSTER changes
            // nothing; the constructor sets the type before the image type for this reason.
            if (imageView != null) {
                ViewExtensions.forEachChild(mImageSectionContainer) { view: View ->
                    view.visibility = if (view == imageView) VISIBLE else GONE
                }
            }
        }

    /** The style resource read by the size style reader. */
    @get:StyleRes
    var posterSidewardBlockSize = DEFAULT_SIZE
        set(value) {
            field = value
            // Reloads every size value from the new style resource before any of them is read
            // below.
            mSizeStyleReader.initialize(null, 0, value)
            mDetailsView.apply {
                // Relies on the details view having layout params, which it gets when the
                // constructor adds it to the text column before this setter first runs.
                layoutParams.apply {
                    height = mSizeStyleReader.detailsHeight
                    (this as ViewGroup.MarginLayoutParams).setMargins(0, mSizeStyleReader.detailsOffsetTop, 0, 0)
                }
                setStyle(mSizeStyleReader.detailsTypo)
                requestLayout()
            }
            mExtraRowContainer.apply {
                layoutParams.apply {
                    height = mSizeStyleReader.extraRowHeight
                    (this as ViewGroup.MarginLayoutParams).setMargins(0, mSizeStyleReader.extraRowOffsetTop, 0, 0)
                }
                requestLayout()
            }
            // Restyles existing extra items; items created later are styled by the extra setter
            // itself.
            mExtraItemViews ?.forEach { view -> view.setStyle(mSizeStyleReader.extraItemTypo) }
            updateSeparatorsViews()
            mExtraTextBadgeView.apply {
                val layoutParams = layoutParams
                // The badge has params only once it has been added to the row, so before that only
                // its badge size is updated.
                layoutParams ?.let { this.layoutParams.height = mSizeStyleReader.extraTextBadgeHeight }
                setBadgeSize(mSizeStyleReader.extraTextBadgeSizeData)
            }
            // The size style can remove the extra row entirely, whatever items or badge it holds.
            ViewUtils.setViewVisible(mExtraRowContainer, mSizeStyleReader.hasExtraRow)
            mImageSectionContainer.apply {
                layoutParams.width = mSizeStyleReader.imageSectionWidth
                requestLayout()
            }
            // Padding of the block itself; clipToPadding is false in init, so scaled or shadowed
            // content can draw into it.
            setPadding(mSizeStyleReader.padLeft, mSizeStyleReader.padTop, mSizeStyleReader.padRight, mSizeStyleReader.padBottom)
            mPosterPlateView.apply {
                // The qualified this makes clear that the size reader of the block, not a member
                // of the plate, is meant.
                layoutParams.width = this@UiKitPosterSidewardBlock.mSizeStyleReader.posterPlateWidth
                requestLayout()
            }
            // The poster may not exist yet: the constructor sets the size before the type, and the
            // type setter then reads posterWidth itself.
            mPosterView ?.let {
                it.layoutParams ?.let { params ->
                    params.width = mSizeStyleReader.posterWidth
                    it.requestLayout()
                }
            }
            mTitleView.apply {
                layoutParams.height = mSizeStyleReader.titleHeight
                setStyle(mSizeStyleReader.titleTypo)
                requestLayout()
            }
            mTitleRowContainer.apply {
                layoutParams.height = mSizeStyleReader.titleRowHeight
                requestLayout()
            }
        }

    /** The style resource read by the status style reader. */
    @get:StyleRes
    var posterSidewardBlockStatus = DEFAULT_STATUS
        set(value) {
            field = value
            // Only the details color depends on the status style; a non-zero details override from
            // the style setter replaces it.
            mStatusStyleReader.initialize(null, 0, value)
            mDetailsView.setTextColor(mStatusStyleReader.detailsTextColor)
        }

    /** The style resource read by the style style reader. */
    @get:StyleRes
    var posterSidewardBlockStyle = DEFAULT_STYLE
        set(value) {
            field = value
            val styleReader = mStyleStyleReader
            val commonReader = mCommonStyleReader
            styleReader.initialize(null, 0, value)
            // Entries follow STATES order: focused, hovered, pressed or touched, idle. On a touch
            // UI the touched values take the third slot instead of the pressed ones.
            mDetailsTextColors = intArrayOf(styleReader.focusedDetailsTextOverrideColor, styleReader.hoveredDetailsTextOverrideColor, if (UiKitUtils.isTouchUi(context)) styleReader.touchedDetailsTextOverrideColor else styleReader.pressedDetailsTextOverrideColor, styleReader.idleDetailsTextOverrideColor)
            var index = - 1
            // STATES ends with an empty set, which matches any state, so the loop always ends with
            // an index from 0 to 3; focused wins over hovered, and hovered over pressed.
            for (state in STATES.indices) {
                if (StateSet.stateSetMatches(STATES[state], drawableState)) {
                    index = state
                    break
                }
            }
            // A zero override means the style sets no details color, so the color from the status
            // style is kept.
            if (mDetailsTextColors != null && mDetailsTextColors !![index] != 0) mDetailsView.setTextColor(mDetailsTextColors !![index])
            mTitleTextColors = intArrayOf(styleReader.focusedTitleTextColor, styleReader.hoveredTitleTextColor, if (UiKitUtils.isTouchUi(context)) styleReader.touchedTitleTextColor else styleReader.pressedTitleTextColor, styleReader.idleTitleTextColor)
            mExtraItemTextColors = intArrayOf(styleReader.focusedExtraItemTextColor, styleReader.hoveredExtraItemTextColor, if (UiKitUtils.isTouchUi(context)) styleReader.touchedExtraItemTextColor else styleReader.pressedExtraItemTextColor, styleReader.idleExtraItemTextColor)
            mExtraSeparatorTextColors = intArrayOf(styleReader.focusedExtraSeparatorTextColor, styleReader.hoveredExtraSeparatorTextColor, if (UiKitUtils.isTouchUi(context)) styleReader.touchedExtraSeparatorTextColor else styleReader.pressedExtraSeparatorTextColor, styleReader.idleExtraSeparatorTextColor)
            mImageSectionScaleRatios = floatArrayOf(styleReader.focusedImageSectionScaleRatio, styleReader.hoveredImageSectionScaleRatio, if (UiKitUtils.isTouchUi(context)) styleReader.touchedImageSectionScaleRatio else styleReader.pressedImageSectionScaleRatio, styleReader.idleImageSectionScaleRatio)
            // Repeats the same search, so index is unchanged from the first loop and again names
            // the current state.
            for (state in STATES.indices) {
                if (StateSet.stateSetMatches(STATES[state], drawableState)) {
                    index = state
                    break
                }
            }
            if (mTitleTextColors != null) {
                // The title takes its new color at once; animation happens only on later state
                // changes.
                mTitleView.setTextColor(mTitleTextColors !![index])
            }
            updateExtraItemsTextColor()
            updateSeparatorTextColor()
            // Uses the same STATES order and transition durations as the text animations, so the
            // background and the text change over together.
            val background = DurationStateListDrawable(mTransitionDurations,STATES)
            background.addState(STATES[0], ShadowDrawableWrapper(ViewStateHelper.createDrawable(0, styleReader.focusedFillColor, commonReader.rounding)).apply { setShadow(styleReader.focusedShadow) })
            background.addState(STATES[1], ShadowDrawableWrapper(ViewStateHelper.createDrawable(0, styleReader.hoveredFillColor, commonReader.rounding)).apply { setShadow(styleReader.hoveredShadow) })
            // The third layer follows the same touch or pressed choice as the color arrays, for
            // both fill and shadow.
            background.addState(STATES[2], ShadowDrawableWrapper(ViewStateHelper.createDrawable(0, if (UiKitUtils.isTouchUi(context)) styleReader.touchedFillColor else styleReader.pressedFillColor, commonReader.rounding)).apply { setShadow(if (UiKitUtils.isTouchUi(context)) styleReader.touchedShadow else styleReader.pressedShadow) })
            background.addState(STATES[3], ShadowDrawableWrapper(ViewStateHelper.createDrawable(0, styleReader.idleFillColor, commonReader.rounding)).apply { setShadow(styleReader.idleShadow) })
            setBackground(background)
            // The style also decides whether the title icon is shown, independent of its drawable,
            // which is set once in init.
            ViewUtils.setViewVisible(mTitleIconView, styleReader.hasTitleIcon)
        }

    /** The title to display in this block. */
    var posterSidewardBlockTitle : CharSequence? = null
        set(value) {
            field = value
            mTitleView.text = value
        }

    /** The style resource read by the type style reader; recreates the poster. */
    @get:StyleRes
    var posterSidewardBlockType = DEFAULT_TYPE
        set(value) {
            field = value
            // Reloads the type reader before its poster type data is passed to the new poster.
            mTypeStyleReader.initialize(null, 0, value)
            val oldPoster = mPosterView
            if (oldPoster != null) {
                // The old poster is removed rather than restyled; a fresh UiKitPoster is built for
                // every type value.
                mImageSectionContainer.removeView(oldPoster)
            }
            val newPoster = UiKitPoster(context, mTypeStyleReader.posterTypeData)
            // The new poster receives the block's current badge text and style, so they survive a
            // change of type.
            newPoster.setHasTextBadge(true)
            newPoster.setTextBadge(posterTextBadge)
            newPoster.setTextBadgeStyle(posterTextBadgeStyle)
            mPosterView = newPoster
            // A freshly created view usually has no layout params yet; the explicit params passed
            // to addView below set the width in any case.
            newPoster.layoutParams ?.also { params ->
                params.width = mSizeStyleReader.posterWidth
                newPoster.requestLayout()
            }
            // The new poster is appended to the image section; which child is visible is decided
            // by the image type setter, which the constructor runs after this one.
            mImageSectionContainer.addView(mPosterView, FrameLayout.LayoutParams(mSizeStyleReader.posterWidth, FrameLayout.LayoutParams.WRAP_CONTENT))
        }

    /**
     * Sets the poster text badge to a UiKitPoster in this block.
     *
     * By default this field is empty.
     */
    var posterTextBadge : CharSequence? = null
        set(value) {
            field = value
            // Before the type is set there is no poster, and the value is only stored; the type
            // setter applies it when the poster is created.
            mPosterView?.setTextBadge(value)
        }

    /**
     * Sets the poster text badge style resource that will be applied to the poster.
     */
    var posterTextBadgeStyle = DEFAULT_POSTER_TEXT_BADGE_STYLE
        set(value) {
            field = value
            // Stored as well as applied, so a poster created later by the type setter receives the
            // same style.
            mPosterView ?.setTextBadgeStyle(value)
        }

    /** The style resource applied as the poster plate composition. */
    @get:StyleRes
    var posterPlateComposition = DEFAULT_POSTER_PLATE_COMPOSITION
        set(value) {
            field = value
            // Passed straight to the plate, which handles its own content.
            mPosterPlateView.posterPlateComposition = value
        }

    /** The style resource applied as the poster plate size. */
    @get:StyleRes
    var posterPlateSize = DEFAULT_POSTER_PLATE_SIZE
        set(value) {
            field = value
            mPosterPlateView.posterPlateSize = value
        }

    /** The style resource applied as the poster plate size. */
    @get:StyleRes
    var posterType = DEFAULT_POSTER_PLATE_SIZE
        set(value) {
            field = value
            // Writes the same plate property as posterPlateSize, so whichever of the two is set
            // last decides the plate size.
            mPosterPlateView.posterPlateSize = value
        }

    override fun drawableStateChanged() {
        // Runs the framework update first so drawableState already holds the new state flags when
        // it is matched below.
        super.drawableStateChanged()

        // Same first-match search as the style setter: focused, then hovered, then pressed, with
        // the empty idle entry as fallback.
        var index = - 1
        for (state in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[state], drawableState)) {
                index = state
                break
            }
        }

        // Inside buildList, add() in the apply blocks below goes to the list being built, because
        // ValueAnimator has no add of its own.
        val animatorList = buildList<Animator> {
            mAnimatorSet ?.let {
                // Every animator starts from the view's current color or scale, so cancelling a
                // running set leaves values midway and the new animation continues from there
                // without a jump.
                if (it.isRunning) mAnimatorSet?.cancel()
            }
            // A new set is created on every state change, even when no arrays are set yet; it then
            // plays an empty list.
            mAnimatorSet = AnimatorSet()

            mAnimatorSet?.let {
                mTitleTextColors ?.let { colors ->
                    ValueAnimator.ofArgb(mTitleView.currentTextColor, colors[index]) ?.apply {
                        // Duration is taken from the target state, so moving into focus uses the
                        // focused duration and returning to idle uses the idle one.
                        duration = mTransitionDurations[index].toLong()
                        addUpdateListener { animation: ValueAnimator -> mTitleView.setTextColor(animation.animatedValue as Int) }
                        interpolator = LinearInterpolator()
                        add(this)
                    }
                }
                // Entries of zero are skipped, which leaves the details in their status color for
                // that state.
                if (mDetailsTextColors ?.get(index)?.let { it != 0 } == true) {
                    ValueAnimator.ofArgb(mDetailsView.currentTextColor, mDetailsTextColors !![index]) ?.apply {
                        duration = mTransitionDurations[index].toLong()
                        addUpdateListener { animation: ValueAnimator -> mDetailsView.setTextColor(animation.animatedValue as Int) }
                        interpolator = LinearInterpolator()
                        add(this)
                    }
                }
                mExtraItemTextColors ?.let { colors ->
                    mExtraItemViews ?.let { views ->
                        if (views.isNotEmpty()) {
                            // One animator drives every extra item, starting from the first item's
                            // color, since all items are given the same value on each update.
                            ValueAnimator.ofArgb(views[0].currentTextColor, colors[index]) ?.apply {
                                duration = mTransitionDurations[index].toLong()
                                addUpdateListener { views.forEach { it.setTextColor(animatedValue as Int) } }
                                interpolator = LinearInterpolator()
                                add(this)
                            }
                        }
                    }
                }
                mExtraSeparatorTextColors ?.let { colors ->
                    mExtraSeparatorViews ?.let { views ->
                        if (views.isNotEmpty()) {
                            // Separators share one animator in the same way, and the badge
                            // separator is included because it lives in the same array.
                            ValueAnimator.ofArgb(views[0].currentTextColor, colors[index]).apply {
                                duration = mTransitionDurations[index].toLong()
                                addUpdateListener { views.forEach { it.setTextColor(animatedValue as Int) } }
                                interpolator = LinearInterpolator()
                                add(this)
                            }
                        }
                    }
                }
                mImageSectionScaleRatios ?.let {
                    // Both axes are set to the same value on each update, so scaleX alone is a
                    // valid start value; the pivot comes from the layout listener added in init.
                    ValueAnimator.ofFloat(mImageSectionContainer.scaleX, it[index]).apply {
                        duration = mTransitionDurations[index].toLong()
                        addUpdateListener {
                            mImageSectionContainer.scaleX = it.animatedValue as Float
                            mImageSectionContainer.scaleY = it.animatedValue as Float
                        }
                        interpolator = LinearInterpolator()
                        add(this)
                    }
                }
            }
        }
        // All animators run in parallel within the single set kept in mAnimatorSet, which the next
        // state change can cancel.
        mAnimatorSet?.playTogether(animatorList)
        mAnimatorSet?.start()
    }

    /**
     * Returns ImageView of the UiKitPoster child view of this view's image section.
     *
     * Can be null if the UiKitPoster was not set to this view.
     *
     */
    val posterImageView: ImageView? get() = mPosterView?.getImageView()

    /**
     * Returns ImageView of the UiKitPosterPlate child view of this view's image section.
     *
     */
    val posterPlateImageView: ImageView get() = mPosterPlateView.imageView

    /** Sets image of the poster plate. */
    fun setPosterPlateGenreIcon(drawable: Drawable) {
        // Forwards the drawable to the poster plate, which shows it whether or not the plate is
        // currently visible.
        mPosterPlateView.setGenreIcon(drawable)
    }

    /**
     * Applies the color for the current state at once, without animation, so newly built or
     * restyled items match the block's state.
     */
    private fun updateExtraItemsTextColor() {
        var index = - 1
        for (state in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[state], drawableState)) {
                index = state
                break
            }
        }
        // Does nothing until the style setter has filled the color array, or while no extra items
        // exist.
        if (mExtraItemTextColors != null && mExtraItemViews != null) {
            mExtraItemViews?.forEach { view -> view.setTextColor(mExtraItemTextColors !![index]) }
        }
    }

    /**
     * Same immediate coloring for separators, used after the extra row is rebuilt and after a
     * style change.
     */
    private fun updateSeparatorTextColor() {
        var index = - 1
        for (state in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[state], drawableState)) {
                index = state
                break
            }
        }
        if (mExtraSeparatorTextColors != null && mExtraSeparatorViews != null) {
            mExtraSeparatorViews?.forEach { view -> view.setTextColor(mExtraSeparatorTextColors !![index]) }
        }
    }

    private fun updateSeparatorsViews() {
        // Needs every separator to have layout params, which holds because each one is added to
        // the row before this runs.
        mExtraSeparatorViews ?.forEach { view ->
            view.layoutParams.apply {
                width = mSizeStyleReader.extraSeparatorWidth
                height = mSizeStyleReader.extraSeparatorHeight
            }
            // Size and typography come from the size reader, so this must run again after every
            // size change.
            view.setStyle(mSizeStyleReader.extraSeparatorTypo)
            view.requestLayout()
        }
    }

    /**
     * Builds the separator placed before the extra text badge, set up like those in the extra
     * setter but styled and colored immediately because it is created after them.
     */
    private fun createTextBadgeSeparator(): UiKitTextView {
        return UiKitTextView(context).apply {
            // Inside apply, gravity resolves to the new text view, giving its text horizontal
            // alignment.
            gravity = mCommonStyleReader.extraSeparatorTextGravityX
            UiKitUtils.setTextMaxLines(this, mCommonStyleReader.extraSeparatorLineCount)
            text = posterSidewardBlockExtraSeparator
            setStyle(mSizeStyleReader.extraSeparatorTypo)
            requestLayout()
            var index = -1
            for (state in STATES.indices) {
                // Inside apply, drawableState resolves to the new text view, since it is the
                // nearest receiver, not to the block.
                if (StateSet.stateSetMatches(STATES[state], drawableState)) {
                    index = state
                    break
                }
            }
            // Left uncolored when no style has been applied yet; the style setter colors it later
            // through updateSeparatorTextColor.
            if (mExtraSeparatorTextColors != null) setTextColor(mExtraSeparatorTextColors !![index])
        }
    }

    /** Available image types with which the UiKitPosterSidewardBlock can be constructed.  */
    enum class ImageType {
        /**
         * Use this constant to show a UiKitPoster
         */
        POSTER,
        /**
         * Show a UiKitPosterPlate
         */
        POSTER_PLATE
    }

    /**
     * Holds values fixed at construction (gravities, line counts, rounding, durations, title
     * icon); it is the only reader initialized from the XML attributes and default style.
     */
    private val mCommonStyleReader = UiKitPosterSidewardBlockCommonFieldsStyleReader(context)
    /**
     * Re-initialized by the size setter and read by the other setters and helpers for dimensions
     * and typography.
     */
    private val mSizeStyleReader = UiKitPosterSidewardBlockSizeStyleReader(context)
    private val mStatusStyleReader = UiKitPosterSidewardBlockStatusStyleReader(context)
    private val mStyleStyleReader = UiKitPosterSidewardBlockStyleStyleReader(context)
    /**
     * Supplies only the poster type data handed to each new UiKitPoster.
     */
    private val mTypeStyleReader = UiKitPosterSidewardBlockTypeStyleReader(context)

    /**
     * Parent of the plate and the poster; its scale is animated, and clipChildren is off so scaled
     * content can draw outside it.
     */
    private val mImageSectionContainer = FrameLayout(context)
    private val mPosterPlateView = UiKitPosterPlate(context)
    /**
     * Null until posterSidewardBlockType runs, then replaced on every type change.
     */
    private var mPosterView : UiKitPoster? = null
    private val mTitleRowContainer = LinearLayout(context)
    private val mTitleView = UiKitTextView(context)
    private val mTitleIconView = ImageView(context)
    /**
     * Holds extra items, separators and the badge in this order: item, separator, item, and
     * finally separator and badge.
     */
    private val mExtraRowContainer = LinearLayout(context)
    private val mExtraTextBadgeView = UiKitTextBadge(context)
    private val mDetailsView = UiKitTextView(context)
    /**
     * Color and scale arrays have four entries in STATES order and stay null until the style
     * setter runs; animations skip any that are null.
     */
    private var mTitleTextColors : IntArray? = null
    private var mExtraItemTextColors : IntArray? = null
    private var mExtraSeparatorTextColors : IntArray? = null
    private var mImageSectionScaleRatios : FloatArray? = null
    /**
     * Zero entries mean no override, leaving the status color in place.
     */
    private var mDetailsTextColors : IntArray? = null
    /**
     * Kept so a running transition can be cancelled when the state changes again.
     */
    private var mAnimatorSet : AnimatorSet? = null

    // extra information below title
    private var mExtraItemViews : Array<UiKitTextView>? = null
    /**
     * The badge setter may append one more entry, so this can be longer than the item count minus
     * one.
     */
    private var mExtraSeparatorViews : Array<UiKitTextView>? = null
    /**
     * All zeros until the constructor reads the real durations from the common reader.
     */
    private var mTransitionDurations = IntArray(STATES.size)

    init {
        // Must run first, because the layout setup and every later setter read values from this
        // reader.
        mCommonStyleReader.initialize(attrs, defStyleAttr, 0)
        // Clickable lets the view take the pressed state, so the pressed entry of STATES can
        // match.
        isClickable = true
        // Both clipping flags are off so the scaled image section and the shadowed background can
        // draw beyond the padding and bounds.
        clipToPadding = false
        clipChildren = false
        mImageSectionContainer.clipChildren = false
        orientation = HORIZONTAL
        mExtraRowContainer.orientation = LinearLayout.HORIZONTAL
        mTitleRowContainer.orientation = LinearLayout.HORIZONTAL
        val verticalLayout = LinearLayout(context).apply {
            orientation = VERTICAL
        }

        // Same STATES order and touch choice as the color arrays, so one index selects both a
        // color and its duration.
        mTransitionDurations = intArrayOf(mCommonStyleReader.focusedTransitionDuration, mCommonStyleReader.hoveredTransitionDuration, if (UiKitUtils.isTouchUi(context)) mCommonStyleReader.touchedTransitionDuration else mCommonStyleReader.pressedTransitionDuration, mCommonStyleReader.idleTransitionDuration)

        // The image section comes first, on the left, with its right margin separating it from the
        // text column.
        addView(mImageSectionContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = mCommonStyleReader.imageSectionGravityY
            setMargins(0, 0, mCommonStyleReader.imageSectionOffsetRight, 0)
        })
        addView(verticalLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = mCommonStyleReader.textSectionGravityY
        })

        // The plate is the first child; the poster is added after it by the type setter.
        mImageSectionContainer.addView(mPosterPlateView)
        verticalLayout.addView(mTitleRowContainer)
        verticalLayout.addView(mExtraRowContainer)
        // Added without params, so each row gets default layout params that the size setter later
        // resizes and casts to margin params.
        verticalLayout.addView(mDetailsView)

        mTitleRowContainer.addView(mTitleIconView, LayoutParams(mCommonStyleReader.titleIconWidth, mCommonStyleReader.titleIconHeight).apply {
            gravity = mCommonStyleReader.titleIconGravityY
            setMargins(0, 0, mCommonStyleReader.titleIconOffsetRight, 0)
        })
        mTitleRowContainer.addView(mTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = mCommonStyleReader.titleGravityY
        })
        // Line counts and ellipsis for title and details come from the common reader and are set
        // only once.
        UiKitUtils.setTextMaxLines(mDetailsView, mCommonStyleReader.detailsLineCount)
        mDetailsView.ellipsize = TextUtils.TruncateAt.END
        UiKitUtils.setTextMaxLines(mTitleView, mCommonStyleReader.titleLineCount)
        mTitleView.ellipsize = TextUtils.TruncateAt.END

        // the origin point is given in fractions of the image section's size
        UiKitUtils.parsePoint(mCommonStyleReader.imageSectionScaleOriginPoint)?.let { point ->
            mImageSectionContainer.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                v.pivotX = v.width * point.x
                // For a parsed point of (0.5, 1.0) on a 100 by 150 section, the pivot becomes (50,
                // 150), so scaling grows from the bottom centre; it is recomputed on every layout
                // because the size can change.
                v.pivotY = v.height * point.y
            }
        }
        // The same rounding is used for the background layers built by the style setter.
        setRadius(mCommonStyleReader.rounding)
        mTitleIconView.setImageDrawable(mCommonStyleReader.titleIconData)

        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitPosterSidewardBlock, defStyleAttr, 0)
        // Size is applied first because the type setter reads posterWidth from the size reader.
        posterSidewardBlockSize = a.getResourceId(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockSize, DEFAULT_SIZE)
        posterSidewardBlockStatus = a.getResourceId(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockStatus, DEFAULT_STATUS)
        // Style runs after the views exist so it can color the title and details and set the
        // background.
        posterSidewardBlockStyle = a.getResourceId(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockStyle, DEFAULT_STYLE)
        // Type runs before the image type so a poster exists for POSTER to show.
        posterSidewardBlockType = a.getResourceId(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockType, DEFAULT_TYPE)
        posterSidewardBlockTitle = a.getString(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockTitle)
        // The separator text is set before the badge, because the badge's separator copies it when
        // it is created.
        posterSidewardBlockExtraSeparator = a.getString(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockExtraSeparator)
        posterSidewardBlockExtraTextBadge = a.getString(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockExtraTextBadge)
        posterSidewardBlockDetails = a.getString(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockDetails)
        // Missing attribute gives 0, which selects POSTER.
        posterSidewardBlockImageType = ImageType.values()[a.getInt(R.styleable.UiKitPosterSidewardBlock_posterSidewardBlockImageType, 0)]
        posterPlateComposition = a.getResourceId(42, DEFAULT_POSTER_PLATE_COMPOSITION)
        posterPlateSize = a.getResourceId(43, DEFAULT_POSTER_PLATE_SIZE)
        // Read after the poster exists, so the setter passes the badge text straight to it.
        posterTextBadge = a.getString(54)
        posterTextBadgeStyle = a.getResourceId(55, DEFAULT_POSTER_TEXT_BADGE_STYLE)
        posterSidewardBlockExtraTextBadgeStyle = a.getResourceId(41, DEFAULT_POSTER_EXTRA_TEXT_BADGE_STYLE)
        // Releases the typed array once all attributes have been read.
        a.recycle()
    }

    companion object {
        /**
         * Size style used when the attribute is absent; the other defaults below play the same
         * role for their setters.
         */
        @StyleRes
        @JvmField
        val DEFAULT_SIZE = R.style.ui_kit_poster_sideward_block_default_size
        @StyleRes
        @JvmField
        val DEFAULT_STATUS = 2132019833
        @StyleRes
        @JvmField
        val DEFAULT_STYLE = 2132019838
        @StyleRes
        @JvmField
        val DEFAULT_TYPE = 2132019842
        @StyleRes
        @JvmField
        val DEFAULT_POSTER_PLATE_COMPOSITION = 2132019820
        @StyleRes
        @JvmField
        val DEFAULT_POSTER_PLATE_SIZE = 2132019822
        @StyleRes
        @JvmField
        val DEFAULT_POSTER_EXTRA_TEXT_BADGE_STYLE = 2132020401
        @StyleRes
        @JvmField
        val DEFAULT_POSTER_TEXT_BADGE_STYLE = 2132020401
        /**
         * Order sets priority for every first-match search: focused, hovered, pressed, then the
         * empty set, which matches any state and serves as idle.
         */
        @JvmField
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf())
    }
}

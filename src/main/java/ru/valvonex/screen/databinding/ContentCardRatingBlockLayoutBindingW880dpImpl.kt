/*
 * Binds a RatingBlockState to the rating block views: the main rating number and its colour, a
 * subtitle, four score progress bars, two buttons and two detail blocks. Changes are kept as bits
 * in mDirtyFlags under the instance lock: setState ORs in 0x1, invalidateAll sets 0x2, and each
 * then requests a rebind. executeBindings later swaps the bits out, derives every value from the
 * state or from defaults, and writes to the views only when 0x1 or 0x2 was pending. The closing
 * init block clears the view tags and calls invalidateAll, so the first pass always binds.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * The casts give array slots 0 to 6 and 11 to 13 to the base class in its own order, and the init
 * block takes slots 7 to 10. A layout whose views differ at those slots fails here with a cast
 * error.
 */
class ContentCardRatingBlockLayoutBindingW880dpImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ContentCardRatingBlockLayoutBinding(component, view, 0, bindings[0] as RelativeLayout,
        bindings[4] as UiKitButton, bindings[11] as UiKitButton, bindings[12] as LinearLayout,
        bindings[5] as LinearLayout, bindings[6] as LinearLayout, bindings[2] as View,
        bindings[1] as UiKitTextView, bindings[3] as UiKitTextView, bindings[13] as UiKitTextView) {
    /**
     * These bars are held here rather than in the base class; executeBindings feeds bar 10 from
     * actorsScore, 7 from directorScore, 8 from storyScore and 9 from prettyScore.
     */
    val mboundView10: ProgressBar
    val mboundView7: ProgressBar
    val mboundView8: ProgressBar
    val mboundView9: ProgressBar
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds))

    /**
     * mState is stored before the flag is raised so that any rebind triggered here reads the new
     * value; 0x1 is ORed in, keeping a pending 0x2. Property id 62 is the one setVariable routes
     * here.
     */
    override fun setState(state: RatingBlockState?) {
        mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns rather than ORs, so a pending 0x1 is replaced, but executeBindings treats 0x1
     * and 0x2 alike, so the state change is still bound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 62) {
            setState(variable as RatingBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copying and clearing the flags in one locked step means a setState that arrives mid-bind
     * raises bits for the next pass instead of being wiped.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var isDetailedRatingVisible: Boolean
        var storyProgress: Int
        var actorsProgress: Int
        var directorProgress: Int
        var isAccentRating: Boolean
        var prettyProgress: Int
        var ratingTextColor: Int
        var ratingSubtitleText: String?
        var isRatingContainerVisible: Boolean
        var ratingText: String? = null
        var isDividerVisible: Boolean
        // With a null state every score falls to 0, every flag to false and the subtitle to null,
        // while ratingText keeps its initial null.
        if (dirtyFlags and 0x3L != 0L) {
            if (state != null) {
                ratingText = state.mainRating
                prettyProgress = state.prettyScore
                actorsProgress = state.actorsScore
                isDetailedRatingVisible = state.hasDetailedRating
                ratingSubtitleText = state.accentRatingDescription
                directorProgress = state.directorScore
                storyProgress = state.storyScore
                isAccentRating = state.isAccent
            } else {
                prettyProgress = 0
                actorsProgress = 0
                isDetailedRatingVisible = false
                ratingSubtitleText = null
                directorProgress = 0
                storyProgress = 0
                isAccentRating = false
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (isAccentRating) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            // button and button2 get opposite flags, so which one is shown depends only on
            // hasDetailedRating.
            isRatingContainerVisible = !isDetailedRatingVisible
            // The accent case uses a different colour resource; both are resolved through
            // ratingNumber, the view they colour.
            if (isAccentRating) {
                ratingTextColor = getColorFromResource(ratingNumber, 2131107161)
            } else {
                ratingTextColor = getColorFromResource(ratingNumber, R.color.content_card_rating_block_rating_text_color)
            }
            // The divider and the rating number share this flag: for example, a null mainRating
            // hides both, while any non-null text shows both.
            isDividerVisible = ratingText != null
        } else {
            // This branch is reached only when neither 0x1 nor 0x2 is set. These defaults satisfy
            // definite assignment and are never written, because the write block has the same
            // condition.
            prettyProgress = 0
            actorsProgress = 0
            isDetailedRatingVisible = false
            ratingSubtitleText = null
            directorProgress = 0
            storyProgress = 0
            isDividerVisible = false
            isRatingContainerVisible = false
            ratingTextColor = 0
        }
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils.setViewVisible(button, isDetailedRatingVisible)
            ViewUtils.setViewVisible(button2, isRatingContainerVisible)
            ViewUtils.setViewVisible(detailsDescBlock, isDetailedRatingVisible)
            ViewUtils.setViewVisible(detailsScoreBlock, isDetailedRatingVisible)
            ViewUtils.setViewVisible(mainRatingDivider, isDividerVisible)
            mboundView10.progress = actorsProgress
            mboundView7.progress = directorProgress
            mboundView8.progress = storyProgress
            mboundView9.progress = prettyProgress
            TextViewBindingAdapter.setText(ratingNumber, ratingText)
            ratingNumber.setTextColor(ratingTextColor)
            ViewUtils.setViewVisible(ratingNumber, isDividerVisible)
            TextViewBindingAdapter.setText(ratingSubtitle, ratingSubtitleText)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.detailsContainer, 12)
            sViewsWithIds.put(R.id.textView13, 13)
        }
    }

    /**
     * This runs after mDirtyFlags is initialised. Each bound view's tag is cleared once it is
     * mapped, and invalidateAll makes the first executeBindings write every view.
     */
    init {
        body.tag = null
        button.tag = null
        button2.tag = null
        detailsDescBlock.tag = null
        detailsScoreBlock.tag = null
        mainRatingDivider.tag = null
        mboundView10 = bindings[10] as ProgressBar
        mboundView10.tag = null
        mboundView7 = bindings[7] as ProgressBar
        mboundView7.tag = null
        mboundView8 = bindings[8] as ProgressBar
        mboundView8.tag = null
        mboundView9 = bindings[9] as ProgressBar
        mboundView9.tag = null
        ratingNumber.tag = null
        ratingSubtitle.tag = null
        setRootTag(view)
        invalidateAll()
    }
}

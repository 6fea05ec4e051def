/*
 * Binds a TechShieldsBlockState to the languages, subtitles and qualities rows: two text values,
 * the visibility of the blocks and dividers, and eight quality badges. The state nests three item
 * states, and any of them may be null; a missing level leaves its values at false or null. Bits in
 * mDirtyFlags, guarded by the instance lock, record a new state (0x1 from setState) or a full
 * rebind (0x2 from invalidateAll). executeBindings swaps the bits out and rewrites every view only
 * when one of them is set.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.QualitiesItemState
import ru.valvonex.models.screen.state.contentcard.SubtitlesItemState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Slots 0 to 19 feed the base class in its own order. Slots 16 to 19 hold the id-only views placed
 * by sViewsWithIds; the rest are bound views whose tags the init block clears.
 */
class ContentCardTechShieldsBlockLayoutBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ContentCardTechShieldsBlockLayoutBinding(component, view, 0, bindings[0] as LinearLayout,
        bindings[3] as View, bindings[6] as View, bindings[1] as RelativeLayout,
        bindings[16] as UiKitTextView, bindings[2] as UiKitTextView, bindings[7] as RelativeLayout,
        bindings[18] as UiKitTextView, bindings[19] as LinearLayout, bindings[15] as UiKitTextView,
        bindings[8] as UiKitTextView, bindings[14] as UiKitTextView, bindings[11] as LinearLayout,
        bindings[9] as UiKitTextView, bindings[10] as UiKitTextView, bindings[13] as UiKitTextView,
        bindings[12] as UiKitTextView, bindings[4] as RelativeLayout, bindings[17] as UiKitTextView,
        bindings[5] as UiKitTextView) {
    /**
     * -1 marks everything as pending until the first executeBindings clears it.
     */
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds))

    /**
     * mState is set before the flag so that a rebind reads the new state. 0x1 is ORed in, so a
     * pending full rebind survives. Id 62 matches the id that setVariable accepts.
     */
    override fun setState(state: TechShieldsBlockState?) {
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
     * This assigns 0x2 and replaces a pending 0x1, but executeBindings checks both bits together,
     * so the state change is still bound.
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
            setState(variable as TechShieldsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered here, so field changes never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the bits in one locked step keeps a setState that arrives during
        // binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var is51Visible: Boolean = false
        var isVisible: Boolean = false
        var isQualitiesVisible: Boolean = false
        var languages: String? = null
        var isDVVisible: Boolean = false
        var isSubtitlesVisible: Boolean = false
        var is4KVisible: Boolean = false
        var isHDVisible: Boolean = false
        var subtitles: String? = null
        var isFullHDVisible: Boolean = false
        var is3DVisible: Boolean = false
        var isHDR10PlusVisible: Boolean = false
        var isHDRVisible: Boolean = false
        var subtitlesState: SubtitlesItemState? = null
        var languagesState: LanguagesItemState? = null
        var qualitiesState: QualitiesItemState? = null
        // The state is unwrapped level by level. For example, a state whose qualitiesItemState is
        // null keeps all nine quality flags false, which hides the eight badges, qualitiesBlock
        // and divider2.
        if (dirtyFlags and 0x3L != 0L) {
            if (state != null) {
                languagesState = state.languagesItemState
                subtitlesState = state.subtitlesItemState
                qualitiesState = state.qualitiesItemState
            }
            if (languagesState != null) {
                languages = languagesState.languages
                isVisible = languagesState.isVisible
            }
            if (subtitlesState != null) {
                isSubtitlesVisible = subtitlesState.isVisible
                subtitles = subtitlesState.subtitles
            }
            if (qualitiesState != null) {
                is51Visible = qualitiesState.is51Visible
                isQualitiesVisible = qualitiesState.isVisible
                is3DVisible = qualitiesState.is3DVisible
                is4KVisible = qualitiesState.is4KVisible
                isHDR10PlusVisible = qualitiesState.isHDR10PlusVisible
                isDVVisible = qualitiesState.isDVVisible
                isFullHDVisible = qualitiesState.isFullHDVisible
                isHDRVisible = qualitiesState.isHDRVisible
                isHDVisible = qualitiesState.isHDVisible
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // divider1 shares the subtitles flag and divider2 the qualities flag; the languages
            // row has no divider of its own here.
            ViewUtils.setViewVisible(divider1, isSubtitlesVisible)
            ViewUtils.setViewVisible(divider2, isQualitiesVisible)
            // isVisible is the languages item's flag. It drives only languagesBlock, while
            // languagesValue gets its text whatever the flag.
            ViewUtils.setViewVisible(languagesBlock, isVisible)
            TextViewBindingAdapter.setText(languagesValue, languages)
            ViewUtils.setViewVisible(qualitiesBlock, isQualitiesVisible)
            ViewUtils.setViewVisible(quality3d, is3DVisible)
            ViewUtils.setViewVisible(quality4k, is4KVisible)
            ViewUtils.setViewVisible(quality51, is51Visible)
            // qualityDolby is driven by the isDVVisible flag.
            ViewUtils.setViewVisible(qualityDolby, isDVVisible)
            ViewUtils.setViewVisible(qualityFullhd, isFullHDVisible)
            ViewUtils.setViewVisible(qualityHd, isHDVisible)
            ViewUtils.setViewVisible(qualityHdr, isHDRVisible)
            ViewUtils.setViewVisible(qualityHdr10plus, isHDR10PlusVisible)
            ViewUtils.setViewVisible(subtitlesBlock, isSubtitlesVisible)
            TextViewBindingAdapter.setText(subtitlesValue, subtitles)
        }
    }

    companion object {
        /**
         * Places the four views that have ids but no bindings at slots 16 to 19 of the mapped
         * array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.qualities_divider, 16)
            sViewsWithIds.put(R.id.textView15, 17)
            sViewsWithIds.put(R.id.languages_block, 18)
            sViewsWithIds.put(R.id.linearLayout3, 19)
        }
    }

    /**
     * Clears the tags of the bound views, then forces the first full bind.
     */
    init {
        body.tag = null
        divider1.tag = null
        divider2.tag = null
        languagesBlock.tag = null
        languagesValue.tag = null
        qualitiesBlock.tag = null
        quality3d.tag = null
        quality4k.tag = null
        quality51.tag = null
        qualityDolby.tag = null
        qualityFullhd.tag = null
        qualityHd.tag = null
        qualityHdr.tag = null
        qualityHdr10plus.tag = null
        subtitlesBlock.tag = null
        subtitlesValue.tag = null
        setRootTag(view)
        invalidateAll()
    }
}

/*
 * Binds an EpisodesBlockState to an episodes block. The block holds three included episode item
 * bindings, an all-episodes button, a row with two paid buttons and a spacer, and a subscribe
 * button. Callers pass the state through setState or setVariable, which set a dirty bit and
 * request a rebind. executeBindings later copies and clears the bits under the lock, then pushes
 * visibility, icons and the title onto the views. The single mDirtyFlags field is shared by every
 * setter and by the three child bindings, so each writer takes the lock. After its own views,
 * executeBindings always runs the pending bindings of the three episode children.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Space

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.screen.BR
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.ViewUtils

/**
 * The array from mapBindings holds eleven entries indexed by binding index: 0 is the root body, 7
 * to 9 are the included episode bindings, and 10 is the nested-scroll tabs found by id. The 3
 * passed to the parent is the number of local field slots, which matches the localFieldId values 0
 * to 2 handled in onFieldChange.
 */
open class ContentCardVerticalEpisodesBlockLayoutBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ContentCardVerticalEpisodesBlockLayoutBinding(bindingComponent, root, 3,
 bindings[5] as UiKitButton, bindings[0] as LinearLayout, bindings[1] as LinearLayout, bindings[3] as Space, bindings[7] as ContentCardVerticalEpisodeItemBinding, bindings[8] as ContentCardVerticalEpisodeItemBinding, bindings[9] as ContentCardVerticalEpisodeItemBinding, bindings[2] as UiKitButton, bindings[4] as UiKitButton, bindings[6] as UiKitButton, bindings[10] as NestedScrollableInSameDirectionUiKitTabs
) {
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in episode1, episode2 and episode3, 0x8 marks a new state
     * and 0x10 a full invalidate. The starting value -1 sets every bit until invalidateAll in the
     * init block replaces it.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Scans the root for the eleven bound views, inflated includes and id-only views, then hands
     * the resulting array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds))
    
    /**
     * Clearing the tags removes the markers data binding left on the views for mapBindings.
     * setContainedBinding attaches each episode binding to this one, and the final invalidateAll
     * schedules the first full bind.
     */
    init {
        allEpisodesButton.setTag(null)
        body.setTag(null)
        buttonsLayout.setTag(null)
        buttonsSpace.setTag(null)
        setContainedBinding(episode1)
        setContainedBinding(episode2)
        setContainedBinding(episode3)
        firstButton.setTag(null)
        secondButton.setTag(null)
        subscribeButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports pending work when this binding has any dirty bit or when any of the three episode
     * bindings does; the child checks run outside the lock.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return (episode1.hasPendingBindings() || (episode2.hasPendingBindings() || (episode3.hasPendingBindings())))
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x10 instead of or-ing it, which drops any other bits, because a full
            // invalidate rebinds everything anyway.
            this.mDirtyFlags = 0x10L
        }
        // The children are invalidated too, so their bindings rerun when executeBindingsOn reaches
        // them.
        episode1.invalidateAll()
        episode2.invalidateAll()
        episode3.invalidateAll()
        requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 62 is the id that setState notifies. Any other id returns false, so the caller learns
        // this binding has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (variableId == 62) {
            setState(variable as EpisodesBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun onFieldChange(localFieldId: Int, receiver: Any, fieldId: Int): Boolean {
        // localFieldId 0, 1 and 2 stand for episode1, episode2 and episode3; any other id returns
        // false and marks nothing.
        when (localFieldId) {
            0 -> {
                return onChangeEpisode1(
                    receiver as ContentCardVerticalEpisodeItemBinding,
                    fieldId
                )
            }
            1 -> {
                return onChangeEpisode2(
                    receiver as ContentCardVerticalEpisodeItemBinding,
                    fieldId
                )
            }
            2 -> {
                return onChangeEpisode3(
                    receiver as ContentCardVerticalEpisodeItemBinding,
                    fieldId
                )
            }
        }
        return false
    }

    private fun onChangeEpisode1(Episode1: ContentCardVerticalEpisodeItemBinding, fieldId: Int): Boolean {
        // Only a change reported as BR._all sets episode1's bit 0x1; specific field ids return
        // false. onChangeEpisode2 and onChangeEpisode3 follow the same rule with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeEpisode2(Episode2: ContentCardVerticalEpisodeItemBinding, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeEpisode3(Episode3: ContentCardVerticalEpisodeItemBinding, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    final override fun setState(state: EpisodesBlockState?) {
        // The state is stored before bit 0x8 is set, so the rebind that follows reads the new
        // value. A null state is accepted and binds every button as hidden.
        this.mState = state
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    final override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0L
        var state: EpisodesBlockState? = null

        var episodesFirstPaidButtonIcon: Int = 0
        var episodesSecondPaidButtonIcon: Int = 0
        var secondButtonRootEpisodesSecondPaidButtonNull: Boolean = false
        var subscribeButtonIcon: Int = 0
        var subscribeButtonTitle: String? = null
        var firstButtonRootEpisodesFirstPaidButtonNull: Boolean = false
        var isAllEpisodesButtonVisible: Boolean = false
        var subscribeButtonRootSubscribeButtonNull: Boolean = false
        var state_episodesFirstPaidButton: ButtonItemState? = null
        var state_episodesSecondPaidButton: ButtonItemState? = null
        var state_subscribeButton: ButtonItemState? = null

        // Copying and zeroing the bits in one locked step means a setState that arrives during the
        // bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        state = this.mState

        // Bits 0x1 to 0x4 alone leave this block's views untouched; the mask 0x18 runs the view
        // updates only for a new state or a full invalidate.
        val dirtyFlags = dirtyFlagsLocal and 0x18L

        if (dirtyFlags != 0L) {

            // With a null state every ButtonItemState stays null and isAllEpisodesButtonVisible
            // stays false. The icons then fall back to 0, and all buttons, the row and the spacer
            // are hidden.
            if (state != null) {
                state_episodesFirstPaidButton = state.episodesFirstPaidButton
                state_episodesSecondPaidButton = state.episodesSecondPaidButton
                state_subscribeButton = state.subscribeButton
                isAllEpisodesButtonVisible = state.isAllEpisodesButtonVisible
            }

            episodesFirstPaidButtonIcon = if (state_episodesFirstPaidButton != null) state_episodesFirstPaidButton!!.icon else 0
            // These flags are true when the button state is present, despite the Null in their
            // names; each drives one button's visibility.
            firstButtonRootEpisodesFirstPaidButtonNull = state_episodesFirstPaidButton != null
            secondButtonRootEpisodesSecondPaidButtonNull = state_episodesSecondPaidButton != null
            subscribeButtonRootSubscribeButtonNull = state_subscribeButton != null

            if (dirtyFlags != 0L) {
                if (firstButtonRootEpisodesFirstPaidButtonNull) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x140L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0xA0L
                }
            }

            episodesSecondPaidButtonIcon = if (state_episodesSecondPaidButton != null) state_episodesSecondPaidButton!!.icon else 0
            subscribeButtonIcon = if (state_subscribeButton != null) state_subscribeButton!!.icon else 0

            if (subscribeButtonRootSubscribeButtonNull) {
                subscribeButtonTitle = state_subscribeButton!!.title
                subscribeButtonIcon = state_subscribeButton!!.icon
            }
        }

        var firstButtonRootEpisodesFirstPaidButtonNullSecondButtonRootEpisodesSecondPaidButtonNullRoot_Visible_emptyRoot_VisibleRoot_Visible: Boolean = false
        var secondButtonRootEpisodesFirstPaidButtonNullSecondButtonRootEpisodesSecondPaidButtonNullRoot_Visible_gone__roidUtilsRoot_Visible_gone: Boolean = false

        val dirtyFlags2 = dirtyFlagsLocal and 0x18L

        if (dirtyFlags2 != 0L) {

            // The buttons row is shown when either paid button is present, the spacer only when both are
            firstButtonRootEpisodesFirstPaidButtonNullSecondButtonRootEpisodesSecondPaidButtonNullRoot_Visible_emptyRoot_VisibleRoot_Visible = if (firstButtonRootEpisodesFirstPaidButtonNull) firstButtonRootEpisodesFirstPaidButtonNull else secondButtonRootEpisodesSecondPaidButtonNull

            // Example: first present and second absent gives row true and spacer false. First
            // absent and second present gives row true through the else branch and spacer false.
            // Both present gives both true; both absent gives both false.
            secondButtonRootEpisodesFirstPaidButtonNullSecondButtonRootEpisodesSecondPaidButtonNullRoot_Visible_gone__roidUtilsRoot_Visible_gone = (if (firstButtonRootEpisodesFirstPaidButtonNull) secondButtonRootEpisodesSecondPaidButtonNull else false)
        }
        if (dirtyFlags2 != 0L) {
            ViewUtils.setViewVisible(allEpisodesButton, isAllEpisodesButtonVisible)
            ViewUtils.setViewVisible(buttonsLayout, firstButtonRootEpisodesFirstPaidButtonNullSecondButtonRootEpisodesSecondPaidButtonNullRoot_Visible_emptyRoot_VisibleRoot_Visible)
            ViewUtils.setViewVisible(buttonsSpace, secondButtonRootEpisodesFirstPaidButtonNullSecondButtonRootEpisodesSecondPaidButtonNullRoot_Visible_gone__roidUtilsRoot_Visible_gone)
            ViewUtils.setViewVisible(firstButton, firstButtonRootEpisodesFirstPaidButtonNull)
            firstButton.setIcon(episodesFirstPaidButtonIcon)
            ViewUtils.setViewVisible(secondButton, secondButtonRootEpisodesSecondPaidButtonNull)
            secondButton.setIcon(episodesSecondPaidButtonIcon)
            // The subscribe title is null whenever subscribeButton is null, and the button is
            // hidden in that case.
            subscribeButton.setTitle(subscribeButtonTitle)
            ViewUtils.setViewVisible(subscribeButton, subscribeButtonRootSubscribeButtonNull)
            subscribeButton.setIcon(subscribeButtonIcon)
        }

        // The children run on every pass, even when only their own bits 0x1 to 0x4 were set and
        // this block's views were skipped.
        ViewDataBinding.executeBindingsOn(episode1)
        ViewDataBinding.executeBindingsOn(episode2)
        ViewDataBinding.executeBindingsOn(episode3)
    }
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds : SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            // Slot 0 is the root layout that holds the includes; its three
            // content_card_vertical_episode_item includes fill binding indices 7, 8 and 9.
            sIncludes.setIncludes(0
                , arrayOf<String>("content_card_vertical_episode_item", "content_card_vertical_episode_item", "content_card_vertical_episode_item")
                , intArrayOf(7, 8, 9)
                , intArrayOf(R.layout.content_card_vertical_episode_item, R.layout.content_card_vertical_episode_item, R.layout.content_card_vertical_episode_item))
            sViewsWithIds = SparseIntArray()
            // nested_scroll has an id but no binding expression, so it is found by id and stored
            // at index 10.
            sViewsWithIds.put(R.id.nested_scroll, 10)
        }
    }

}

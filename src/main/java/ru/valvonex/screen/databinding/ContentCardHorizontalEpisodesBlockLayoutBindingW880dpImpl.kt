/*
 * Binds an EpisodesBlockState onto the wide episodes block: the first, second and subscribe
 * buttons, the row that holds the first two, and the spacer between them. setState or
 * invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the object's lock and, when bit 0x1 or 0x2 is set, reads the state and
 * writes every button view. A button shows only when its state object is non-null. The episode
 * list, tabs and gradients are passed to the base class, and executeBindings never writes them.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.ViewUtils

/**
 * The wide layout's binding: its root frame holds the block body and the start and end gradients
 * beside the episode list; the buttons bind as in the narrow layout.
 */
class ContentCardHorizontalEpisodesBlockLayoutBindingW880dpImpl : ContentCardHorizontalEpisodesBlockLayoutBinding {
    /**
     * Pending-change bits: 0x1 means the state was replaced and 0x2 means everything must rebind;
     * the starting -1 has every bit set until the constructor's invalidateAll replaces it.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Collects the layout's 11 views by slot, taking slots 7 to 10 from sViewsWithIds because
     * those views are found by id.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * Each slot is cast to the type the base class expects. The recycler and tabs casts accept
     * null, so a layout without those views still builds; any other empty slot fails its cast.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,

        bindings[1] as LinearLayout,
        bindings[2] as LinearLayout,
        bindings[4] as Space,
        bindings[10] as View,
        bindings[3] as UiKitButton, // episodesFirstButton
        bindings[8] as NestedScrollableInSameDirectionRecyclerView?,
        bindings[5] as UiKitButton, // episodesSecondButton
        bindings[0] as FrameLayout,
        bindings[7] as NestedScrollableInSameDirectionUiKitTabs?,
        bindings[9] as View,
        bindings[6] as UiKitButton // subscribeButton

    ) {
        (bindings[0] as FrameLayout).tag = null
        // The recycler, the tabs and the gradients are found by id, not by tag, so they are not
        // cleared here.
        body.tag = null
        buttonsLayout.tag = null
        buttonsSpace.tag = null
        episodesFirstButton.tag = null
        episodesSecondButton.tag = null
        subscribeButton.tag = null
        setRootTag(root)
        // Marks everything dirty and requests a rebind, so the first pass writes every button even
        // if no state is ever set.
        invalidateAll()
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1; that loses nothing, because
     * 0x2 alone passes the 0x3 test in executeBindings and rebinds from mState.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * A null state is allowed; the next pass then hides all three buttons and their row.
     */
    override fun setState(state: EpisodesBlockState?) {
        mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        this.requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 62 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (variableId == 62) {
            setState(variable as EpisodesBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the bits under the lock means that a setState made during this pass
        // sets fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults stand when the state is null: every button hidden, icon 0 and a null
        // subscribe title.
        val state: EpisodesBlockState? = mState
        var stateFirstButtonIcon = 0
        var stateFirstButtonVisible = false
        var stateSecondButtonIcon = 0
        var stateSecondButtonVisible = false
        var stateSubscribeButtonTitle: String? = null
        var stateSubscribeButtonIcon = 0
        var stateSubscribeButtonVisible = false

        if ((dirtyFlags and 0x3L) != 0L) {

            if (state != null) {
                // read state.episodesFirstPaidButton
                val firstButton = state.episodesFirstPaidButton
                // read state.episodesSecondPaidButton
                val secondButton = state.episodesSecondPaidButton
                // read state.subscribeButton
                val subscribeButton = state.subscribeButton


                if (firstButton != null) {
                    // read state.episodesFirstPaidButton.icon
                    stateFirstButtonIcon = firstButton.icon
                }
                // Visibility depends only on whether each button object exists, not on its icon or
                // title.
                stateFirstButtonVisible = firstButton != null
                stateSecondButtonVisible = secondButton != null
                stateSubscribeButtonVisible = subscribeButton != null

                if ((dirtyFlags and 0x3L) != 0L) {
                    if (stateFirstButtonVisible) {
                        dirtyFlags = dirtyFlags or 0x28L
                    } else {
                        dirtyFlags = dirtyFlags or 0x14L
                    }
                }

                if (secondButton != null) {
                    // read state.episodesSecondPaidButton.icon
                    stateSecondButtonIcon = secondButton.icon
                }
                if (subscribeButton != null) {
                    // read state.subscribeButton.title
                    stateSubscribeButtonTitle = subscribeButton.title
                    // read state.subscribeButton.icon
                    stateSubscribeButtonIcon = subscribeButton.icon
                }
            }
        }

        var anyButtonVisible = false
        var bothButtonsVisible = false
        if ((dirtyFlags and 0x3L) != 0L) {
            // For example, a first button with no second shows the row but hides the spacer
            // between them; with neither, the whole row hides.
            anyButtonVisible = stateFirstButtonVisible || stateSecondButtonVisible
            bothButtonsVisible = stateFirstButtonVisible && stateSecondButtonVisible

        }
        if ((dirtyFlags and 0x3L) != 0L) {
            ViewUtils.setViewVisible(this.buttonsLayout, anyButtonVisible)
            ViewUtils.setViewVisible(this.buttonsSpace, bothButtonsVisible)
            ViewUtils.setViewVisible(this.episodesFirstButton, stateFirstButtonVisible)
            // Icons are set even on hidden buttons, with 0 when the button object is null.
            this.episodesFirstButton.setIcon(stateFirstButtonIcon)
            ViewUtils.setViewVisible(this.episodesSecondButton, stateSecondButtonVisible)
            this.episodesSecondButton.setIcon(stateSecondButtonIcon)
            this.subscribeButton.setTitle(stateSubscribeButtonTitle)
            ViewUtils.setViewVisible(this.subscribeButton, stateSubscribeButtonVisible)
            this.subscribeButton.setIcon(stateSubscribeButtonIcon)
        }
    }

    /**
     * The tabs, the list and the two gradients carry ids but no binding tags, so mapBindings finds
     * them through this map.
     */
    companion object {
        /**
         * Maps view ids to binding slots for views that carry no binding tag; it is filled when
         * the companion loads, before any constructor reads it.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.episodesTabs, 7)
            sViewsWithIds.put(R.id.episodeRecycler, 8)
            sViewsWithIds.put(R.id.start_gradient, 9)
            sViewsWithIds.put(R.id.end_gradient, 10)
        }
    }

}

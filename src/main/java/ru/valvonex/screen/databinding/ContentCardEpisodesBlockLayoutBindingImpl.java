/*
 * Concrete binding for the episodes block. It maps 11 slots from the inflated tree, three of them
 * nested item bindings for included layouts, and fills the buttons from EpisodesBlockState. Dirty
 * bits 0x1 to 0x4 mark whole-binding changes reported by the three nested bindings, 0x8 marks a
 * new state and 0x10 a full invalidation. executeBindings rewrites its own views only when 0x8 or
 * 0x10 is set, and it runs the three nested bindings on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the three episode bindings as well.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;
import ru.valvonex.models.screen.state.contentcard.ButtonItemState;
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitButton;

public class ContentCardEpisodesBlockLayoutBindingImpl extends ContentCardEpisodesBlockLayoutBinding {

    /**
     * Slot 0, the root LinearLayout, holds three includes of the episode item layout, which fill
     * slots 7, 8 and 9. The 11 given to the constructor is the size of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"content_card_episode_item", "content_card_episode_item", "content_card_episode_item"},
            new int[] {7, 8, 9},
            new int[] {R.layout.content_card_episode_item,
                R.layout.content_card_episode_item,
                R.layout.content_card_episode_item});
        sViewsWithIds = new SparseIntArray();
        // Slot 10 holds the tabs, found by id only; nothing in this binding writes to them.
        sViewsWithIds.put(R.id.tabs, 10);
    }

    
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from construction; it is
     * guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ContentCardEpisodesBlockLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContentCardEpisodesBlockLayoutBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the superclass is the number of local fields. Ids 0 to 2 are the ones
        // onFieldChange maps to episode1 to episode3.
        super(bindingComponent, root, 3, (UiKitButton) bindings[5], (LinearLayout) bindings[0], (LinearLayout) bindings[1], (Space) bindings[3], (ContentCardEpisodeItemBinding) bindings[7], (ContentCardEpisodeItemBinding) bindings[8], (ContentCardEpisodeItemBinding) bindings[9], (UiKitButton) bindings[2], (UiKitButton) bindings[4], (UiKitButton) bindings[6], (NestedScrollableInSameDirectionUiKitTabs) bindings[10]);
        this.allEpisodesButton.setTag(null);
        this.body.setTag(null);
        this.buttonsLayout.setTag(null);
        this.buttonsSpace.setTag(null);
        // Records this binding as the containing binding of each nested one.
        setContainedBinding(this.episode1);
        setContainedBinding(this.episode2);
        setContainedBinding(this.episode3);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.subscribeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any nested-change bits. 0x10 lies inside the 0x18 mask, so
                // all of this layout's own views are rewritten, and the nested bindings are
                // invalidated on the lines below.
                mDirtyFlags = 0x10L;
        }
        episode1.invalidateAll();
        episode2.invalidateAll();
        episode3.invalidateAll();
        // Called after the nested invalidations, so one scheduled pass covers them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked in order, and the method returns at the first one that
        // has pending work.
        if (episode1.hasPendingBindings()) {
            return true;
        }
        if (episode2.hasPendingBindings()) {
            return true;
        }
        if (episode3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((EpisodesBlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable EpisodesBlockState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18 mask, so the next pass rewrites every button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner; any nested binding added to this layout must be
        // forwarded here as well.
        episode1.setLifecycleOwner(lifecycleOwner);
        episode2.setLifecycleOwner(lifecycleOwner);
        episode3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to episode1, episode2 and episode3; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisode1((ContentCardEpisodeItemBinding) object, fieldId);
            case 1 :
                return onChangeEpisode2((ContentCardEpisodeItemBinding) object, fieldId);
            case 2 :
                return onChangeEpisode3((ContentCardEpisodeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisode1(ContentCardEpisodeItemBinding Episode1, int fieldId) {
        // Only BR._all, meaning the whole nested binding changed, sets a bit. Bits 0x1 to 0x4 fall
        // outside the 0x18 mask, so they mark work as pending without rewriting this layout's own
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisode2(ContentCardEpisodeItemBinding Episode2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisode3(ContentCardEpisodeItemBinding Episode3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodesBlockState state = mState;
        boolean stateFirstPaidButtonIsNotNull = false;
        boolean stateSecondPaidButtonIsNotNull = false;
        boolean stateFirstPaidButtonOrSecondPaidButtonIsNotNull = false;
        boolean stateFirstPaidButtonAndSecondPaidButtonIsNotNull = false;
        boolean stateSubscribeButtonIsNotNull = false;
        boolean stateIsAllEpisodesButtonVisible = false;
        String stateSubscribeButtonTitle = null;
        ButtonItemState stateFirstPaidButton = null;
        ButtonItemState stateSecondPaidButton = null;
        int stateSecondPaidButtonIcon = 0;
        int stateFirstPaidButtonIcon = 0;
        ButtonItemState stateSubscribeButton = null;
        int stateSubscribeButtonIcon = 0;

        // 0x18 is 0x8 together with 0x10, that is, a new state or a full invalidation;
        // nested-change bits alone skip this block.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null state all three buttons are null, the booleans are false, the icons
                // are 0 and the title is null. The buttons, the button row and the space are then
                // all hidden.
                if (state != null) {
                    // read state.episodesFirstPaidButton
                    stateFirstPaidButton = state.episodesFirstPaidButton;
                    // read state.episodesSecondPaidButton
                    stateSecondPaidButton = state.episodesSecondPaidButton;
                    // read state.subscribeButton
                    stateSubscribeButton = state.subscribeButton;
                    // read state.isAllEpisodesButtonVisible
                    stateIsAllEpisodesButtonVisible = state.isAllEpisodesButtonVisible;
                }
                // read state.firstPaidButton != null
                stateFirstPaidButtonIsNotNull = stateFirstPaidButton != null;
                // read state.secondPaidButton != null
                stateSecondPaidButtonIsNotNull = stateSecondPaidButton != null;
                // read state.subscribeButton != null
                stateSubscribeButtonIsNotNull = stateSubscribeButton != null;
            if((dirtyFlags & 0x18L) != 0) {
                if(stateFirstPaidButtonIsNotNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read state.subscribeButton == null ? 0 : state.subscribeButton.icon
                stateSubscribeButtonIcon = (stateSubscribeButton == null) ? 0 : stateSubscribeButton.icon;
                // read state.firstPaidButton != null || state.secondPaidButton != null
                stateFirstPaidButtonOrSecondPaidButtonIsNotNull = (stateFirstPaidButtonIsNotNull) ? true : stateSecondPaidButtonIsNotNull;
                // read state.firstPaidButton != null && state.secondPaidButton != null
                stateFirstPaidButtonAndSecondPaidButtonIsNotNull = (stateFirstPaidButtonIsNotNull) ? stateSecondPaidButtonIsNotNull : false;
                // read state.subscribeButton != null ? state.subscribeButton.title : null
                stateSubscribeButtonTitle = (stateSubscribeButtonIsNotNull) ? stateSubscribeButton.title : null;
                // read state.firstPaidButton == null ? 0 : state.firstPaidButton.icon
                stateFirstPaidButtonIcon = (stateFirstPaidButton == null) ? 0 : stateFirstPaidButton.icon;
                // read state.secondPaidButton == null ? 0 : state.secondPaidButton.icon
                stateSecondPaidButtonIcon = (stateSecondPaidButton == null) ? 0 : stateSecondPaidButton.icon;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.setViewVisible(this.allEpisodesButton, stateIsAllEpisodesButtonVisible);
            // The button row is shown when either paid button exists, and the space only when both
            // do. For example, with only the first paid button, the row and first button are shown
            // while the space and second button are hidden.
            ViewBindings.setViewVisible(this.buttonsLayout, stateFirstPaidButtonOrSecondPaidButtonIsNotNull);
            ViewBindings.setViewVisible(this.buttonsSpace, stateFirstPaidButtonAndSecondPaidButtonIsNotNull);
            ViewBindings.setViewVisible(this.firstButton, stateFirstPaidButtonIsNotNull);
            // The icon is 0 when the button is absent.
            this.firstButton.setIcon(stateFirstPaidButtonIcon);
            ViewBindings.setViewVisible(this.secondButton, stateSecondPaidButtonIsNotNull);
            this.secondButton.setIcon(stateSecondPaidButtonIcon);
            // The title is null when there is no subscribe button.
            this.subscribeButton.setTitle(stateSubscribeButtonTitle);
            ViewBindings.setViewVisible(this.subscribeButton, stateSubscribeButtonIsNotNull);
            this.subscribeButton.setIcon(stateSubscribeButtonIcon);
        }
        // The nested bindings run after this layout's own views on every pass, whatever bits were
        // set.
        executeBindingsOn(episode1);
        executeBindingsOn(episode2);
        executeBindingsOn(episode3);
    }
}

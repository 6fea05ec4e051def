/*
 * Implements the episodes tab binding: setState stores an EpisodesTabState, marks it dirty and
 * requests a rebind, and executeBindings then hands the state's episode array to the recycler
 * through RecyclerBindings.setItems. Bit 0x1 tracks the state and bit 0x2 a full rebind; both are
 * covered by the single 0x3 mask used when binding.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screencontent.BR;

public class EpisodesTabLayoutBindingImpl extends EpisodesTabLayoutBinding {

    public EpisodesTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the recycler at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private EpisodesTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[0]
            );
        // Clears the layout tag that mapBindings used to locate the recycler.
        this.episodesRecycler.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the recycler receives items, or null, even if setState is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces a full bind, because executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.EpisodesTabState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.EpisodesTabState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 marks the state as changed for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a setState call made during binding is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.EpisodesTabState state = mState;

        ru.valvonex.models.screen.state.EpisodeState[] stateEpisodes = null;

        // A null state leaves stateEpisodes null, and that null is still passed to setItems.
        if ((dirtyFlags & 0x3L) != 0) {


            if (state != null) {
                // read state.episodes
                stateEpisodes = state.episodes;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on any state change or full rebind; the new state's episode array is handed to
            // setItems.
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(
                    this.episodesRecycler, stateEpisodes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}

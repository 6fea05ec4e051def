/*
 * Binds the channel-program layout to a TvChannelProgramState. setState stores the state, sets
 * dirty bit 0x1 and asks for a rebind, and executeBindings then copies state.channelName into the
 * channelName text view. The tabs, pager and close views are only looked up, never written.
 * mDirtyFlags ties the setter to executeBindings: bit 0x1 marks a new state, bit 0x2 a full
 * invalidation, and both are read and cleared in one step.
 */
package ru.valvonex.screentvchannels.databinding;

import ru.valvonex.screentvchannels.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screentvchannels.R;

public class TvChannelProgramLayoutBindingImpl extends TvChannelProgramLayoutBinding  {

    /**
     * Views found by id rather than by tag go in slots 2, 3 and 4 of the bindings array. Slot 0 is
     * the tagged root and slot 1 the channel name.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_programs, 2);
        sViewsWithIds.put(R.id.pager_programs, 3);
        sViewsWithIds.put(R.id.close, 4);
    }

    public TvChannelProgramLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TvChannelProgramLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[3]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[2]
            );
        this.channelName.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.TvChannelProgramState State) {
        this.mState = State;
        // The bit is ORed in rather than assigned, so a pending 0x2 from invalidateAll survives
        // and one executeBindings pass handles both causes.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under one lock, so a setState arriving during the pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateChannelName = null;
        ru.valvonex.models.screen.state.TvChannelProgramState state = mState;

        // Either bit starts the read. After setState alone the mask is 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll it is 0x2, giving 2; a null state leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.channelName
                    stateChannelName = state.channelName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, stateChannelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted, and any other id returns false without touching mState. A
        // value of another type fails the cast.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.TvChannelProgramState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

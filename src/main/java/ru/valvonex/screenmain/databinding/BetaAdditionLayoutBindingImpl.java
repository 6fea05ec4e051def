/*
 * Binds a MainBetaState's description text into the testVersionDescription view. setState and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes the text only if
 * a bit was set.
 */
package ru.valvonex.screenmain.databinding;

import ru.valvonex.screenmain.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.MainBetaState;
import ru.valvonex.screenmain.R;

public class BetaAdditionLayoutBindingImpl extends BetaAdditionLayoutBinding  {

    /**
     * Maps the version header's view id to slot 2 of the bindings array, which the private
     * constructor casts into versionHeader.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_header, 2);
    }

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public BetaAdditionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the
        // description view and slot 2 the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BetaAdditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.testVersionDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but it still passes the 0x3 mask, so the first
                // executeBindings writes the text even before setState is called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or from setState, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(MainBetaState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 is ORed in so that bits set earlier survive until executeBindings clears
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setState during binding sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String stateDescription = null;
        ru.valvonex.models.screen.state.MainBetaState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves stateDescription null, so the view receives null text.
                if (state != null) {
                    // read state.description
                    stateDescription = state.description;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.testVersionDescription, stateDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state (8) is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.state == variableId) {
            setState((MainBetaState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

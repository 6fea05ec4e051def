/*
 * Binds a single search-preset row whose root view is a UiKitTextView, copying the query string of
 * the bound SearchPresetItemState into it. setState and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind; executeBindings later takes and clears those bits
 * and, if either of the two low bits is set, writes the text.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.SearchPresetItemState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitTextView;

public class PagesSearchPresetItemBindingImpl extends PagesSearchPresetItemBinding  {

    /**
     * Bit 0x1 marks a new state and bit 0x2 marks a full refresh; the constructor's invalidateAll
     * replaces this starting value with 2.
     */
    public long mDirtyFlags = -1L;

    public PagesSearchPresetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds one bound view, the root, so slot 0 of the mapped array is the text
        // view itself.
        super(bindingComponent, root, 0, (UiKitTextView) mapBindings(bindingComponent, root, 1
            , null, (android.util.SparseIntArray) null)[0]);
        this.item.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        if (BR.state == variableId) {
            setState((SearchPresetItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable SearchPresetItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String stateQuery = null;
        SearchPresetItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves stateQuery null and the text view is cleared, e.g.
                // setState(null) sets bit 0x1 and the next pass writes null.
                if (state != null) {
                    // read state.query
                    stateQuery = state.query;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.item.setText(stateQuery);
        }
    }
}

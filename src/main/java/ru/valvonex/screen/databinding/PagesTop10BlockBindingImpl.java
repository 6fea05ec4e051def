/*
 * Binds a BlockState's title to the header of a top-10 block, while the list is only located by id
 * and gets no binding. mapBindings fills three slots: the root LinearLayout at 0, the header at 1
 * and the list at 2 through sViewsWithIds. setState sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings writes the header text whenever either bit is present, using null when there is
 * no state.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesTop10BlockBindingImpl extends PagesTop10BlockBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.list maps to slot 2, so the constructor can pass bindings[2] as the base's list.
        sViewsWithIds.put(R.id.list, 2);
    }

    public long mDirtyFlags = -1L;

    public PagesTop10BlockBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PagesTop10BlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            , (UiKitRecyclerView) bindings[2]
            );
        // Only the header and the root are cleared of mapping tags; the list was found by id
        // instead.
        this.header.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(@Nullable BlockState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen inside one lock, so a setState during this pass leaves its bit
            // for the next pass. Example: after construction and one setState the copy is 0x3 and
            // mDirtyFlags becomes 0.
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        BlockState state = this.mState;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves stateTitle null, and that null still reaches the header.
            if (state != null) {
                // read state.title
                stateTitle = state.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.header, stateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}

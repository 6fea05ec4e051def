/*
 * Binds a layout whose root is a NestedScrollView to eight views found by id, without binding any
 * data. The public constructor lets mapBindings fill a nine-slot array from the root, and the
 * private one casts those slots into the parent constructor. The static id table fixes which slot
 * each view lands in, so the table, the slot count and the casts must change together.
 * invalidateAll marks the binding dirty and asks for a rebind, executeBindings clears the flag,
 * and hasPendingBindings reports whether that has happened yet.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ExampleChatMessageLayoutBindingImpl extends ExampleChatMessageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the
        // root, so ids start at 1, and the highest slot, 8, gives the array size of 9 passed
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_in_grid, 1);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_dark, 2);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_error, 3);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_light, 4);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_success, 5);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_custom, 6);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.start_counter, 7);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.chat_message_counter, 8);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleChatMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExampleChatMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 8
        // comes first. Each slot's cast type must match the view found there, or the cast fails at
        // runtime.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[8]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[6]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[2]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[3]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[1]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[4]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Locates the paymentAmountExceedErrorChatMessage view and keeps the dirty-flag state that
 * ViewDataBinding expects, without binding any variable. A binding pass only resets the flags and
 * never writes to the view.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatPaymentAmountExceedErrorLayoutBindingImpl extends ChatPaymentAmountExceedErrorLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the message view's id to slot 1 so mapBindings finds it by id; with the root grid
        // in slot 0 the slot count is 2.
        sViewsWithIds.put(R.id.paymentAmountExceedErrorChatMessage, 1);
    }

    public ChatPaymentAmountExceedErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ChatPaymentAmountExceedErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitChatMessage) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 keeps hasPendingBindings true until a pass runs.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a pass does; if it were skipped, hasPendingBindings would
            // stay true.
            mDirtyFlags = 0;
            return;
        }
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll leaves this at 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}

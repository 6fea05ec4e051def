/*
 * Binds a layout made of one FrameLayout with nothing to copy into it. The constructor maps a
 * single slot, clears the FrameLayout's tag, registers the root and calls invalidateAll, which
 * sets bit 0x1 and schedules a rebind. executeBindings just zeroes the flags, so
 * hasPendingBindings then returns false.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChatEmptyBlockBindingImpl extends ChatEmptyBlockBinding {
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;
    public ChatEmptyBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ChatEmptyBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * The constructor passes a local field count of 0, so nothing is observed and every change
     * notification is declined.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}

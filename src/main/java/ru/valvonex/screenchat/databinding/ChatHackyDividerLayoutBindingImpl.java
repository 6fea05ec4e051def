/*
 * Binds a layout consisting of one RelativeLayout with no data to copy. Unlike the other view-less
 * layouts here, the constructor sets that view's tag to the string "chat_hacky_divider" instead of
 * clearing it. It then registers the root and calls invalidateAll, which marks bit 0x1.
 * executeBindings merely clears the flags.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChatHackyDividerLayoutBindingImpl extends ChatHackyDividerLayoutBinding {
    public long mDirtyFlags = -1L;
    public ChatHackyDividerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ChatHackyDividerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single mapped slot is the RelativeLayout. Its tag is replaced with a fixed string
        // rather than nulled, and setRootTag then attaches this binding to the root.
        super(bindingComponent, root, 0
            );
        ((RelativeLayout) bindings[0]).setTag("chat_hacky_divider");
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observed fields, so changes are always declined.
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
